/*
 * Runnable that opens the soft keyboard for the given input field with SHOW_FORCED, through the
 * activity's InputMethodManager.
 */
package com.evlavan.ipholderlite;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class ShowKeyboardTask implements Runnable {
	final LaunchActivity activity;
	private final EditText input;

	ShowKeyboardTask(LaunchActivity launchActivity, EditText editText) {
		this.activity = launchActivity;
		this.input = editText;
	}

	@Override
    public final void run() {
        this.activity.inputMethodManager.showSoftInput(this.input, InputMethodManager.SHOW_FORCED);
    }
}
