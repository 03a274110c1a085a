/*
 * Closes the help screen on any click: onClick finishes the HelpActivity it was built with,
 * whichever view was clicked.
 */
package com.evlavan.ipholderlite;

import android.view.View;

/**
 * Any click closes the help screen.
 */
final class HelpDoneListener implements View.OnClickListener {
	final HelpActivity activity;

	HelpDoneListener(HelpActivity helpActivity) {
		this.activity = helpActivity;
	}

	@Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
