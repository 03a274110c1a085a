/*
 * Rebuilds the shared launchApps list for the current widget off the main thread. onPreExecute
 * clears the list, and doInBackground queries the provider for the widget's rows and appends one
 * LaunchItem per row. onPostExecute refreshes the grid and, if the grid is still empty, sets up a
 * tappable empty view that opens the app picker. While loading, rows use the activity's
 * widgetCursor and selectedApp fields as working state.
 */
package com.evlavan.ipholderlite;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.TextView;

final class LoadAppsTask extends AsyncTask {
    final LaunchActivity activity;

    LoadAppsTask(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    private Void loadApps() {
        // Rows come back sorted by iconorder ascending, so each item's list position follows the
        // saved order.
        this.activity.widgetCursor = this.activity.getContentResolver().query(IPDContentProvider.infoUri, null, IPDContentProvider.widgetSelectionById(LaunchActivity.appWidgetId), null, "iconorder ASC");
        for (boolean hasNext = this.activity.widgetCursor.moveToFirst(); hasNext; hasNext = this.activity.widgetCursor.moveToNext()) {
            this.activity.selectedApp = new LaunchItem(this.activity.widgetCursor.getInt(this.activity.widgetCursor.getColumnIndex("_id")), this.activity.widgetCursor.getInt(this.activity.widgetCursor.getColumnIndex("widgetid")), this.activity.widgetCursor.getInt(this.activity.widgetCursor.getColumnIndex("iconorder")), this.activity.widgetCursor.getInt(this.activity.widgetCursor.getColumnIndex("icontype")), this.activity.widgetCursor.getInt(this.activity.widgetCursor.getColumnIndex("iconbg")), this.activity.widgetCursor.getString(this.activity.widgetCursor.getColumnIndex("packagename")), this.activity.widgetCursor.getString(this.activity.widgetCursor.getColumnIndex("classname")), this.activity.widgetCursor.getString(this.activity.widgetCursor.getColumnIndex("label")), null);
            // The icon depends on iconType. Type 1 loads a contact photo from className and
            // packageName, type 2 keeps a null icon so the adapter draws a bookmark background,
            // and any other type loads the activity's icon.
            if (this.activity.selectedApp.iconType == 1) {
                this.activity.selectedApp.icon = LaunchActivity.loadContactPhoto(this.activity.baseContext, this.activity.selectedApp.className, this.activity.selectedApp.packageName);
            } else if (this.activity.selectedApp.iconType != 2) {
                ComponentName componentName = new ComponentName(this.activity.selectedApp.packageName, this.activity.selectedApp.className);
                ActivityInfo activityInfo;
                // Apps that can no longer be resolved are left out of the grid
                try {
                    activityInfo = this.activity.packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA);
                    if (activityInfo == null) {
                        continue;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    continue;
                }
                this.activity.selectedApp.icon = activityInfo.loadIcon(this.activity.packageManager);
            }
            // addItem is static and appends to the shared list.
            AppGridAdapter.addItem(this.activity.selectedApp);
        }
        // Returns null; the results reach the UI only through the shared list.
        return null;
    }

	@Override
    protected final Object doInBackground(Object... arr) {
        return loadApps();
    }

	@Override
    protected final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        // This runs on the main thread after loading, so the adapter sees the new list contents
        // here.
        this.activity.launchAdapter.notifyDataSetChanged();
        if (this.activity.launchAdapter.isEmpty()) {
            // The empty view is set up only when no item loaded; tapping it opens the app list.
            this.activity.emptyText = (TextView) this.activity.findViewById(R.id.empty_grid_view);
            this.activity.emptyText.setOnClickListener(new OpenAppListClickListener(this));
            this.activity.launchGrid.setEmptyView(this.activity.emptyText);
        }
    }

	@Override
    protected final void onPreExecute() {
        // The list is cleared on the main thread before loading, so items from an earlier run are
        // not doubled.
        LaunchActivity.launchApps.clear();
        super.onPreExecute();
    }
}
