package com.evlavan.ipholderlite;

/**
 * Receives the index of the item a user drags out of the folder.
 */
public interface RemoveListener { 
	void onItemRemoved(int index); 
}
