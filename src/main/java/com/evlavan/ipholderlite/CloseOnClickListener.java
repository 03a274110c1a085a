/*
 * Click handler that finishes the LaunchActivity it was given, closing that screen whichever view
 * was clicked.
 */
package com.evlavan.ipholderlite;

import android.view.View;

final class CloseOnClickListener implements View.OnClickListener {
	final LaunchActivity activity;

	CloseOnClickListener(LaunchActivity launchActivity) {
		this.activity = launchActivity;
	}

	@Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
