package com.evlavan.ipholderlite;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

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
		packageName = getPackageName();
		adapter = new PopupAdapter(this);
		PickerGrid.show(this, adapter, new PopupGridClickListener(this), new PopupLoadTask(this));
	}

	final void updateDeck(PopupItem[] items) {
		for (PopupItem item : items)
			adapter.addItem(item);
		adapter.notifyDataSetChanged();
	}
}
