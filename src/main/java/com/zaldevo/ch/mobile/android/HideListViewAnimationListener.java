/*
 * Waits until the animation finishes before setting the list view to GONE, so the view stays on
 * screen for the whole animation and only then gives up its layout space. Repeat and start
 * callbacks are ignored.
 */
package com.zaldevo.ch.mobile.android;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ListView;

/**
 * <p>
 * On animation end, the wrapped list view will be hidden.
 * </p>
 */
final class HideListViewAnimationListener implements Animation.AnimationListener {
	private ListView listView;

	HideListViewAnimationListener(final ListView listViewArg) {
		listView = listViewArg;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		listView.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		
	}
}
