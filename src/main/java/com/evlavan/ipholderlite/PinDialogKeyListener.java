/*
 * Handles Back inside the PIN dialog by closing the whole launcher: it hides the soft keyboard,
 * dismisses passwordDialog and finishes the activity. It returns true so the key counts as
 * handled.
 */
package com.evlavan.ipholderlite;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;

final class PinDialogKeyListener implements DialogInterface.OnKeyListener {
	final LaunchActivity activity;
	private final EditText pinInput;

	PinDialogKeyListener(LaunchActivity launchActivity, EditText editText) {
		this.activity = launchActivity;
		this.pinInput = editText;
	}

	@Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Only the Back key-down is handled. The key-up and all other keys pass through.
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        this.activity.inputMethodManager.hideSoftInputFromWindow(this.pinInput.getWindowToken(), 0);
        this.activity.passwordDialog.dismiss();
        this.activity.finish();
        return true;
    }
}
