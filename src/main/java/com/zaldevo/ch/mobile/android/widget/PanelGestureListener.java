/*
 * Turns gesture detector callbacks into panel state. Scrolls accumulate travel into clamped
 * offsets and set DRAGGING. Flings record the velocity along the panel's axis, set FLINGING and
 * post settleRunnable.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * totalDy holds vertical travel and totalDx horizontal travel.
 */
final class PanelGestureListener implements GestureDetector.OnGestureListener {

	float totalDy;
	float totalDx;

	private PanelView panel;

	private PanelGestureListener(PanelView panel) {
		this.panel = panel;
	}

	PanelGestureListener(PanelView panel, byte b) {
		this(panel);
	}

	/**
	 * Resets the per-gesture totals and stops any running animation, so a new touch takes over
	 * from wherever the panel is.
	 */
	public final boolean onDown(MotionEvent motionevent) {
		totalDy = 0.0F;
		totalDx = 0.0F;
		this.panel.velocity = 0.0F;
		this.panel.dragDirectionFlag = false;
		this.panel.cancelAnimation();
		return true;
	}

	public final boolean onFling(MotionEvent motionEvent,
			MotionEvent motionEvent2, float velocityX, float velocityY) {
		panel.state = PanelState.FLINGING;
		panel.velocity = panel.orientation != 1 ? velocityX : velocityY;
		panel.post(panel.settleRunnable);
		return true;
	}

	public final void onLongPress(MotionEvent motionevent) {
	}

	public final boolean onScroll(MotionEvent motionEvent,
			MotionEvent motionEvent2, float distanceX, float distanceY) {
		panel.state = PanelState.DRAGGING;

		float newOffsetX = 0.0F;
		float newOffsetY = 0.0F;

		if (this.panel.orientation == 1) {
			// distanceY is the previous position minus the current one, so subtracting it adds
			// finger travel; with direction 0 and height 400, a total of -500 clamps to -400.
			totalDy -= distanceY;
			if (this.panel.direction == 0) {
				newOffsetY = PanelView.clamp(this.totalDy, -this.panel.height, 0);
			} else {
				newOffsetY = PanelView.clamp(this.totalDy, 0, this.panel.height);
			}
		} else {
			totalDx -= distanceX;
			if (this.panel.direction == 2) {
				newOffsetX = PanelView.clamp(totalDx, -this.panel.width, 0);
			} else {
				newOffsetX = PanelView.clamp(totalDx, 0, this.panel.width);
			}
		}

		// In orientation 0, a single step of two thirds of the width or more is ignored: at width
		// 300, a 200 px jump leaves the offsets unchanged.
		if ((this.panel.orientation != 0 || (Math.abs(distanceX) < this.panel.width
				* 2.0F / 3.0F))
				&& (newOffsetX != this.panel.offsetX || newOffsetY != this.panel.offsetY)) {
			this.panel.offsetX = newOffsetX;
			this.panel.offsetY = newOffsetY;
			this.panel.invalidate();
		}

		// The flag is sticky for the gesture: once totalDx is positive it stays true until onDown
		// clears it.
		this.panel.dragDirectionFlag = this.panel.dragDirectionFlag
				| (totalDx > 0.0F);
		return true;
	}

	public final void onShowPress(MotionEvent motionevent) {
	}

	public final boolean onSingleTapUp(MotionEvent motionEvent) {
		return false;
	}

}
