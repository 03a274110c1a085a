/*
 * Turns a touch on the saturation panel into saturation from left to right and value from bottom
 * to top. It then refreshes the selected color, the panel arrow and the preview.
 */
package com.evlavan.ipholderlite;

import android.view.MotionEvent;
import android.view.View;

final class SaturationTouchListener implements View.OnTouchListener {

	final ColorPickerDialog picker;

	SaturationTouchListener(ColorPickerDialog main) {
		this.picker = main;
	}

	public final boolean onTouch(View v, MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_MOVE || e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_UP) {
			// Both coordinates are clamped to the panel, 0 to sizePx, so results stay within 0 to
			// 1.
			float x = e.getX();
			float y = e.getY();
			if (x < 0.f)
				x = 0.f;
			if (x > picker.sizePx)
				x = picker.sizePx;
			if (y < 0.f)
				y = 0.f;
			if (y > picker.sizePx)
				y = picker.sizePx;

			// With sizePx 200, x 50 and y 150, saturation is 0.25 and value is 1 - 0.75 = 0.25.
			picker.saturation = (1.f / picker.sizePx) * x;
			picker.value = 1.f - (1.f / picker.sizePx) * y;

			picker.selectedColor = ColorPickerDialog.computeColor(picker);

			// Update view
			picker.updateSatArrow();
			picker.newColorView.setBackgroundColor(picker.selectedColor);
			return true;
		} else {
			// Actions other than down, move and up are not consumed.
			return false;
		}
	}

}
