/*
 * Click handler that finishes the Popupselect_app screen it holds, and saves nothing itself.
 */
package com.evlavan.ipholderlite;

import android.view.View;

final class PopupCloseListener implements View.OnClickListener {
	final Popupselect_app popup;

	PopupCloseListener(Popupselect_app popupselect_app) {
		this.popup = popupselect_app;
	}

	@Override
    public final void onClick(View view) {
        this.popup.finish();
    }
}
