/*
 * One-shot pre-draw listener that, once the fragment's view is laid out, resets the chrome to
 * non-full-screen and fills the fragment's cached width and height if still null, then removes
 * itself.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Point;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.zaldevo.ch.mobile.android.util.ScreenInfo;

final class LayoutSizeListener implements ViewTreeObserver.OnPreDrawListener
{
	private BaseFragment fragment;
	private View view;

	LayoutSizeListener (BaseFragment fragment, View view)
	{
		this.fragment = fragment;
		this.view = view;
	}
	
	@Override
	public final boolean onPreDraw()
	{
		if (!(fragment instanceof ResourcesMosaicFragment))
		{
			fragment.setFullScreen (false, null);
		}
		if (fragment.cachedWidth == null) fragment.cachedWidth = view.getWidth();
		if (fragment.cachedHeight == null)
		{
			if (fragment.isTablet)
			{
				fragment.cachedHeight = view.getHeight();
			}
			else
			{
				int screenHeight = 0;
				if (fragment.activity.getSupportActionBar() != null)
				{
					Point screenSize = ScreenInfo.getInstance (fragment.activity.getApplicationContext()).getScreenSize();
					screenHeight = screenSize.y;
					// Phone height is the screen height less the root view's top offset, the
					// action bar, the bottom menu and the separator, for example 1920 - 72 - 168 -
					// 150 - 3 = 1527; with no support action bar the height stays null.
					fragment.cachedHeight = screenHeight - CHBaseActivity.rootViewTop - fragment.activity.getSupportActionBar().getHeight() - BottomMenuFragment.menuHeight - (int) fragment.activity.getResources().getDimension (R.dimen.separator_height);
				}
			}
		}
		view.getViewTreeObserver().removeOnPreDrawListener (this);
		return true;
	}
}
