/*
 * Copies the tapped template into the static Popupselect_app.folderConfig and returns RESULT_OK
 * with no extras. The caller reads the choice from folderConfig rather than from the intent.
 */
package com.evlavan.ipholderlite;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class TemplateGridClickListener implements AdapterView.OnItemClickListener {

	final templateList activity;

	TemplateGridClickListener(templateList main) {
		this.activity = main;
	}

	public final void onItemClick(AdapterView parent, View v, int position,
			long id) {

		// the chosen template takes over the id of the folder being edited
		int folderId = Popupselect_app.folderConfig.id;

		// folderConfig now refers to the same TemplateItem the adapter holds, so the id set next
		// also changes that adapter item.
		Popupselect_app.folderConfig = (TemplateItem)
				activity.adapter.getItem(position);

		Popupselect_app.folderConfig.id = folderId;

		Intent intent = new Intent();

		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
