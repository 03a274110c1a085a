/*
 * Actions are collected with addAction and turned into views only when show runs. show measures
 * the content, picks the side of the anchor with room, and places the matching arrow under the
 * anchor's centre. It then chooses an enter animation, inflates one row per action, displays the
 * popup and runs the track animation. popupWindow, windowManager and anchor are inherited from
 * DismissablePopup.
 */
package com.evlavan.ipholderlite;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Popup that lists ActionItem actions in a row above or below an anchor view, with an arrow
 * pointing at the anchor's centre.
 */
public final class QuickAction extends DismissablePopup {
	private final Context context;

	/**
	 * Container the action rows are inserted into, and the view the track animation runs on.
	 */
	private ViewGroup trackLayout;
	private final ImageView arrowUp;
	private final ImageView arrowDown;
	private final LayoutInflater inflater;
	private final Animation trackAnimation;

	/**
	 * When true, show starts trackAnimation on trackLayout after the popup appears.
	 */
	private boolean animateTracks;

	// 1 = left, 2 = right, 3 = center, 4 = chosen from the anchor position
	private int animationMode;

	/**
	 * Actions in the order added, which is also their order in the row.
	 */
	private ArrayList actions = new ArrayList();

	private final View contentView;

	public QuickAction(View anchor) {
		super(anchor);

		context = anchor.getContext();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		contentView = inflater.inflate(R.layout.quickaction, null);

		arrowUp = (ImageView) contentView.findViewById(R.id.arrow_up);
		arrowDown = (ImageView) contentView.findViewById(R.id.arrow_down);

		setContentView(contentView);

		trackAnimation = AnimationUtils
				.loadAnimation(anchor.getContext(), R.anim.rail);

		// The interpolator gets this popup, so the track animation is tied to this instance.
		trackAnimation.setInterpolator(new TrackInterpolator(this));

		trackLayout = (ViewGroup) contentView.findViewById(R.id.tracks);

		// Starts in mode 4, so the animation side follows the anchor position unless changed.
		animationMode = 4;
		animateTracks = true;
	}

	private void fillActionItems() {
		// Starting at 1 puts the actions after child 0 of the tracks layout, keeping that child
		// first.
		int insertPos = 1;
		
		for (int i = 0; i < actions.size(); i++) {
			final String title = ((ActionItem) actions.get(i)).getLabel();
			final Drawable icon = ((ActionItem) actions.get(i)).getIcon();
			final OnClickListener listener = ((ActionItem) actions.get(i))
					.getListener();

			LinearLayout container = (LinearLayout) inflater.inflate(
					R.layout.action_item, null);

			ImageView img = (ImageView) container.findViewById(R.id.icon);
			TextView text = (TextView) container.findViewById(R.id.title);

			// A null icon or title hides that view with GONE, so it takes no space in the row.
			if (icon != null) {
				img.setImageDrawable(icon);
			} else {
				img.setVisibility(View.GONE);
			}

			if (title != null) {
				text.setText(title);
			} else {
				text.setVisibility(View.GONE);
			}

			// Without a listener the row is still focusable and clickable but does nothing when
			// tapped.
			if (listener != null) {
				container.setOnClickListener(listener);
			}

			container.setFocusable(true);
			container.setClickable(true);

			trackLayout.addView(container, insertPos);

			insertPos++;
		}
	}

	public void addAction(ActionItem action) {
		actions.add(action);
	}

	/**
	 * Sets mode 4 again, so the next show picks the animation side from where the anchor is.
	 */
	public void resetAnimationMode() {
		animationMode = 4;
	}
	
	public void show() {
		int xPos;
		int yPos;
		
		int arrowPos;
		
		preShow();

		int[] location = new int[2];
		
		anchor.getLocationOnScreen(location);

		// Anchor bounds in screen coordinates, which are the same coordinates showAtLocation uses.
		Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ anchor.getWidth(), location[1] + anchor.getHeight());

		contentView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));

		contentView.measure(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		// These sizes are read after measure, so they reflect the current content.
		int rootWidth = contentView.getMeasuredWidth();
		int rootHeight = contentView.getMeasuredHeight();

		int screenWidth = windowManager.getDefaultDisplay().getWidth();

		// The popup is centred across the screen, for example (480 - 300) / 2 = 90.
		xPos = (screenWidth - rootWidth) / 2;

		yPos = anchorRect.top - rootHeight;

		boolean onTop = true;

		// If the popup is taller than the space above the anchor it goes below. For example, with
		// top 100 and height 150 it is placed at bottom - 9. With top 400 it is placed above at
		// 400 - 150 + 5 = 255.
		if (rootHeight > anchorRect.top) {
			yPos = anchorRect.bottom - 9;
			onTop = false;
		} else {
			yPos = anchorRect.top - rootHeight + 5;
			onTop = true;
		}

		// Above the anchor the arrow points down from the popup's bottom edge. Below it, the up
		// arrow is used.
		if (onTop) {
			arrowPos = R.id.arrow_down;
		} else {
			arrowPos = R.id.arrow_up;
		}

		int anchorCenterX = anchorRect.centerX();

		ImageView showArrow = ((arrowPos == R.id.arrow_up) ? arrowUp
				: arrowDown);
		
		ImageView hideArrow = ((arrowPos == R.id.arrow_up) ? arrowDown
				: arrowUp);

		int arrowWidth = arrowUp.getMeasuredWidth();

		showArrow.setVisibility(View.VISIBLE);

		ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) showArrow
				.getLayoutParams();

		// Centres the shown arrow on the anchor's x centre using the up arrow's measured width.
		param.leftMargin = anchorCenterX - arrowWidth / 2;

		// The other arrow is made INVISIBLE rather than GONE, so it still holds its space in the
		// layout.
		hideArrow.setVisibility(View.INVISIBLE);

		int xOff = anchorRect.centerX() - arrowUp.getMeasuredWidth() / 2;

		switch (animationMode) {
		case 4:
			// Mode 4 splits the screen into quarters. On a 480 wide screen, xOff up to 120
			// animates from the left, 121 to 359 from the centre, and 360 or more from the right.
			if (xOff <= screenWidth / 4) {
				popupWindow
						.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left
								: R.style.Animations_PopDownMenu_Left);
			}

			else if (xOff > screenWidth / 4 && xOff < (screenWidth / 4) * 3) {
				popupWindow
						.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center
								: R.style.Animations_PopDownMenu_Center);
			} else {
				popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right
						: R.style.Animations_PopDownMenu_Right);
			}
			
			break;

		case 1:
			popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left
					: R.style.Animations_PopDownMenu_Left);

			break;

		case 3:
			popupWindow
					.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center
							: R.style.Animations_PopDownMenu_Center);
			
			break;

		case 2:
			popupWindow
					.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right
							: R.style.Animations_PopDownMenu_Right);
			
			break;
		}

		// Rows are inserted here, after the measuring above.
		fillActionItems();
		
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);

		// The track animation starts only after showAtLocation, so it plays once the popup is on
		// screen.
		if (animateTracks) {
			trackLayout.startAnimation(trackAnimation);
		}
	}
}
