/*
 * Opens templateList from the popup screen for a result under request code 1; the background and
 * popup lists use 2 and 3.
 */
package com.evlavan.ipholderlite;

import android.content.Intent;
import android.view.View;

final class OpenTemplateListener implements View.OnClickListener {
	final Popupselect_app popup;

	OpenTemplateListener(Popupselect_app popupselect_app) {
		this.popup = popupselect_app;
	}

	@Override
    public final void onClick(View view) {
        this.popup.startActivityForResult(new Intent(this.popup, templateList.class), 1);
    }
}
