/*
 * Runnable that starts a drag in the activity and then sets longPressPending, in that order.
 */
package com.evlavan.ipholderlite;

final class LongPressTask implements Runnable {
	final LaunchActivity activity;

	LongPressTask(LaunchActivity launchActivity) {
		this.activity = launchActivity;
	}

	@Override
    public final void run() {
        this.activity.startDrag();
        this.activity.longPressPending = true;
    }
}
