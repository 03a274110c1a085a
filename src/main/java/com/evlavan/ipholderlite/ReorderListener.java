package com.evlavan.ipholderlite;

/**
 * Receives a drag that moves the item at one adapter position to another.
 */
public interface ReorderListener {
	void onItemSwapped(int startIndex, int endIndex);
}
