/*
 * Sizes the image to the available width while keeping the drawable's aspect ratio, shrinking both
 * sides when the height bound would be exceeded.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {
 
	public MyImageView(Context context) {
		super(context);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    @Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        try {
	        // Example: width 400 with a 200x100 drawable gives height 200; under a height bound of
	        // 150, height becomes 150 and width 300. A null drawable or a zero intrinsic size
	        // throws and falls back to default measuring.
	        int width = MeasureSpec.getSize(widthMeasureSpec);
	        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
	        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED
	                && height > MeasureSpec.getSize(heightMeasureSpec)) {
		        height = MeasureSpec.getSize(heightMeasureSpec);
		        width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
	        }
			setMeasuredDimension(width, height);
        } catch (Exception e) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
