/*
 * Grid adapter that previews each stored TemplateItem as its rendered folder bitmap, with its name
 * shown below in its own color.
 */
package com.evlavan.ipholderlite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class TemplateAdapter extends BaseAdapter {

	private ArrayList items = new ArrayList();

	final templateList activity;

	public TemplateAdapter(templateList main) {
		this.activity = main;
	}

	public final void addItem(TemplateItem item) {
		items.add(item);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// Every row reports id 0. The click handler takes the item by position instead.
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View deckView = convertView;

		if (deckView == null) {
			LayoutInflater deckInflater = (LayoutInflater) activity
					.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			deckView = deckInflater.inflate(R.layout.widgetupdate, null);
		}

		ImageView icon = (ImageView) deckView.findViewById(R.id.apIcon);

		TemplateItem templateItem = (TemplateItem) items.get(position);

		// The bitmap is drawn from the template's own widgetId and settings on each getView call.
		icon.setImageBitmap(Widget.drawFolderBitmap(activity.context,
				templateItem.widgetId, templateItem));

		// An empty name leaves the label blank, also on a recycled row.
		TextView text = (TextView) deckView.findViewById(R.id.apName);
		// name must be non-null here, since length() is called on it directly.
		if (templateItem.name.length() > 0) {
			text.setText(templateItem.name);
			text.setTextColor(templateItem.nameColor);
		} else {
			text.setText("");
		}

		return deckView;
	}
}
