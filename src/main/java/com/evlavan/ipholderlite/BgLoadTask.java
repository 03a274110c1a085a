/*
 * Fills the activity's bgIndexes with 0 to n-1 off the UI thread. It publishes one BgItem per
 * index, so updateDeck gets a one-element array on the UI thread. When the run ends it hides the
 * activity's indeterminate progress indicator.
 */
package com.evlavan.ipholderlite;

import android.os.AsyncTask;

final class BgLoadTask extends AsyncTask {

	final selectbgList activity;

	BgLoadTask(selectbgList main) {
		this.activity = main;
	}

	protected final Object doInBackground(Object[] params) {

		for (int i = 0; i < activity.bgIndexes.length; i++)
			activity.bgIndexes[i] = i;

		// Each publishProgress call carries a single item, so the grid fills one cell at a time.
		for (int i : activity.bgIndexes)
			publishProgress(new BgItem[] { new BgItem(i) });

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
		activity.updateDeck((BgItem[]) values);
	}
}
