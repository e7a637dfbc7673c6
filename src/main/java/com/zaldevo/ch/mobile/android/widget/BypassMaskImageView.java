/*
 * An ImageView measured as a square whose side is the width spec's size, ignoring the height spec
 * and the image's own size; if that throws, ImageView's normal measuring is used instead.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class BypassMaskImageView extends ImageView {
	public BypassMaskImageView(Context context) {
		super(context);
	}

	public BypassMaskImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BypassMaskImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			// For example, a width spec of size 240 gives 240 × 240, whatever the height spec is.
			int squareSize = View.MeasureSpec.getSize(widthMeasureSpec);
			setMeasuredDimension(squareSize, squareSize);
		}
		catch (Exception ex) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
