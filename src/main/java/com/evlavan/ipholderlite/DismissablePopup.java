package com.evlavan.ipholderlite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup window anchored to a view, closed by a touch outside it.
 */
public class DismissablePopup {
	protected final View anchor;
	protected final PopupWindow popupWindow;
	protected final WindowManager windowManager;
	private View root;

	public DismissablePopup(View anchor) {
		this.anchor = anchor;
		this.popupWindow = new PopupWindow(anchor.getContext());
		this.windowManager = (WindowManager) anchor.getContext().getSystemService(
				Context.WINDOW_SERVICE);
	}

	public void setContentView(View root) {
		this.root = root;
	}

	/**
	 * Readies the window before it shows: its content, wrap-content size, and touches that reach
	 * it, with a touch outside closing it.
	 */
	protected void preShow() {
		popupWindow.setContentView(root);
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}
}
