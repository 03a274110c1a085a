/*
 * Switches from the launcher grid to the Popupselect_app settings screen for the same widget,
 * passing appWidgetId as an extra, and then finishes the grid activity.
 */
package com.evlavan.ipholderlite;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class PopupOpenClickListener implements View.OnClickListener {
	final LaunchActivity activity;

	    PopupOpenClickListener(LaunchActivity launchActivity) {
		this.activity = launchActivity;
	}

	@Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity.baseContext, Popupselect_app.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("appWidgetId", LaunchActivity.appWidgetId);
        // The widget id is also appended to an empty URI as the intent's data, so intents for
        // different widgets differ in their data and not only in their extras.
        intent.setData(ContentUris.withAppendedId(Uri.EMPTY, (long) LaunchActivity.appWidgetId));
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
