/*
 * Grid adapter for icon choices that draws each cell from a drawable named by its position. The
 * stored items only set the cell count.
 */
package com.evlavan.ipholderlite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public final class IconAdapter extends BaseAdapter {

	private ArrayList items = new ArrayList();

	final selectIconList activity;

	public IconAdapter(selectIconList main) {
		this.activity = main;
	}

	public final void addItem(IconItem item) {
		items.add(item);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// Every row reports id 0, so click handling goes by position instead.
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View deckView = convertView;

		if (deckView == null) {
			LayoutInflater deckInflater = (LayoutInflater) activity
					.getBaseContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			// A recycled view is reused when one is given. Its image is reset below either way, so
			// no stale icon remains.
			deckView = deckInflater.inflate(R.layout.bookmark_item, null);
		}

		ImageView icon = (ImageView) deckView.findViewById(R.id.apIcon);
		// Position 4 resolves drawable "bookmark_4" in packageName. A missing name gives id 0.
		icon.setImageResource(activity.getResources().getIdentifier(
				"bookmark_" + position, "drawable", activity.packageName));
		return deckView;
	}
}
