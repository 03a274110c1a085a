/*
 * Backs the launcher grid with the shared static list LaunchActivity.launchApps and keeps no list
 * of its own, so any other writer to that list changes what the grid shows. getCount, getItem and
 * getView read it by position. The remove and reorder callbacks edit it in place and then call
 * activity.saveApps() so that storage follows each change. The listeners in this document call
 * notifyDataSetChanged after each such edit.
 */
package com.evlavan.ipholderlite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class AppGridAdapter extends BaseAdapter implements RemoveListener,
		ReorderListener {
	final LaunchActivity activity;

	public AppGridAdapter(LaunchActivity context) {
		activity = context;
	}

	public static void addItem(LaunchItem item) {
		LaunchActivity.launchApps.add(item);
	}

	@Override
	public void onItemRemoved(int index) {
		LaunchActivity.launchApps.remove(index);
		activity.saveApps();
	}

	@Override
	public void onItemSwapped(int startIndex, int endIndex) {
		LaunchItem selectedApp = (LaunchItem) LaunchActivity.launchApps.get(startIndex);
		LaunchActivity.launchApps.remove(startIndex);
		LaunchActivity.launchApps.add(endIndex, selectedApp);
		activity.saveApps();
	}

	@Override
	public int getCount() {
		return LaunchActivity.launchApps.size();
	}

	@Override
	public Object getItem(int position) {
		return LaunchActivity.launchApps.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;

		// A recycled row is reused as it is; only a new row is inflated, and it is inflated
		// without a parent.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getApplicationContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.launch_item, null);
		}

		ImageView icon = (ImageView) row.findViewById(R.id.apIcon);
		TextView title = (TextView) row.findViewById(R.id.apName);

		LaunchItem launchItem = (LaunchItem) LaunchActivity.launchApps.get(position);

		// A stored icon wins. Without one, iconType 1 gets the noimage drawable and any other type
		// gets the drawable named bookmark_ plus iconBg, so iconBg 3 looks up bookmark_3.
		if (launchItem.icon == null) {
			if (launchItem.iconType == 1) {
				icon.setImageResource(R.drawable.noimage);
			} else {
				int resourceBgId = activity.getResources().getIdentifier(
						"bookmark_" + launchItem.iconBg, "drawable",
						activity.getPackageName());
				icon.setImageResource(resourceBgId);
			}
		} else {
			icon.setImageDrawable(launchItem.icon);
		}

		title.setText(launchItem.label);

		return row;
	}

}
