package com.evlavan.ipholderlite;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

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
		packageName = getPackageName();
		adapter = new IconAdapter(this);
		PickerGrid.show(this, adapter, new IconGridClickListener(this), new IconLoadTask(this));
	}

	final void updateDeck(IconItem[] items) {
		for (IconItem item : items)
			adapter.addItem(item);
		adapter.notifyDataSetChanged();
	}
}
