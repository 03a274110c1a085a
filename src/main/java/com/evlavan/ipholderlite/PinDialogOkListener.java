/*
 * Checks the entry when the PIN dialog's OK button is pressed, comparing it with
 * widgetConfig.password after trimming both, so surrounding spaces do not matter. Either way the
 * keyboard is hidden, and a wrong PIN also finishes the activity.
 */
package com.evlavan.ipholderlite;

import android.content.DialogInterface;
import android.widget.EditText;

final class PinDialogOkListener implements DialogInterface.OnClickListener {
	final LaunchActivity activity;
	private final EditText pinInput;

	PinDialogOkListener(LaunchActivity launchActivity, EditText editText) {
		this.activity = launchActivity;
		this.pinInput = editText;
	}

	@Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.pinInput.getText().toString().trim().equals(this.activity.widgetConfig.password.trim())) {
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.pinInput.getWindowToken(), 0);
            return;
        }
        this.activity.inputMethodManager.hideSoftInputFromWindow(this.pinInput.getWindowToken(), 0);
        this.activity.finish();
    }
}
