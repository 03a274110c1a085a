package com.evlavan.ipholderlite;

import android.graphics.drawable.Drawable;

/**
 * One folder item, a row of the info table. iconType 0 is an app (packageName and className of its
 * launcher activity), 1 a contact (packageName holds the name, className the number), 2 a bookmark
 * (packageName the title, className the url, iconBg picks bookmark_<iconBg>). icon is set once
 * loaded.
 */
public final class LaunchItem {
	int id;
	int widgetId;
	int iconOrder;
	int iconType;
	int iconBg;
	String packageName;
	String className;
	String label;
	Drawable icon;

	LaunchItem(int id, int widgetId, int iconOrder, int iconType, int iconBg,
			String packageName, String className, String label, Drawable icon) {
		this.id = id;
		this.widgetId = widgetId;
		this.iconOrder = iconOrder;
		this.iconType = iconType;
		this.iconBg = iconBg;
		this.packageName = packageName;
		this.className = className;
		this.label = label;
		this.icon = icon;
	}
}
