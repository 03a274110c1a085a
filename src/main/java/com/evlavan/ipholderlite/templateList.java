package com.evlavan.ipholderlite;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;

/**
 * Lists every saved folder drawn as its widget; a tap makes its settings the edited folder's.
 */
public class templateList extends Activity {

	Context context;
	Cursor cursor;
	TemplateAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		context = this;
		adapter = new TemplateAdapter(this);
		PickerGrid.show(this, adapter, new TemplateGridClickListener(this), new TemplateLoadTask(this));
	}

	final void updateDeck(TemplateItem[] items) {
		for (TemplateItem item : items)
			adapter.addItem(item);
		adapter.notifyDataSetChanged();
	}
}
