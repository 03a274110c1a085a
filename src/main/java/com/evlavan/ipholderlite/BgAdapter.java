/*
 * Grid adapter for background choices that draws each cell from a drawable named by its position.
 * The items list only sets how many cells there are.
 */
package com.evlavan.ipholderlite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public final class BgAdapter extends BaseAdapter {

	private ArrayList items = new ArrayList();

	final selectbgList activity;

	public BgAdapter(selectbgList main) {
		this.activity = main;
	}

	public final void addItem(BgItem item) {
		items.add(item);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// Every row reports id 0, so callers go by position rather than id.
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View deckView = convertView;

		if (deckView == null) {
			LayoutInflater deckInflater = (LayoutInflater) activity
					.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A view is inflated only when there is no recycled one to reuse. Both kinds then get
			// their image reset below.
			deckView = deckInflater.inflate(R.layout.bg_item, null);
		}

		ImageView icon = (ImageView) deckView.findViewById(R.id.apIcon);
		// The resource is found by name from the position, so position 3 looks up drawable "bg3"
		// in packageName. A missing name yields id 0.
		icon.setImageResource(activity.getResources().getIdentifier("bg" + position, "drawable",
				activity.packageName));
		return deckView;
	}
}
