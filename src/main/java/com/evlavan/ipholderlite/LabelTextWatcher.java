/*
 * Copies the name edit field into the preview's name label after each text change; the other two
 * TextWatcher callbacks do nothing.
 */
package com.evlavan.ipholderlite;

import android.text.Editable;
import android.text.TextWatcher;

final class LabelTextWatcher implements TextWatcher {
	final Popupselect_app popup;

	LabelTextWatcher(Popupselect_app popupselect_app) {
		this.popup = popupselect_app;
	}

	@Override
    public final void afterTextChanged(Editable editable) {
        // This reads nameEdit rather than the Editable passed in.
        this.popup.nameView.setText(this.popup.nameEdit.getText().toString());
    }

	@Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

	@Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
