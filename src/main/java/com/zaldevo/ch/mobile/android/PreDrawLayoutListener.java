/*
 * Sizes the main screen's layout from the action bar height just before drawing, then unregisters
 * itself. The title and status bar mask get the action bar height. The bottom layout gets that
 * height, or 85 percent of it on Lollipop and later. The menu view gets the screen height left
 * after the root top, title, bottom layout and a 2 dp gap. The root view's nonzero screen top is
 * stored in CHBaseActivity.rootViewTop first, because the menu height calculation reads it.
 */
package com.zaldevo.ch.mobile.android;

import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.ScreenInfo;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class PreDrawLayoutListener implements ViewTreeObserver.OnPreDrawListener {
	private CHActivity activity;
	private View rootView, bottomLayout, titleView;

	PreDrawLayoutListener(CHActivity activity, View rootView, View bottomLayout, View titleView) {
		this.activity = activity;
		this.rootView = rootView;
		this.bottomLayout = bottomLayout;
		this.titleView = titleView;
	}

	@Override
	public final boolean onPreDraw() {

		//Layout heights are derived from the action bar height
		int height = 0;
		if(activity.getSupportActionBar() != null) {
			height = activity.getSupportActionBar().getHeight();
		}

		//Only adjust once the action bar has been measured
		if(height > 0) {
			try {
				
				//Store the top offset of the root view
				int[] location = new int[2];
				rootView.getLocationOnScreen(location);
				if(location[1] != 0) {
					CHBaseActivity.rootViewTop = location[1];
				}
				
				//Adjust height of bottom layout	
				LinearLayout.LayoutParams bottomLp = (LinearLayout.LayoutParams) bottomLayout.getLayoutParams();
				int bottomHeight = height;
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					// Example: a 168 px action bar gives (int)(168 * 0.85) = 142.8 truncated to
					// 142 px.
					bottomHeight = (int)(height * 0.85);
				}
				bottomLp.height = bottomHeight;
				bottomLayout.setLayoutParams(bottomLp);

				//Adjust height of top title
				LinearLayout.LayoutParams titleLp = (LinearLayout.LayoutParams) titleView.getLayoutParams();
				titleLp.height = height;
				titleView.setLayoutParams(titleLp);
				
				//Adjust height of status bar mask
				View statusBarMask = activity.findViewById(R.id.title_bg);
				if(statusBarMask != null) {
					LinearLayout.LayoutParams statusLp = (LinearLayout.LayoutParams) statusBarMask.getLayoutParams();
					statusLp.height = height;
					statusBarMask.setLayoutParams(statusLp);
				}

				//Adjust main view height
				int mainHeight = ScreenInfo.replaceInstance(activity).getScreenSize().y - CHBaseActivity.rootViewTop - height - bottomHeight - UiUtils.dpToPx(activity.getApplicationContext(), 2f);
				// mainHeight example: screen height 1920, rootViewTop 72, action bar 168, bottom
				// 142 and 2 dp as 6 px give 1920 - 72 - 168 - 142 - 6 = 1532 px. If location was
				// 0, rootViewTop keeps the value from an earlier pass.
				View mainView = activity.findViewById(R.id.menu);
				if(mainView != null) {
					LinearLayout.LayoutParams mainLp = (LinearLayout.LayoutParams) mainView.getLayoutParams();
					mainLp.height = mainHeight;
					mainView.setLayoutParams(mainLp);
				}

				//Remove ALL CAPS and apply font
				Button logout = (Button) bottomLayout.findViewById(R.id.logout_button);
				UiUtils.disableAllCaps(logout);
				UiUtils.applyFontRecursive(activity.getApplicationContext(), logout, Typeface.NORMAL, "sans-serif");
			} catch(Exception e) { }

			//Remove listener
			if(titleView != null) {
				// Runs only after a measured pass, even when an exception was swallowed, so with a
				// non-null titleView the sizing is done on one pass. While the height is 0, the
				// listener stays and tries again on the next frame.
				titleView.getViewTreeObserver().removeOnPreDrawListener(this);
			}
		}
		// Returning true lets every frame draw, including frames before the action bar is
		// measured.
		return true;
	}
}
