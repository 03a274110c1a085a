/*
 * Grid adapter for popup styles. Each cell shows two background drawables picked by position, and
 * the items only set the cell count.
 */
package com.evlavan.ipholderlite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public final class PopupAdapter extends BaseAdapter {

	private ArrayList items = new ArrayList();

	final selectpopupList activity;

	public PopupAdapter(selectpopupList main) {
		this.activity = main;
	}

	public final void addItem(PopupItem item) {
		items.add(item);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// All rows share id 0, so handlers use position.
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View deckView = convertView;

		if (deckView == null) {
			LayoutInflater deckInflater = (LayoutInflater) activity
					.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			deckView = deckInflater.inflate(R.layout.popup_item, null);
		}

		ImageView icon1 = (ImageView) deckView.findViewById(R.id.folderpopbt);
		// Position 2 uses "ft2" for the folderpopbt view and "fb2" for the folderpopup view. Both
		// are set as backgrounds rather than image content.
		icon1.setBackgroundResource(activity.getResources().getIdentifier("ft" + position, "drawable",
				activity.packageName));

		ImageView icon2 = (ImageView) deckView.findViewById(R.id.folderpopup);
		icon2.setBackgroundResource(activity.getResources().getIdentifier("fb" + position, "drawable",
				activity.packageName));

		return deckView;
	}
}
