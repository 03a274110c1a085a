package com.evlavan.ipholderlite;

import android.view.View;

/**
 * Any click closes the launch activity.
 */
final class CloseButtonListener2 implements View.OnClickListener {
	final LaunchActivity activity;

	    CloseButtonListener2(LaunchActivity launchActivity) {
		this.activity = launchActivity;
	}

	@Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
