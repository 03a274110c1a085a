package com.evlavan.ipholderlite;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;

/**
 * Picks a popup style: one cell per ft<N>/fb<N> pair, the tapped index returned as "popup".
 */
public class selectpopupList extends Activity {

	String packageName;
	/** One index per ft<N>/fb<N> pair. */
	int[] popupIndexes = new int[4];
	PopupAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_list);
		packageName = getPackageName();

		adapter = new PopupAdapter(this);
		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new PopupGridClickListener(this));

		setProgressBarIndeterminateVisibility(true);
		new PopupLoadTask(this).execute();
	}

	final void updateDeck(PopupItem[] items) {
		for (PopupItem item : items)
			adapter.addItem(item);
		adapter.notifyDataSetChanged();
	}
}
