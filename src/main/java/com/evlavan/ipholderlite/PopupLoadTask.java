/*
 * Fills the activity's popupIndexes with 0 to n-1 off the UI thread. It publishes one PopupItem
 * per index for updateDeck on the UI thread, then hides the indeterminate progress indicator when
 * finished.
 */
package com.evlavan.ipholderlite;

import android.os.AsyncTask;

final class PopupLoadTask extends AsyncTask {

	final selectpopupList activity;

	PopupLoadTask(selectpopupList main) {
		this.activity = main;
	}

	protected final Object doInBackground(Object[] params) {
		for (int i = 0; i < activity.popupIndexes.length; i++)
			activity.popupIndexes[i] = i;

		// The second loop depends on the first having written every slot, so the published indexes
		// run in order from 0.
		for (int i : activity.popupIndexes)
			publishProgress(new PopupItem[] { new PopupItem(i) });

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
		activity.updateDeck((PopupItem[]) values);
	}
}
