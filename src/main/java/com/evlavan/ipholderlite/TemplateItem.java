package com.evlavan.ipholderlite;

/**
 * A folder's settings, a row of the ipholder or template table in its column order.
 */
public final class TemplateItem {
	int id;
	int widgetId;
	int bgMode;
	int bgImage;
	int bgTransparent;
	int bgSize;
	int iconNumber;
	String name;
	String password;
	int nameColor;
	int folderType;

	/**
	 * A folder with no stored row: no name or password, the unset transparency -1, nine icons and
	 * the first background and popup style.
	 */
	TemplateItem() {
		this(0, 0, 0, 0, -1, 0, 9, "", "", 0, 0);
	}

	TemplateItem(int id, int widgetId, int bgMode, int bgImage, int bgTransparent, int bgSize,
			int iconNumber, String name, String password, int nameColor, int folderType) {
		this.id = id;
		this.widgetId = widgetId;
		this.bgMode = bgMode;
		this.bgImage = bgImage;
		this.bgTransparent = bgTransparent;
		this.bgSize = bgSize;
		this.iconNumber = iconNumber;
		this.name = name;
		this.password = password;
		this.nameColor = nameColor;
		this.folderType = folderType;
	}
}
