package com.zaldevo.ch.mobile.android.widget;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Runnable to animate panel view
 * 
 */
final class PanelAnimationRunnable implements Runnable {

	final PanelView panel;

	private PanelAnimationRunnable(PanelView panel) {
		this.panel = panel;
	}

	PanelAnimationRunnable(PanelView panel, byte b) {
		this(panel);
	}

	/**
	 * Settles the panel. It picks start and end offsets for the current state, then either
	 * finishes at once or runs a TranslateAnimation.
	 */
	@Override
	public final void run() {
		if (panel.state == PanelState.FLINGING) {
			// Directions 0 and 2 end flipped when velocity is not positive; other directions end
			// flipped when it is positive.
			panel.flipped = (panel.direction == 0 || panel.direction == 2) ^ panel.velocity > 0.0F;
		}
		int fromX;
		int toX;
		int fromY;
		int toY;
		int duration;
		// Orientation 1 moves vertically. Unflipped goes from the edge (-height for direction 0,
		// else +height) to 0; flipped goes the other way.
		if (panel.orientation == 1) {
			int height = panel.height;
			int start;
			if (!panel.flipped) {
				start = panel.direction == 0 ? -height : height;
				toY = 0;
			} else {
				toY = panel.direction == 0 ? -height : height;
				start = 0;
			}
			if (panel.state == PanelState.DRAGGING) {
				// Settle towards whichever end is closer to the current offset
				if (Math.abs(panel.offsetY - start) < Math.abs(panel.offsetY - toY)) {
					// Returning to the start edge means the panel ends in the opposite state, so
					// flipped is toggled.
					panel.flipped = !panel.flipped;
				} else {
					start = toY;
				}
				fromY = (int) panel.offsetY;
				toY = start;
			} else if (panel.state == PanelState.FLINGING) {
				fromY = (int) panel.offsetY;
			} else {
				fromY = start;
			}
			if (panel.state == PanelState.FLINGING && panel.animateFling) {
				// Fling time is distance over speed: 300 px at 1500 px/s gives 200 ms. It is never
				// below 20 ms, and zero velocity gives 20 ms.
				duration = Math.max(panel.velocity != 0.0F ? (int) (Math.abs((toY - fromY) / panel.velocity) * 1000F) : 0, 20);
			} else if (panel.height != 0) {
				// Scales baseDuration by the share travelled; half the height takes half of it.
				// Zero height gives 0 and avoids dividing by zero.
				duration = (panel.baseDuration * Math.abs(toY - fromY)) / panel.height;
			} else {
				duration = 0;
			}
			fromX = 0;
			toX = 0;
		} else {
			int width = panel.width;
			// The horizontal case always restarts from invertedDefault, replacing the flipped
			// value chosen for a fling.
			panel.flipped = panel.invertedDefault;
			if (!panel.flipped) {
				fromX = panel.direction == 2 ? -width : width;
				toX = 0;
			} else {
				toX = panel.direction == 2 ? -width : width;
				fromX = 0;
			}
			if (panel.state == PanelState.DRAGGING) {
				// Settle towards whichever end is closer to the current offset
				if (Math.abs(panel.offsetX - fromX) < Math.abs(panel.offsetX - toX)) {
					panel.flipped = !panel.flipped;
				} else {
					fromX = toX;
				}
				// Moves from the current offset to the nearer edge.
				toX = fromX;
				fromX = (int) panel.offsetX;
			} else if (panel.state == PanelState.FLINGING) {
				// Starts at 0 when totalDx is negative and dragDirectionFlag is set. It starts at
				// the current offset when the velocity changed while flipped, or when the offset
				// is non-zero. Otherwise the computed edge is kept.
				fromX = panel.gestureListener.totalDx < 0.0F && panel.dragDirectionFlag ? 0
						: panel.velocity != panel.previousVelocity && panel.flipped || (int) panel.offsetX != 0
								? (int) panel.offsetX : fromX;
			}
			if (panel.state == PanelState.FLINGING && panel.animateFling) {
				duration = Math.max(panel.velocity != 0.0F ? (int) (Math.abs((toX - fromX) / panel.velocity) * 1000F) : 0, 20);
			} else if (panel.width != 0) {
				duration = (panel.baseDuration * Math.abs(toX - fromX)) / panel.width;
			} else {
				duration = 0;
			}
			fromY = 0;
			toY = 0;
		}
		// Offsets are cleared before finishing or animating; fromX and fromY now describe the
		// travel.
		panel.offsetX = panel.offsetY = 0.0F;
		// No travel time means no animation. State turns IDLE at once (a disabled panel stays
		// DISABLED), content is hidden (8 is View.GONE) when flipped, and onSettled runs here.
		if (duration == 0) {
			panel.state = panel.state == PanelState.DISABLED ? PanelState.DISABLED : PanelState.IDLE;
			if (panel.flipped) {
				panel.contentView.setVisibility(View.GONE);
			}
			panel.onSettled();
		} else {
			TranslateAnimation translateanimation = new TranslateAnimation(fromX,
					toX, fromY, toY);
			translateanimation.setDuration(duration);
			// Flings run linearly so speed matches the computed duration; other moves use
			// panel.interpolator when set.
			if (panel.state == PanelState.FLINGING && panel.animateFling) {
				translateanimation.setInterpolator(new LinearInterpolator());
			} else {
				if (panel.interpolator != null) {
					translateanimation.setInterpolator(panel.interpolator);
				}
			}
			// Any set tag must be an Integer. Only the value 4 gets the listener.
			if (panel.getTag() != null && ((Integer) panel.getTag()).intValue() == 4) {
				translateanimation
						.setAnimationListener(new PanelAnimationListener(this));
			}
			panel.startAnimation(translateanimation);
		}
	}
}
