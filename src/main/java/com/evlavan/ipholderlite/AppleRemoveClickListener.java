package com.evlavan.ipholderlite;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a chosen item takes it out of the chosen grid, and back into the offered grid when the
 * offered grid shows its source (apps, phonebook or bookmarks).
 */
final class AppleRemoveClickListener implements AdapterView.OnItemClickListener {

	final AppleList activity;

	AppleRemoveClickListener(AppleList main) {
		this.activity = main;
	}

	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		LaunchItem item = (LaunchItem) activity.registerAdapter.getItem(position);
		activity.registerAdapter.removeItem(item);
		activity.registerAdapter.notifyDataSetChanged();

		if (item.iconType == activity.selectedPosition) {
			activity.appAdapter.addItem(item);
			activity.appAdapter.sortItems();
			activity.appAdapter.notifyDataSetChanged();
		}
	}
}
