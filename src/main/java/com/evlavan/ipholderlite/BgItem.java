/*
 * Holds one background index for the background grid.
 */
package com.evlavan.ipholderlite;

final class BgItem {
	int index;

	BgItem(int index) {
		this.index = index;
	}
}
