/*
 * Callback through which the color picker reports a chosen color as an int.
 */
package com.evlavan.ipholderlite;

public interface ColorChangeListener {
	public void onColorSelected(int color);
}
