/*
 * Handles a tap on one entry of the menu built by SelectClickListener. It empties the activity's
 * list adapter and refills it for the chosen entry index. It then sets the title text, redraws the
 * list and closes the popup. Indexes 0 and 1 hand the loading to AppInfoLoadTask, while index 2
 * reads browser bookmarks here on the UI thread.
 */
package com.evlavan.ipholderlite;

import android.database.Cursor;
import android.provider.Browser;
import android.view.View;
import android.widget.TextView;

final class AppleMenuItemClickListener implements View.OnClickListener {

	/**
	 * Fixed at construction from the menu loop's index. It keeps that meaning even when another
	 * entry was left out of the popup.
	 */
	private final int position;
	
	final SelectClickListener parent;

	AppleMenuItemClickListener(SelectClickListener parent, int position) {
		this.position = position;
		this.parent = parent;
	}

	public final void onClick(View v) {
		parent.activity.appAdapter.clearItems();

		if (position == 0) { // application
			// selectedPosition is assigned before the task is created and started, so the activity
			// already holds the new mode when the task runs.
			parent.activity.selectedPosition = 0;
			parent.activity.leftTitle.setVisibility(View.INVISIBLE);
			new AppInfoLoadTask(parent.activity)
					.execute();
			((TextView) parent.activity.findViewById(R.id.Ctitle)).setText(parent.activity
					.getResources().getString(R.string.application));
		}

		else if (position == 1) { // phoneBook
			parent.activity.selectedPosition = 1;
			parent.activity.leftTitle.setVisibility(View.INVISIBLE);
			new AppInfoLoadTask(parent.activity)
					.execute();
			((TextView) parent.activity.findViewById(R.id.Ctitle)).setText(parent.activity
					.getResources().getString(R.string.phonebook));
		}

		else if (position == 2) { // bookmark
			parent.activity.selectedPosition = 2;
			((TextView) parent.activity.findViewById(R.id.Ctitle)).setText(parent.activity
					.getResources().getString(R.string.bookmark));

			// Column order here fixes the indexes read below: 1 is the title and 2 is the url.
			String[] projection = { "_id", "title", "url" };

			Cursor cursor = parent.activity.managedQuery(
					Browser.BOOKMARKS_URI, projection, null, null, null);

			parent.activity.startManagingCursor(cursor);

			// On an empty result moveToFirst returns false, so nothing is added and the list stays
			// as clearItems left it.
			boolean result = cursor.moveToFirst();

			while (result) {
				LaunchItem appInfo = new LaunchItem(-1, parent.activity.appWidgetId,
						0, parent.activity.selectedPosition,
						0, cursor.getString(1), cursor.getString(2),
						cursor.getString(1), null);

				// Bookmarks for which isChosen reports true are kept out of the list.
				if (!AppInfoLoadTask.isChosen(appInfo))
					parent.activity.appAdapter.addItem(appInfo);

				result = cursor.moveToNext();
			}

			parent.activity.appAdapter.sortItems();
		}

		// This runs for every index, including ones matching no branch, which then show the
		// emptied list.
		parent.activity.appAdapter.notifyDataSetChanged();

		parent.activity.quickAction.dismiss();
	}
}
