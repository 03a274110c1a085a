/*
 * Holds one popup style index for the popup grid.
 */
package com.evlavan.ipholderlite;

final class PopupItem {
	int index;

	PopupItem(int index) {
		this.index = index;
	}
}
