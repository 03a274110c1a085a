package com.evlavan.ipholderlite;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Rewrites this widget's items as a full snapshot. Old rows are deleted first, then one row is
 * inserted per item.
 */
final class SaveLaunchItemsTask implements Runnable {
	final LaunchActivity activity;

	    SaveLaunchItemsTask(LaunchActivity launchActivity) {
		this.activity = launchActivity;
	}

	@Override
    public final void run() {
        // Because the rows are deleted first, an empty list leaves the widget with no items.
        this.activity.getContentResolver().delete(IPDContentProvider.infoUri, IPDContentProvider.widgetSelection(LaunchActivity.appWidgetId), null);
        for (int i = 0; i < LaunchActivity.launchApps.size(); i++) {
            LaunchItem selectedApp = (LaunchItem) LaunchActivity.launchApps.get(i);
            this.activity.selectedApp = selectedApp;
            ContentResolver contentResolver = this.activity.getContentResolver();
            Uri uri = IPDContentProvider.infoUri;
            int widgetId = LaunchActivity.appWidgetId;
            int iconType = this.activity.selectedApp.iconType;
            int iconBg = this.activity.selectedApp.iconBg;
            // The list index i is stored as the order, so the saved order always matches the
            // current list position.
            contentResolver.insert(uri, IPDContentProvider.iconValues(widgetId, i, iconType, iconBg, this.activity.selectedApp.packageName, this.activity.selectedApp.className, this.activity.selectedApp.label));
        }
    }
}
