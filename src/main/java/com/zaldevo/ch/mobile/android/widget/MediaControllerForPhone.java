package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;

/**
 * A {@link MediaController} that stays visible until it is hidden explicitly.
 */
public class MediaControllerForPhone extends MediaController {
	
	public MediaControllerForPhone(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MediaControllerForPhone(Context context) {
		super(context);
	}
	
	/**
	 * Every timeout callers pass is ignored, including the default that show() uses.
	 */
	@Override
	public void show(int timeout) {
		// a timeout of 0 keeps the controller shown until hide() is called
		super.show(0);
	}
	
	@Override
	public void hide() {
		super.hide();
	}
}
