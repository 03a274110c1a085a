/*
 * Holds a single mutable int index, set by the package-private constructor.
 */
package com.evlavan.ipholderlite;

final class IconItem {
	int index;

	IconItem(int index) {
		this.index = index;
	}
}
