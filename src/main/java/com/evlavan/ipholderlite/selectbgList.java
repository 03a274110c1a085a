package com.evlavan.ipholderlite;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Picks a folder background: one cell per bg<N> drawable, the tapped index returned as "bg".
 */
public class selectbgList extends Activity {

	String packageName;
	/** One index per bg<N> drawable. */
	int[] bgIndexes = new int[4];
	BgAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		packageName = getPackageName();
		adapter = new BgAdapter(this);
		PickerGrid.show(this, adapter, new BgGridClickListener(this), new BgLoadTask(this));
	}

	final void updateDeck(BgItem[] items) {
		for (BgItem item : items)
			adapter.addItem(item);
		adapter.notifyDataSetChanged();
	}
}
