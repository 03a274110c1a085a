package com.evlavan.ipholderlite;

import android.view.View;

/**
 * Marks the grid cell that a drag lifts, and restores it when the drag ends.
 */
public interface ViewHighlighter {
	void onItemPressed(View view);

	void onItemReleased(View view);
}
