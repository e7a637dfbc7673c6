package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;

/**
 * Listener for full screen button focus change events.
 */
final class ButtonFocusColorListenerC implements View.OnFocusChangeListener
{
	//region Fields
	/**
	 * The fragment.
	 */
	private BaseFragment fragment;
	//endregion
	
	//region Constructor
	/**
	 * Listener for full screen button focus change events.
	 * @param fragment The fragment.
	 */
	ButtonFocusColorListenerC(BaseFragment fragment)
	{
		// The fragment is kept so the focus color can be looked up from its resources each time
		// focus is gained.
		this.fragment = fragment;
	}
	//endregion
	
	@Override
	public final void onFocusChange(View view, boolean isFocused)
	{
		// SRC_ATOP tints only the image's opaque pixels, so the icon keeps its outline. Losing
		// focus removes the filter entirely rather than restoring an earlier one.
		if (isFocused)
		{
			// Button gained focus.
			final int color = AppHelper.getColorCompat(fragment.getResources(), R.color.full_screen_button_focused);
			
			((ImageView)view).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
		} else
		{
			// Button lost focus.
			((ImageView)view).clearColorFilter();
		}
	}
}
