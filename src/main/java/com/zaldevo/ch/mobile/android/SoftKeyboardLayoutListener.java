/*
 * Infers the soft keyboard's visibility on each global layout pass by comparing the root view
 * height with the window's visible display frame. The activity's keyboardVisible flag makes each
 * change act once. When the keyboard appears, the current BaseFragment's description panels are
 * shown, the bottom layout is hidden except for PartitionsFragment, and the shown-state mask is
 * set; when it goes away, these are reversed. Each pass also stores the root view's nonzero screen
 * top in CHBaseActivity.rootViewTop.
 */
package com.zaldevo.ch.mobile.android;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.BaseFragment;
import com.zaldevo.ch.mobile.android.fragment.PartitionsFragment;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class SoftKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private CHActivity activity;
	private View rootView, bottomLayout, backgroundView;
	private int densityDpi;

	SoftKeyboardLayoutListener(CHActivity activity, View rootView, View bottomLayout, View backgroundView, int densityDpi) {
		this.activity = activity;
		this.rootView = rootView;
		this.bottomLayout = bottomLayout;
		this.backgroundView = backgroundView;
		this.densityDpi = densityDpi;
	}

	@Override
	public final void onGlobalLayout() {
		Fragment fr = activity.getSupportFragmentManager().findFragmentById(R.id.screen);
		if(fr != null & fr instanceof BaseFragment) {

			//Check root view top
			int[] location = new int[2];
			rootView.getLocationOnScreen(location);
			// A zero top is ignored, so the previously stored value remains.
			if(location[1] != 0) {
				CHBaseActivity.rootViewTop = location[1];
			}

			//Detect soft keyboard from the visible display height
			Rect r = new Rect();
			rootView.getWindowVisibleDisplayFrame(r);
			// For example, a 2000 px root with a visible frame from 0 to 1100 gives 900, which
			// counts as the keyboard if it reaches the getThirtyPercent value for 2000.
			int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
			boolean isVisible = (heightDiff >= UiUtils.getThirtyPercent(rootView.getRootView().getHeight()));
			if(isVisible && !activity.keyboardVisible) {
				activity.keyboardVisible = true;
				((BaseFragment)fr).setPanelVisibility(View.VISIBLE);

				//Hide bottom layout except for the partitions fragment
				if(!(fr instanceof PartitionsFragment)) {
					bottomLayout.setVisibility(View.GONE);
				}

				backgroundView.setBackgroundResource(UiUtils.getMainScreenMask(densityDpi, 0));
				 
			} else if(!isVisible && activity.keyboardVisible) {
				activity.keyboardVisible = false;
				((BaseFragment)fr).setPanelVisibility(View.INVISIBLE);
				// Made visible for every fragment, including PartitionsFragment, where it was
				// never hidden.
				bottomLayout.setVisibility(View.VISIBLE);
				backgroundView.setBackgroundResource(UiUtils.getMainScreenMask(densityDpi, 2));
			}
		}
	}
}
