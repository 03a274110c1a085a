package com.evlavan.ipholderlite;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on an offered item chooses it. A bookmark first goes to the icon picker (request code 2,
 * which AppleList.onActivityResult finishes); an app or a contact moves straight to the chosen
 * grid.
 */
final class AppleItemClickListener implements AdapterView.OnItemClickListener {

	final AppleList activity;

	AppleItemClickListener(AppleList main) {
		this.activity = main;
	}

	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		activity.selectedApp = (LaunchItem) activity.appAdapter.getItem(position);

		if (activity.selectedApp.iconType == 2) {
			activity.startActivityForResult(new Intent(activity, selectIconList.class), 2);
			return;
		}
		activity.appAdapter.removeItem(activity.selectedApp);
		activity.appAdapter.notifyDataSetChanged();
		activity.registerAdapter.addItem(activity.selectedApp);
		activity.registerAdapter.notifyDataSetChanged();
	}
}
