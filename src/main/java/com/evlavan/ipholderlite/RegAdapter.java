package com.evlavan.ipholderlite;

/**
 * The picker's grid of chosen items: it shows AppleList.launchApps, the list that Apply hands on.
 */
public final class RegAdapter extends AppleAdapter {

	public RegAdapter(AppleList main) {
		super(main, AppleList.launchApps);
	}
}
