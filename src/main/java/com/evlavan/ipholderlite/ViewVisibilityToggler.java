/*
 * Marks a grid cell as picked up by hiding it and its regIcon image and setting a red background;
 * on release it restores visibility and the saved color. onItemPressed must run before
 * onItemReleased, because it records the color that release puts back.
 */
package com.evlavan.ipholderlite;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

final class ViewVisibilityToggler implements ViewHighlighter {
	int previousBackgroundColor;
	final LaunchActivity activity;
	int targetBackgroundColor;

	ViewVisibilityToggler(LaunchActivity launchActivity) {
		this.activity = launchActivity;
		this.targetBackgroundColor = Color.RED;
	}

	@Override
    public final void onItemPressed(View view) {
        view.setVisibility(View.INVISIBLE);
        // The color saved is the drawing-cache background color, not the view's background
        // drawable.
        this.previousBackgroundColor = view.getDrawingCacheBackgroundColor();
        view.setBackgroundColor(this.targetBackgroundColor);
        ImageView imageView = (ImageView) view.findViewById(R.id.regIcon);
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

	@Override
    public final void onItemReleased(View view) {
        view.setVisibility(View.VISIBLE);
        view.setBackgroundColor(this.previousBackgroundColor);
        ImageView imageView = (ImageView) view.findViewById(R.id.regIcon);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
