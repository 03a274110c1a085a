/*
 * Returns the tapped grid position as a string extra under "popup", for example "1", with
 * RESULT_OK. It then closes the activity.
 */
package com.evlavan.ipholderlite;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PopupGridClickListener implements AdapterView.OnItemClickListener {

	final selectpopupList activity;

	PopupGridClickListener(selectpopupList main) {
		this.activity = main;
	}

	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		Intent intent = new Intent();

		intent.putExtra("popup", "" + position);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
