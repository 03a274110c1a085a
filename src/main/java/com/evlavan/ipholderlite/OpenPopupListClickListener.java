/*
 * Opens selectpopupList from the popup screen for a result under request code 3, which differs
 * from codes 1 and 2 used for the template and background lists.
 */
package com.evlavan.ipholderlite;

import android.content.Intent;
import android.view.View;

final class OpenPopupListClickListener implements View.OnClickListener {
	final Popupselect_app popup;

	OpenPopupListClickListener(Popupselect_app popupselect_app) {
		this.popup = popupselect_app;
	}

	@Override
    public final void onClick(View view) {
        this.popup.startActivityForResult(new Intent(this.popup, selectpopupList.class), 3);
    }
}
