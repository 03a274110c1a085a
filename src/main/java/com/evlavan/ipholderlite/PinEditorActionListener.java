/*
 * Lets the keyboard's Done action submit the PIN with the same check as the OK button. If the
 * trimmed entry equals the trimmed widgetConfig.password, passwordDialog is dismissed; any other
 * entry finishes the activity.
 */
package com.evlavan.ipholderlite;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

final class PinEditorActionListener implements TextView.OnEditorActionListener {
	final LaunchActivity activity;
	private final EditText pinInput;

	PinEditorActionListener(LaunchActivity launchActivity, EditText editText) {
		this.activity = launchActivity;
		this.pinInput = editText;
	}

	@Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other editor actions return false, so their default handling goes on.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        if (this.pinInput.getText().toString().trim().equals(this.activity.widgetConfig.password.trim())) {
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.pinInput.getWindowToken(), 0);
            this.activity.passwordDialog.dismiss();
            return true;
        }
        this.activity.inputMethodManager.hideSoftInputFromWindow(this.pinInput.getWindowToken(), 0);
        this.activity.finish();
        return true;
    }
}
