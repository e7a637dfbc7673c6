package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;

/**
 * Listener for full screen button touch events.
 */
final class ButtonTouchColorListenerC implements View.OnTouchListener
{
	//region Fields
	/**
	 * The fragment.
	 */
	private BaseFragment fragment;
	//endregion
	
	//region Constructor
	/**
	 * Listener for full screen button touch events.
	 * @param fragment The fragment.
	 */
	ButtonTouchColorListenerC(BaseFragment fragment)
	{
		this.fragment = fragment;
	}
	//endregion
	
	@SuppressLint ("ClickableViewAccessibility")
	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		int color;
		
		// The view must be an ImageView or the casts below fail.
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			{
				// Button was pressed.
				color = AppHelper.getColorCompat(fragment.getResources(), R.color.full_screen_button_pressed);
				
				((ImageView)view).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
				break;
			}
			case MotionEvent.ACTION_UP:
			// Release and cancel both clear the tint, so a gesture that ends without a normal
			// release does not leave the pressed color on.
			case MotionEvent.ACTION_CANCEL:
			{
				// Button was released / cancelled.
				((ImageView)view).clearColorFilter();
				break;
			}
			default:
			{
				// Do nothing.
				break;
			}
		}
		
		// Returning false leaves the event unconsumed, so the view's own press and click handling
		// still runs after the tint changes.
		return false;
	}
}
