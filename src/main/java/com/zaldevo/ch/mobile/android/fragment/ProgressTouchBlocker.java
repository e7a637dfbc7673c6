package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;

// Touch listener to prevent interaction with list during a busy progress state
final class ProgressTouchBlocker implements View.OnTouchListener {
	private ScenarioListFragment fragment;
	
	ProgressTouchBlocker(ScenarioListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes the touch, so the list gets no input while busy.
		return fragment.progressBar.getVisibility() == View.VISIBLE;
	}
}
