package com.evlavan.ipholderlite;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The folder grid's long-press drag. A press remembers the cell and starts the long-press timer;
 * once LongPressTask floats the cell's image, the image follows the finger, and the
 * release drops it: outside the grid it removes the item, on another cell it moves the item there.
 * A tap without a long press is left to the grid, which launches the item.
 */
final class LaunchTouchListener implements View.OnTouchListener {
	final LaunchActivity activity;

	LaunchTouchListener(LaunchActivity launchActivity) {
		this.activity = launchActivity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// x and y are in the grid's own coordinates; the floating image uses screen coordinates.
		int x = (int) event.getX();
		int y = (int) event.getY();
		int rawX = (int) event.getRawX();
		int rawY = (int) event.getRawY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.draggedIndex = LaunchActivity.findItemAt(activity, x, y);
			activity.pressedIndex = -1;
			if (activity.draggedIndex != -1) {
				activity.pressedIndex = activity.draggedIndex
						- activity.launchGrid.getFirstVisiblePosition();
				View cell = activity.launchGrid.getChildAt(activity.pressedIndex);
				activity.grabOffsetX = x - cell.getLeft();
				activity.grabOffsetY = y - cell.getTop();
			}
			activity.startX = rawX;
			activity.startY = rawY;
			activity.touchHandled = false;
			LaunchActivity.startLongPressTimer(activity);
			return false;

		case MotionEvent.ACTION_MOVE:
			if (activity.dragView != null) {
				LaunchActivity.moveDragView(activity, rawX, rawY);
				return true;
			}
			int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
			if (Math.abs(rawX - activity.startX) > slop || Math.abs(rawY - activity.startY) > slop) {
				LaunchActivity.cancelLongPress(activity);
			}
			return false;

		case MotionEvent.ACTION_UP:
			LaunchActivity.cancelLongPress(activity);
			if (activity.dragView == null) {
				return false;
			}
			activity.endDrag(activity.pressedIndex);
			if (LaunchActivity.isOutsideGrid(activity, x + activity.launchGrid.getLeft(),
					y + activity.launchGrid.getTop())) {
				activity.dropCallback.onItemRemoved(activity.draggedIndex);
			} else {
				activity.dropIndex = LaunchActivity.findItemAt(activity, x, y);
				if (activity.dropIndex != -1 && activity.dropIndex != activity.draggedIndex) {
					activity.dragCallback.onItemSwapped(activity.draggedIndex, activity.dropIndex);
				}
			}
			activity.touchHandled = true;
			return true;
		}
		return false;
	}
}
