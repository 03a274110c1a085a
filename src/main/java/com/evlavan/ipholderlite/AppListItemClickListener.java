/*
 * Records the tapped grid item as the activity's pressedApp and then opens it by type: iconType 1
 * places a phone call, 2 opens a view intent, and any other type launches the app through
 * launchApp.
 */
package com.evlavan.ipholderlite;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

final class AppListItemClickListener implements AdapterView.OnItemClickListener {
	final LaunchActivity activity;

	AppListItemClickListener(LaunchActivity launchActivity) {
		this.activity = launchActivity;
	}

	@Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.activity.pressedApp = (LaunchItem) LaunchActivity.launchApps.get(position);
        if (this.activity.pressedApp.iconType == 1) {
            // For type 1, className holds the phone number; dashes are stripped before the tel:
            // URI is built, so 12-34 dials 1234.
            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.activity.pressedApp.className.replace("-", "").trim()));
            this.activity.startActivity(intent);
        } else if (this.activity.pressedApp.iconType == 2) {
            // For type 2, className is parsed as the URI to view.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.activity.pressedApp.className));
            this.activity.startActivity(intent);
        } else {
            this.activity.launchApp(this.activity.pressedApp.packageName, this.activity.pressedApp.className);
        }
    }

}
