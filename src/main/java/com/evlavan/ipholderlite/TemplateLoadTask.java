/*
 * Reads every row from IPDContentProvider.ipholderUri on a background thread. Each row becomes a
 * TemplateItem that is published to the activity's updateDeck on the UI thread. When loading ends
 * it hides the indeterminate progress indicator.
 */
package com.evlavan.ipholderlite;

import android.os.AsyncTask;

final class TemplateLoadTask extends AsyncTask {

	final templateList activity;

	TemplateLoadTask(templateList main) {
		this.activity = main;
	}

	protected final Object doInBackground(Object[] params) {

		// A null projection asks for all columns, so the names looked up below must exist in the
		// provider's table. The cursor is kept in the activity's field during the read.
		activity.cursor = activity.getContentResolver().query(
				IPDContentProvider.ipholderUri, null, null, null, null);

		// An empty table makes moveToFirst return false, so nothing is published and the grid
		// stays empty.
		boolean result = activity.cursor.moveToFirst();

		while (result) {
			// Values are passed by position in this order: _id, widgetid, bgmode, bgimage,
			// bgtrasparent, bgsize, iconnumber, name, password, namecolor, foldertype. Reordering
			// them changes which field gets which column.
			publishProgress(new TemplateItem[] { new TemplateItem(activity.cursor.getInt(activity.cursor
					.getColumnIndex("_id")), activity.cursor.getInt(activity.cursor
					.getColumnIndex("widgetid")), activity.cursor.getInt(activity.cursor
					.getColumnIndex("bgmode")), activity.cursor.getInt(activity.cursor
					.getColumnIndex("bgimage")), activity.cursor.getInt(activity.cursor
					.getColumnIndex("bgtrasparent")), activity.cursor.getInt(activity.cursor
					.getColumnIndex("bgsize")), activity.cursor.getInt(activity.cursor
					.getColumnIndex("iconnumber")), activity.cursor.getString(activity.cursor
					.getColumnIndex("name")), activity.cursor.getString(activity.cursor
					.getColumnIndex("password")), activity.cursor.getInt(activity.cursor
					.getColumnIndex("namecolor")), activity.cursor.getInt(activity.cursor
					.getColumnIndex("foldertype"))) });

			result = activity.cursor.moveToNext();
		}

		// The cursor is closed only after the loop has read every row, since each published item
		// takes its values from the current row.
		activity.cursor.close();

		return null;
	}

	protected final void onCancelled() {
		super.onCancelled();
	}

	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		activity.setProgressBarIndeterminateVisibility(false);
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}

	public final void onProgressUpdate(Object... values) {
		activity.updateDeck((TemplateItem[]) values);
	}
}
