package com.evlavan.ipholderlite;

import android.widget.CompoundButton;

/**
 * The checked state sets iconNumber to 4, and unchecked sets it to 9. The preview is rebuilt
 * after each change.
 */
final class IconCountToggleListener implements CompoundButton.OnCheckedChangeListener {
	final Popupselect_app popup;

	IconCountToggleListener(Popupselect_app popupselect_app) {
		this.popup = popupselect_app;
	}

	@Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            Popupselect_app.folderConfig.iconNumber = 4;
        } else {
            Popupselect_app.folderConfig.iconNumber = 9;
        }
        // The preview is rebuilt so the icon view matches the new icon count.
        this.popup.previewBitmap = this.popup.buildPreview();
        this.popup.iconView.setImageBitmap(this.popup.previewBitmap);
    }
}
