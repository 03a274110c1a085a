/*
 * Forwards a tap on the apply button to the activity's applySelection method.
 */
package com.evlavan.ipholderlite;

import android.view.View;

final class ApplyClickListener implements View.OnClickListener {

	final AppleList activity;

	ApplyClickListener(AppleList main) {
		this.activity = main;
	}

	public final void onClick(View v) {
		activity.applySelection();
	}
}
