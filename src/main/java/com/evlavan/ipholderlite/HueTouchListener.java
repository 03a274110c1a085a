/*
 * Turns a vertical touch on the hue strip into a hue from 0 up to below 360. It then refreshes the
 * picker's selected color, saturation panel, hue arrow and preview.
 */
package com.evlavan.ipholderlite;

import android.view.MotionEvent;
import android.view.View;

final class HueTouchListener implements View.OnTouchListener {

	final ColorPickerDialog picker;

	HueTouchListener(ColorPickerDialog main) {
		this.picker = main;
	}

	public final boolean onTouch(View v, MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_MOVE
				|| e.getAction() == MotionEvent.ACTION_DOWN
				|| e.getAction() == MotionEvent.ACTION_UP) {
			float y = e.getY();
			if (y < 0.f)
				y = 0.f;
			if (y > picker.sizePx)
				y = picker.sizePx - 0.001f; // to avoid looping from end to start.
			// The top of the strip maps to 360 and the bottom to 0. With sizePx 200 and y 50 the
			// hue is 360 - 1.8 * 50 = 270.
			picker.hue = 360f - ( 360f / picker.sizePx) * y;
			// 360 is folded back to 0 so the hue stays in the 0 to 360 range, excluding 360.
			if (picker.hue == 360f)
				picker.hue = 0;
			picker.selectedColor = ColorPickerDialog.computeColor(picker);

			// Update view
			picker.satView.setHue(picker.hue);
			picker.updateHueArrow();
			picker.newColorView.setBackgroundColor(picker.selectedColor);
			return true;
		} else {
			// Other actions are not consumed, so they pass on to other handlers.
			return false;
		}
	}
}
