/*
 * Returns true for every touch event, so the view it is attached to consumes all touches.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("ClickableViewAccessibility")
final class TouchConsumeListener implements View.OnTouchListener {

	TouchConsumeListener() {

	}

	@Override
	public boolean onTouch(View aView, MotionEvent aEvent) {

		return true;
	}
}
