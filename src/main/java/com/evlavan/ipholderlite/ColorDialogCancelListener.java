/*
 * Listener for the color dialog's cancel button. It only checks whether a listener is set.
 */
package com.evlavan.ipholderlite;

import android.content.DialogInterface;

final class ColorDialogCancelListener implements android.content.DialogInterface.OnClickListener {

	final ColorPickerDialog picker;

	ColorDialogCancelListener(ColorPickerDialog main) {
		this.picker = main;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (picker.listener != null) {
			// cancelling reports no color to the listener
		}
	}
}
