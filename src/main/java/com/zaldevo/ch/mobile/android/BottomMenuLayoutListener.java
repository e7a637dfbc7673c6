/*
 * Watches global layout passes of the main screen. In portrait, it decides whether the soft
 * keyboard is shown from how much of the root view's height lies outside the window's visible
 * display frame. The activity's shared keyboardVisible flag makes each change act once: when the
 * keyboard appears, the bottom and secondary menus are hidden, the fragment's description panels
 * are shown and a masked background is set; when it goes away, these are restored. Each pass also
 * records the root view's nonzero screen top in the shared CHBaseActivity.rootViewTop.
 */
package com.zaldevo.ch.mobile.android;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.BaseFragment;
import com.zaldevo.ch.mobile.android.fragment.BottomMenuFragment;
import com.zaldevo.ch.mobile.android.fragment.DeviceListFragment;
import com.zaldevo.ch.mobile.android.fragment.FoldMode;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class BottomMenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private CHActivity activity;
	private View rootView, bottomMenuView, secondaryView, backgroundView;
	private FrameLayout contentFrame;
	/**
	 * Screen density passed to UiUtils.getMainScreenMask when the background mask is chosen for
	 * either keyboard state.
	 */
	private int densityDpi;

	BottomMenuLayoutListener(CHActivity activity, View rootView, FrameLayout contentFrame, View bottomMenuView, View secondaryView, View backgroundView, int densityDpi) {
		this.activity = activity;
		this.rootView = rootView;
		this.contentFrame = contentFrame;
		this.bottomMenuView = bottomMenuView;
		this.secondaryView = secondaryView;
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
			// A zero offset is not stored, so rootViewTop keeps its last non-zero value.
			if(location[1] != 0) {
				CHBaseActivity.rootViewTop = location[1];
			}

			//Handle bottom margin
			if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				RelativeLayout.LayoutParams contentLp = (RelativeLayout.LayoutParams) contentFrame.getLayoutParams();
				Rect r = new Rect();

				rootView.getWindowVisibleDisplayFrame(r);
				// The difference is the part of the root height outside the visible frame. For
				// example, a 2000 px root with a visible frame from 0 to 1200 gives 800.
				int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
				// The keyboard counts as shown when that difference reaches the value
				// UiUtils.getThirtyPercent returns for the same root height.
				boolean isVisible = (heightDiff >= UiUtils.getThirtyPercent(rootView.getRootView().getHeight()));
				// Comparing with the flag makes this branch run only on the change from hidden to
				// shown, not on every layout pass while the keyboard stays up.
				if(isVisible && !activity.keyboardVisible) {
					
					//Hide content and menus
					bottomMenuView.setVisibility(View.GONE);
					if(secondaryView != null) {
						secondaryView.setVisibility(View.GONE);
					}
					// A DeviceListFragment keeps its bottom margin; any other fragment loses the
					// margin that made room for the menu.
					if(!(fr instanceof DeviceListFragment)) {
						contentLp.bottomMargin = 0;
					}

					activity.findViewById(R.id.vertical_menu).setVisibility(View.GONE);

					//Show panels with descriptions
					((BaseFragment)fr).setPanelVisibility(View.VISIBLE);

					//Add alpha and status bar mask
					bottomMenuView.setAlpha(0f);
					if(secondaryView != null) {
						secondaryView.setAlpha(0f);
					}
					rootView.setBackgroundResource(R.drawable.application_rounded_top_background);					
					backgroundView.setBackgroundResource(UiUtils.getMainScreenMask(densityDpi, 0));
					// Setting the flag here makes later passes skip this branch until the keyboard
					// is seen as hidden.
					activity.keyboardVisible = true;
				} else if(!isVisible && activity.keyboardVisible) {

					//Make content visible and setup menu
					if(!((BaseFragment)fr).canNavigateBack()) {
						// Reached only when the fragment reports it cannot navigate back; a
						// fragment that can go back keeps both menus hidden.
						bottomMenuView.setVisibility(View.VISIBLE);
						
						// Split screen keeps the secondary view hidden and the margin at 0. A
						// single pane shows the secondary view again and reserves
						// BottomMenuFragment.menuHeight below the content.
						if(((BaseFragment)fr).isSplitScreen()) {
							if(secondaryView != null) {
								secondaryView.setVisibility(View.GONE);
							}
							if(!(fr instanceof DeviceListFragment)) {
								contentLp.bottomMargin = 0;
							}
						} else {
							if(secondaryView != null) {
								secondaryView.setVisibility(View.VISIBLE);
							}
							if(!(fr instanceof DeviceListFragment)) {
								contentLp.bottomMargin = BottomMenuFragment.menuHeight;
							}
						}
					}
					// The cast requires that the bottom menu container holds a BottomMenuFragment.
					// When the menu is folded to the side, its labels are refreshed with false.
					BottomMenuFragment menu = (BottomMenuFragment) activity.fragmentManager.findFragmentById(R.id.bottom_menu_fragment);
					//Ensure labels are in consistent state
					if(menu.getFoldState() == FoldMode.SIDE) {
						menu.updateLabels(false);
					}
					
					//Hide description panels
					((BaseFragment)fr).setPanelVisibility(View.INVISIBLE);		
					
					//Remove alpha and status bar mask
					bottomMenuView.animate().alpha(1f).setDuration(5).start();
					if(secondaryView != null) {
						secondaryView.animate().alpha(1f).setDuration(5).start();
					}
					rootView.setBackgroundResource(R.drawable.application_rounded_background);
					
					backgroundView.setBackgroundResource(UiUtils.getMainScreenMask(densityDpi, 2));
					// Clearing the flag lets the next keyboard appearance run the shown branch
					// again.
					activity.keyboardVisible = false;
				}
			} else {
				// In landscape no keyboard check runs, and keyboardVisible keeps its current
				// value.
				rootView.setBackgroundResource(R.drawable.application_rounded_background);
			}
		}
	}
}
