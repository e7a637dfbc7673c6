/*
 * Touch listener that returns a fixed answer: true swallows every touch so the view's own click
 * handling never sees it, and false passes touches through.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
	private boolean consume;

	ConsumeTouchListener(boolean consume) {
		this.consume = consume;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return this.consume;
	}
}
