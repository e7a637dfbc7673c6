/*
 * A seek bar whose setEnabled records the flag in a package-visible field instead of changing the
 * view's enabled state; each constructor installs a touch listener built with this instance.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class MySeekBar extends SeekBar {

	boolean enabled = true;
	
	public MySeekBar(Context context) {
		super(context);
		this.setOnTouchListener(new SeekBarTouchLockListener(this, (byte) 0));
	}

	public MySeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnTouchListener(new SeekBarTouchLockListener(this, (byte) 0));
	}

	public MySeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setOnTouchListener(new SeekBarTouchLockListener(this, (byte) 0));
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Super is not called, so the bar itself stays enabled and only the field changes.
		this.enabled = enabled;
	}

}
