/*
 * Updates the popup's background transparency live from the seek bar; each change rebuilds the
 * preview bitmap and rewrites the percent label.
 */
package com.evlavan.ipholderlite;

import android.widget.SeekBar;
import android.widget.TextView;

final class PercentSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final Popupselect_app popup;

	PercentSeekBarListener(Popupselect_app popupselect_app) {
		this.popup = popupselect_app;
	}

	@Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is stored as is, and the label divides it by 255 using integer math, so 128
        // shows 128·100/255 = 50%.
        Popupselect_app.folderConfig.bgTransparent = progress;
        this.popup.previewBitmap = this.popup.buildPreview();
        this.popup.iconView.setImageBitmap(this.popup.previewBitmap);
        ((TextView) this.popup.findViewById(R.id.percent)).setText(String.valueOf((Popupselect_app.folderConfig.bgTransparent * 100) / 255) + "%");
    }

	@Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

	@Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
