package com.evlavan.ipholderlite;

/**
 * Starts a drag and marks that a long press is pending.
 */
final class LaunchDeferredInitTask implements Runnable {
	final LaunchActivity activity;

	LaunchDeferredInitTask(LaunchActivity launchActivity) {
		this.activity = launchActivity;
	}

	@Override
    public final void run() {
        this.activity.startDrag();
        this.activity.longPressPending = true;
    }
}
