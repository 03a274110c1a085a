package com.evlavan.ipholderlite;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;

/**
 * Picks a bookmark's icon: one cell per bookmark_<N> drawable, the tapped index returned as
 * "Icon".
 */
public class selectIconList extends Activity {

	String packageName;
	/** One index per bookmark_<N> drawable. */
	int[] iconIndexes = new int[4];
	IconAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_list);
		packageName = getPackageName();

		adapter = new IconAdapter(this);
		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new IconGridClickListener(this));

		setProgressBarIndeterminateVisibility(true);
		new IconLoadTask(this).execute();
	}

	final void updateDeck(IconItem2[] items) {
		for (IconItem2 item : items)
			adapter.addItem(item);
		adapter.notifyDataSetChanged();
	}
}
