/*
 * Tints the button's left compound drawable white while the button is pressed, and removes the
 * tint on release or cancel. It returns false, so the button still receives every event and keeps
 * its own press and click handling.
 */
package com.zaldevo.ch.mobile.android;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

final class DrawableTintTouchListener implements View.OnTouchListener {	
	private Button button;

	DrawableTintTouchListener(Button button) { 
		this.button = button;	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		Drawable drawables[] = button.getCompoundDrawables();
		// getCompoundDrawables returns left, top, right and bottom, so index 0 is the left
		// drawable; a button without one is left untouched.
		if(drawables[0] != null) {
			switch(event.getAction()){
				case MotionEvent.ACTION_UP:	
				case MotionEvent.ACTION_CANCEL:
					drawables[0].setColorFilter(null);
					break;
				case MotionEvent.ACTION_DOWN:
					drawables[0].setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
					break;
				case MotionEvent.ACTION_MOVE:
					// During a move the tint follows the button's pressed state, so sliding off
					// clears it and sliding back restores it.
					if(button.isPressed()) {
						drawables[0].setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);}
					else {
						drawables[0].setColorFilter(null);}
					break;
				default: break;
			}
		}
		return false;
	}
}
