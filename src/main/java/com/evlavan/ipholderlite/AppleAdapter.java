/*
 * Backs a grid with a list of LaunchItem objects. addItem, removeItem, clearItems and sortItems
 * only change that list, so the caller calls notifyDataSetChanged afterwards for the grid to
 * redraw. getView inflates launch_item only when no cell is recycled. A list can be handed in,
 * which lets RegAdapter show AppleList.launchApps itself.
 */
package com.evlavan.ipholderlite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The picker's grid of offered items. Each cell shows the item's icon and label; a contact
 * without a photo shows noimage and a bookmark its bookmark_<iconBg>.
 */
public class AppleAdapter extends BaseAdapter {

	final ArrayList items;

	final AppleList activity;

	public AppleAdapter(AppleList main) {
		this(main, new ArrayList());
	}

	/**
	 * The list is stored, not copied, so changes made here are seen by every holder of that list.
	 */
	AppleAdapter(AppleList main, ArrayList items) {
		this.activity = main;
		this.items = items;
	}

	public final void addItem(LaunchItem item) {
		items.add(item);
	}

	public final void removeItem(LaunchItem item) {
		items.remove(item);
	}

	public final void clearItems() {
		items.clear();
	}

	public final void sortItems() {
		Collections.sort(items, AppleList.nameComparator);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * A recycled cell keeps its old picture until one of the three branches below replaces it.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView;
		if (cell == null) {
			cell = LayoutInflater.from(activity).inflate(R.layout.launch_item, null);
		}

		LaunchItem item = (LaunchItem) items.get(position);
		ImageView icon = (ImageView) cell.findViewById(R.id.apIcon);
		if (item.icon != null) {
			icon.setImageDrawable(item.icon);
		} else if (item.iconType == 1) {
			icon.setImageResource(R.drawable.noimage);
		} else {
			// The bookmark drawable is found by name at run time, so iconBg 3 looks up bookmark_3.
			icon.setImageResource(activity.getResources().getIdentifier(
					"bookmark_" + item.iconBg, "drawable", activity.packageName));
		}
		((TextView) cell.findViewById(R.id.apName)).setText(item.label);
		return cell;
	}
}
