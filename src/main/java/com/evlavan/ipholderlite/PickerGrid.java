package com.evlavan.ipholderlite;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * Shows a picker's grid of choices (backgrounds, popup styles, bookmark icons, templates) and
 * starts the task that fills it; the picker's window asks for the progress feature first.
 */
final class PickerGrid {

	static void show(Activity picker, BaseAdapter adapter,
			AdapterView.OnItemClickListener listener, AsyncTask loader) {
		picker.setContentView(R.layout.grid_list);
		GridView grid = (GridView) picker.findViewById(R.id.grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(listener);

		picker.setProgressBarIndeterminateVisibility(true);
		loader.execute();
	}
}
