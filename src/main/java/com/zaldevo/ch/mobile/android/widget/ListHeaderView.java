/*
 * A single-child container whose height is set from outside by setHeaderHeight, while the child is
 * measured at full size and pinned to the bottom edge, so a smaller header shows only the child's
 * lower part. onMeasure records the child's height, which setHeaderHeight compares against to
 * track whether the header is at full height.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.View;
import android.view.ViewGroup;

public class ListHeaderView
extends ViewGroup {
	
	private int headerHeight;
	private int childHeight;
	private int savedOffset;
	private boolean atFullHeight;

	static {
		new CubicEaseOutInterpolator();
	}

	protected ListHeaderView() {
		super(null);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View child = getChildCount() == 1 ? getChildAt(0) : null;
		
		if(child != null) {
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();
			int headerHeight = getMeasuredHeight();
			
			// Example: header 30 and child 100 lay the child out from -70 to 30.
			child.layout(0, headerHeight - height, width, headerHeight);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int myWidth = MeasureSpec.getSize(widthMeasureSpec);
		
		// A negative height from setHeaderHeight becomes 0 here.
		if(headerHeight < 0) {
			headerHeight = 0;
		}
		
		setMeasuredDimension(myWidth, headerHeight);
		
		View child = getChildCount() == 1 ? getChildAt(0) : null;
		
		if(child != null) {
			child.measure(widthMeasureSpec, heightMeasureSpec);
			childHeight = child.getMeasuredHeight();
		}
	}
	
	@Override
	public void addView(View child) {
		// Only this one-argument addView overload is checked.
		if(getChildCount() > 0) {
			throw new IllegalStateException("ListHeaderView can only have one child view");
		} else {
			super.addView(child);
		}
	}
	
	public void setHeaderHeight(int height) {
		// Any height passes this check, except zero when the height is already zero.
		if (headerHeight != height || height != 0) {
			final int childHeight = this.childHeight;
			headerHeight = height;
			
			// childHeight comes from the last measure pass; a height of 0 clears atFullHeight
			// below regardless.
			if(headerHeight < childHeight && atFullHeight) {
				atFullHeight = false;
			}  else if(headerHeight >= childHeight && !atFullHeight) {
				atFullHeight = true;
			}
			
			requestLayout();
			
			if (height == 0) {
				savedOffset = 0;
				atFullHeight = false;
			}
		}
	}
}
