/*
 * Fills the activity's iconIndexes with 0 to n-1 on a background thread. It publishes one IconItem
 * per index, so updateDeck receives single-item arrays on the UI thread. Afterwards it hides the
 * indeterminate progress indicator.
 */
package com.evlavan.ipholderlite;

import android.os.AsyncTask;

final class IconLoadTask extends AsyncTask {

	final selectIconList activity;

	IconLoadTask(selectIconList main) {
		this.activity = main;
	}

	protected final Object doInBackground(Object[] params) {
		// The array length comes from the activity, so the task sets no limit on how many icons
		// appear.
		for (int i = 0; i < activity.iconIndexes.length; i++)
			activity.iconIndexes[i] = i;

		for (int i : activity.iconIndexes) {
			publishProgress(new IconItem[] { new IconItem(i) });
		}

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
		activity.updateDeck((IconItem[]) values);
	}
}
