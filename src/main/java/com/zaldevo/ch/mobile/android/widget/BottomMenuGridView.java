/*
 * A GridView whose scrolling by dragging can be turned off: while scrollEnabled is false,
 * dispatchTouchEvent drops ACTION_MOVE events, and down, up and other events still reach the grid.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class BottomMenuGridView extends GridView {

	
	private boolean scrollEnabled = true;

	
	public BottomMenuGridView(Context context) {
		super(context);
	}

	public BottomMenuGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BottomMenuGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	
	public void setScrollEnabled(boolean enable) {
		this.scrollEnabled = enable;
	}
	
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (!scrollEnabled && event.getAction() == MotionEvent.ACTION_MOVE) {
			// Returning true reports the move as handled without passing it to the grid or its
			// children.
			return true;
		}
		else {
			return super.dispatchTouchEvent(event);
		}
	}
}
