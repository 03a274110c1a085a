package com.evlavan.ipholderlite;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fills the picker's offered grid for selectedPosition: 0 every launcher activity, 1 every
 * contact with a phone number. What the chosen grid already holds is left out, and the rest is
 * sorted by name. On the first load the chosen grid starts with the caller's current items, each
 * with its own picture.
 */
final class AppInfoLoadTask extends AsyncTask {

	final AppleList activity;

	AppInfoLoadTask(AppleList main) {
		this.activity = main;
	}

	protected final void onPreExecute() {
		super.onPreExecute();
		if (activity.firstLoad) {
			activity.firstLoad = false;
			AppleList.launchApps.addAll(activity.fromLaunch ? LaunchActivity.launchApps
					: Popupselect_app.iconList);
			// The configuration screen's items come without pictures: an app gets its activity
			// icon and a contact its photo, as the widget draws them.
			for (int i = 0; i < AppleList.launchApps.size(); i++) {
				LaunchItem item = (LaunchItem) AppleList.launchApps.get(i);
				if (item.icon == null && item.iconType == 1) {
					item.icon = LaunchActivity.loadContactPhoto(activity, item.className,
							item.packageName);
				} else if (item.icon == null && item.iconType != 2) {
					try {
						item.icon = activity.packageManager.getActivityIcon(new ComponentName(
								item.packageName, item.className));
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
			activity.registerAdapter.notifyDataSetChanged();
		}
	}

	protected final Object doInBackground(Object[] params) {
		ArrayList found = new ArrayList();

		if (activity.selectedPosition == 0) {
			Intent mainIntent = new Intent(Intent.ACTION_MAIN);
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			List infos = activity.packageManager.queryIntentActivities(mainIntent, 0);
			for (int i = 0; i < infos.size() && !activity.destroyed; i++) {
				ResolveInfo info = (ResolveInfo) infos.get(i);
				addIfNotChosen(found, new LaunchItem(-1, activity.appWidgetId, 0, 0, 0,
						info.activityInfo.packageName, info.activityInfo.name,
						info.loadLabel(activity.packageManager).toString(),
						info.loadIcon(activity.packageManager)));
			}
		} else {
			String[] projection = { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
					ContactsContract.CommonDataKinds.Phone.NUMBER };
			Cursor cursor = activity.getContentResolver().query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
			for (boolean hasItem = cursor.moveToFirst(); hasItem && !activity.destroyed; hasItem = cursor
					.moveToNext()) {
				String name = cursor.getString(0);
				String number = cursor.getString(1);
				addIfNotChosen(found, new LaunchItem(-1, activity.appWidgetId, 0, 1, 0, name,
						number, name, LaunchActivity.loadContactPhoto(activity, number, name)));
			}
			cursor.close();
		}
		return found;
	}

	/**
	 * Leaves out an item that the chosen grid already holds.
	 */
	private static void addIfNotChosen(ArrayList found, LaunchItem item) {
		if (!isChosen(item)) {
			found.add(item);
		}
	}

	/**
	 * Whether the chosen grid holds an item with the same package and class (name and number for
	 * a contact, title and url for a bookmark).
	 */
	static boolean isChosen(LaunchItem item) {
		Iterator search = AppleList.launchApps.iterator();
		while (search.hasNext()) {
			LaunchItem chosen = (LaunchItem) search.next();
			if (chosen.packageName.equals(item.packageName)
					&& chosen.className.equals(item.className)) {
				return true;
			}
		}
		return false;
	}

	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (activity.destroyed) {
			return;
		}
		ArrayList found = (ArrayList) result;
		for (int i = 0; i < found.size(); i++) {
			activity.appAdapter.addItem((LaunchItem) found.get(i));
		}
		activity.appAdapter.sortItems();
		activity.appAdapter.notifyDataSetChanged();
		activity.leftTitle.setVisibility(View.VISIBLE);
	}
}
