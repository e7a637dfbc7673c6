/*
 * Animates the header height of a refreshable list on a 15 ms tick. Each tick scales the elapsed
 * time to a 0..1 fraction, passes it through the header's interpolator and shrinks the height from
 * startHeight by that share of heightDelta. On finish it applies any pending state, sets the exact
 * final height and runs a queued refresh task on its own thread.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.os.CountDownTimer;
import android.view.animation.AnimationUtils;

final class ListHeaderAnimationTimer extends CountDownTimer {
	private RefreshableExpandableListViewHeader header;
	private float inverseDuration;
	private long startTime;

	public ListHeaderAnimationTimer(RefreshableExpandableListViewHeader header, long duration) {
		super(duration, 15);
		this.header = header;
		// Elapsed milliseconds times this value gives progress, e.g. 150 ms of a 300 ms run gives
		// 0.5.
		inverseDuration = (1.0F / (float) duration);
	}

	public final void startAnimation() {
		// startTime must be recorded before the timer starts, or the first ticks compute progress
		// from a stale or zero start.
		startTime = AnimationUtils.currentAnimationTimeMillis();
		start();
	}

	public final void onFinish() {
		// A targetState of -1 means no state change is pending.
		if (header.targetState != -1) {
			header.list.setState(header.targetState);
			header.onTargetStateReached();
		}
		// Sets the exact end height, since the last tick can land short of progress 1.
		header.setHeaderHeight((int) (header.startHeight - 1.0F * header.heightDelta));
		if (header.refreshTask != null) {
			new Thread(header.refreshTask).start();
			header.clearRefreshTask();
		}
	}

	public final void onTick(long millisUntilFinished) {
		float progress = (int) (AnimationUtils.currentAnimationTimeMillis() - startTime) * inverseDuration;
		float interpolation = RefreshableExpandableListViewHeader.interpolator.getInterpolation(progress);
		int height = (int) (header.startHeight - interpolation * header.heightDelta);
		header.setHeaderHeight(height);
	}
}
