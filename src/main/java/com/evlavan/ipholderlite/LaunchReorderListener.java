/*
 * Passes a drag-to-reorder move to the activity's grid adapter, which moves the item and saves,
 * and then refreshes the grid. The move is ignored unless launchAdapter is an AppGridAdapter.
 */
package com.evlavan.ipholderlite;

final class LaunchReorderListener implements ReorderListener {
	final LaunchActivity activity;

	LaunchReorderListener(LaunchActivity launchActivity) {
		this.activity = launchActivity;
	}

	@Override
    public final void onItemSwapped(int startIndex, int endIndex) {
        if (this.activity.launchAdapter instanceof AppGridAdapter) {
            this.activity.launchAdapter.onItemSwapped(startIndex, endIndex);
            this.activity.launchAdapter.notifyDataSetChanged();
        }
    }

}
