/*
 * Feeds the panel's touches to its gesture detector. When a drag begins on a hidden panel, it
 * shifts the events and seeds the gesture totals so the drag starts from the collapsed edge. Every
 * event also reaches touchCallback, and the listener never consumes a touch.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.MotionEvent;
import android.view.View;

import com.zaldevo.ch.mobile.android.AppHelper;

final class PanelDragTouchListener implements View.OnTouchListener {

	private PanelView panel;
	private boolean dragging;
	private int offsetX;
	private int offsetY;

	private PanelDragTouchListener(PanelView panel) {
		this.panel = panel;
	}

	PanelDragTouchListener(PanelView panel, byte b) {
		this(panel);
	}

	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if (panel.state == PanelState.DISABLED) {
			return false;
		}

		int motion = motionEvent.getAction();

		if (motion == MotionEvent.ACTION_DOWN) {
			if (panel.inactiveView != null) {
                AppHelper.applyInactiveTint(panel.context, panel.inactiveView);
            }

            if (panel.bringToFrontOnTouch) {
                panel.bringToFront();
            }

			offsetX = 0;
			offsetY = 0;

			if (panel.contentView.getVisibility() == View.GONE) {
				// While the content is hidden, the drag starts from the collapsed edge
				if (panel.orientation == 1) {
					offsetY = panel.direction != 0 ? 1
							: -1;
				} else {
					offsetX = panel.direction != 2 ? 1
							: -1;
				}
			}

			dragging = true;
		} else {
			// This runs once per gesture: the first event after ACTION_DOWN converts the signs to
			// pixels, and the negated values then shift every later event until the next down.
			if (dragging) {
				// Height 400 with direction 0 becomes -400. totalDx takes the X value and totalDy
				// the Y value, matching how PanelGestureListener accumulates them.
				offsetX = offsetX * panel.width;
				offsetY = offsetY * panel.height;

				PanelGestureListener gestureListener = panel.gestureListener;
				gestureListener.totalDx = offsetX;
				gestureListener.totalDy = offsetY;

				dragging = false;
				offsetX = -offsetX;
				offsetY = -offsetY;
			}

			motionEvent.offsetLocation(offsetX, offsetY);
		}

		// An up or cancel that the detector does not handle, such as a slow release, still posts
		// settleRunnable so the panel settles.
		boolean handled = this.panel.gestureDetector.onTouchEvent(motionEvent);

		if (!handled
				&& (motion == MotionEvent.ACTION_UP || motion == MotionEvent.ACTION_CANCEL)) {
			this.panel.post(this.panel.settleRunnable);
		}

		if (this.panel.touchCallback != null) {
			this.panel.touchCallback.onPanelTouch();
		}

		return false;
	}
}
