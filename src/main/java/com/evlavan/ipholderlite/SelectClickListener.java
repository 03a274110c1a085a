/*
 * On a tap, builds a fresh QuickAction anchored to the tapped view with three source entries:
 * application, phonebook and bookmark. On devices without telephony the phonebook entry is left
 * out. It then shows the popup with the animation side picked from the anchor position.
 */
package com.evlavan.ipholderlite;

import android.view.View;

final class SelectClickListener implements View.OnClickListener {

	final AppleList activity;

	SelectClickListener(AppleList main) {
		this.activity = main;
	}

	public final void onClick(View v) {
		// A new popup is made each tap and stored on the activity, where
		// AppleMenuItemClickListener dismisses it.
		activity.quickAction = new QuickAction(v);

		ActionItem[] items = new ActionItem[3];
		for (int i = 0; i < 3; i++) {
			items[i] = new ActionItem();

			if (i == 0) {
				items[i].setLabel(activity.getResources().getString(
						R.string.application));
				items[i].setIcon(activity.getResources().getDrawable(
						R.drawable.apple));
			}
			else if (i == 1) {
				items[i].setLabel(activity.getResources().getString(
						R.string.phonebook));
				items[i].setIcon(activity.getResources().getDrawable(
						R.drawable.call));
			}
			else if (i == 2) {
				items[i].setLabel(activity.getResources().getString(
						R.string.bookmark));
				items[i].setIcon(activity.getResources().getDrawable(
						R.drawable.bookmark_0));
			}

			// Each listener keeps its loop index i. When entry 1 is skipped, bookmark still sends
			// index 2.
			items[i].setListener(new AppleMenuItemClickListener(this, i));

			if (activity.hasTelephony) {
				activity.quickAction.addAction(items[i]);
			} else {
				if (i != 1) { 
					activity.quickAction.addAction(items[i]);
				}
			}
		}

		// Mode 4 lets show choose the left, centre or right animation from where the tapped view
		// sits.
		activity.quickAction.resetAnimationMode();
		activity.quickAction.show();
	}
}
