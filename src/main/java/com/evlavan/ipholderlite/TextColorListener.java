/*
 * Applies a color chosen in the picker to the preview name label and stores it as the folder's
 * nameColor.
 */
package com.evlavan.ipholderlite;

final class TextColorListener implements ColorChangeListener {
	final Popupselect_app popup;

	TextColorListener(Popupselect_app popupselect_app) {
		this.popup = popupselect_app;
	}

	@Override
	public final void onColorSelected(int color) {
		this.popup.nameView.setTextColor(color);
		Popupselect_app.folderConfig.nameColor = color;
	}
}
