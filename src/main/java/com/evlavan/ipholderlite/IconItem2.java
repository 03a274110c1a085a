package com.evlavan.ipholderlite;

/**
 * One cell of the icon picker, identified only by its index.
 */
final class IconItem2 {
	int index;

	IconItem2(int index) {
		this.index = index;
	}
}
