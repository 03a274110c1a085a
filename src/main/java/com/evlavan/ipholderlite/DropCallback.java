package com.evlavan.ipholderlite;

/**
 * Receives the index a user picks; implementations decide its meaning.
 */
public interface DropCallback { 
	void onIndexSelected(int index); 
}
