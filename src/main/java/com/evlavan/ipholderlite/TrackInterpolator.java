package com.evlavan.ipholderlite;

import android.view.animation.Interpolator;

/**
 * The Select menu's track animation: it slows down as the track reaches its place.
 */
final class TrackInterpolator implements Interpolator {
	final QuickAction popup;

	TrackInterpolator(QuickAction quickAction) {
		this.popup = quickAction;
	}

	public final float getInterpolation(float t) {
		return 1.0f - (1.0f - t) * (1.0f - t);
	}
}
