/*
 * Closes the help screen on any click: onClick finishes the HelpActivity it was built with,
 * whichever view was clicked.
 */
package com.evlavan.ipholderlite;

import android.view.View;

/**
 * Any click closes the help screen.
 */
final class HelpCloseListener implements View.OnClickListener {
	final HelpActivity activity;

	HelpCloseListener(HelpActivity helpActivity) {
		this.activity = helpActivity;
	}

	@Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
