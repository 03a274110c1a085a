/*
 * Passes a removal to the activity's grid adapter, which edits the shared list and saves, and then
 * redraws the grid. It does nothing unless launchAdapter is an AppGridAdapter.
 */
package com.evlavan.ipholderlite;

final class LaunchRemoveListener implements RemoveListener {
	final LaunchActivity activity;

	LaunchRemoveListener(LaunchActivity launchActivity) {
		this.activity = launchActivity;
	}

	@Override
	public final void onItemRemoved(int index) {
		if (this.activity.launchAdapter instanceof AppGridAdapter) {
			this.activity.launchAdapter.onItemRemoved(index);
			this.activity.launchAdapter.notifyDataSetChanged();
		}
	}
}
