/*
 * Writes the shared launchApps list back to the provider for the current widget, deleting all of
 * the widget's rows first and then inserting one row per item.
 */
package com.evlavan.ipholderlite;

final class SaveLaunchItemsTask implements Runnable {
	final LaunchActivity activity;

	    SaveLaunchItemsTask(LaunchActivity launchActivity) {
		this.activity = launchActivity;
	}

	@Override
    public final void run() {
        this.activity.getContentResolver().delete(IPDContentProvider.infoUri, IPDContentProvider.widgetSelection(LaunchActivity.appWidgetId), null);
        for (int i = 0; i < LaunchActivity.launchApps.size(); i++) {
            this.activity.selectedApp = (LaunchItem) LaunchActivity.launchApps.get(i);
            // The list index is stored as the order, so a reloaded grid sorted by iconorder keeps
            // this same order.
            this.activity.getContentResolver().insert(IPDContentProvider.infoUri, IPDContentProvider.iconValues(LaunchActivity.appWidgetId, i, this.activity.selectedApp.iconType, this.activity.selectedApp.iconBg, this.activity.selectedApp.packageName, this.activity.selectedApp.className, this.activity.selectedApp.label));
        }
    }
}
