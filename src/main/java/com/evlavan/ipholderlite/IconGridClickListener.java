/*
 * Returns the tapped grid position as a string extra under "Icon", for example "5", with
 * RESULT_OK. It then closes the activity.
 */
package com.evlavan.ipholderlite;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class IconGridClickListener implements AdapterView.OnItemClickListener {

	final selectIconList activity;

	IconGridClickListener(selectIconList main) {
		this.activity = main;
	}

	public final void onItemClick(AdapterView parent, View v, int position,
			long id) {
		Intent intent = new Intent();

		intent.putExtra("Icon", "" + position);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
