/*
 * Opens the AppleList screen for a result under request code 1, marks the intent as coming from
 * the launch activity, and sets awaitingResult after the start call.
 */
package com.evlavan.ipholderlite;

import android.content.Intent;
import android.view.View;

final class OpenAppListClickListener implements View.OnClickListener {
	final LoadAppsTask loadTask;

	    OpenAppListClickListener(LoadAppsTask loadAppsTask) {
		this.loadTask = loadAppsTask;
	}

	@Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.loadTask.activity, AppleList.class);
        intent.putExtra("fromLaunchActivity", true);
        this.loadTask.activity.startActivityForResult(intent, 1);
        this.loadTask.activity.awaitingResult = true;
    }
}
