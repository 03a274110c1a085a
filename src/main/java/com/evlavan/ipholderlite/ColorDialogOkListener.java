/*
 * Listener for the color dialog's OK button. It passes the picker's current selectedColor to the
 * registered listener, if one is set.
 */
package com.evlavan.ipholderlite;

import android.content.DialogInterface;

final class ColorDialogOkListener implements android.content.DialogInterface.OnClickListener {

	final ColorPickerDialog picker;

	ColorDialogOkListener(ColorPickerDialog main) {
		this.picker = main;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (picker.listener != null)
			picker.listener.onColorSelected(picker.selectedColor);
	}
}
