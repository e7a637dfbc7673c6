/*
 * Consumes touches on the save progress overlay only while it is visible. Every touch is still
 * reported as a click first.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;

final class DeviceResultTouchListener implements View.OnTouchListener {

	private DevicePairingResultFragment fragment;

	DeviceResultTouchListener(DevicePairingResultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		view.performClick();
		return this.fragment.progressBar.getVisibility() == View.VISIBLE;
	}

}
