/*
 * Draws a small popup arrow: a white filled triangle with two sides stroked in the fault popup
 * stroke colour, pointing up when direction is 0 and down otherwise. The attribute constructor
 * reads the direction and stroke width and sets up the Paint. onDraw reuses that Paint and Path
 * for two passes, fill first and stroke over it.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.AttrIds;
import com.zaldevo.ch.mobile.android.util.UiUtils;

public class FaultPopupArrowView extends ImageView {
	private Paint paint = new Paint();
	private Path arrowPath = new Path();
	
	/**
	 * <pre>
	 * 0 : pointing up
	 * otherwise : pointing down
	 * </pre>
	 */
	private int direction;
	
	/**
	 * halfStrokeWidth insets the corner points so the stroke stays inside the view bounds; offset
	 * (2 dp) moves each open end of the stroke toward the tip.
	 */
	private float strokeWidth, halfStrokeWidth;
	private int offset = 0;

	public FaultPopupArrowView(Context context) {
		super(context);
	}

	public FaultPopupArrowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Index 0 of AttrIds.FAULT_POPUP_ARROW_VIEW gives direction, default 0 (up). Only this
		// constructor sets direction, stroke width, offset and the paint cap; with the other two
		// they stay 0 and default.
		TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.FAULT_POPUP_ARROW_VIEW);
		direction = ta.getInteger(0, 0);
		ta.recycle();
		
		strokeWidth = getResources().getDimension(R.dimen.popup_menu_device_fault_arrow_stroke);
		halfStrokeWidth = strokeWidth / 2;
		paint.setStrokeCap(Paint.Cap.SQUARE);
		paint.setAntiAlias(true);

		offset = UiUtils.dpToPx(context, 2.0F);
	}

	public FaultPopupArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Coordinates come from the measured size. Example, pointing up, width 40, height 20, stroke
	 * 2, offset 4: fill (3,19), (20,3), (37,19); stroke (5,15), (20,1), (35,15).
	 */
	@Override
	public void onDraw(Canvas canvas) {
		if(direction == 0) {
			float sx = 0 + halfStrokeWidth;
			float sy = getMeasuredHeight() - halfStrokeWidth;
			
			float cx = getMeasuredWidth() / 2F;
			float cy = 0 + halfStrokeWidth;
			
			float ex = getMeasuredWidth() - halfStrokeWidth;
			float ey = getMeasuredHeight() - halfStrokeWidth;
			
			// The fill is inset by a full stroke width so it stays inside the stroked sides;
			// close() makes it a triangle.
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(AppHelper.getColorCompat(getResources(), android.R.color.white));
			
			arrowPath.reset();
			arrowPath.moveTo(sx + strokeWidth, sy);
			arrowPath.lineTo(cx, cy + strokeWidth);
			arrowPath.lineTo(ex - strokeWidth, ey);
			arrowPath.close();
			
			canvas.drawPath(arrowPath, paint);
			
			// No close() here, so only the two slanted sides are stroked and the base has no
			// border.
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
			paint.setColor(AppHelper.getColorCompat(getResources(), R.color.device_fault_popup_stroke));
			
			arrowPath.reset();
			arrowPath.moveTo(sx + offset, sy - offset);
			arrowPath.lineTo(cx, cy);
			arrowPath.lineTo(ex - offset, ey - offset);
			
			canvas.drawPath(arrowPath, paint);
		} else {
			// Mirror of the upward case: tip at bottom centre, open ends at the top, offsets
			// applied downward.
			float sx = 0 + halfStrokeWidth;
			float sy = 0 + halfStrokeWidth;
			
			float cx = getMeasuredWidth() / 2F;
			float cy = getMeasuredHeight() - halfStrokeWidth;
			
			float ex = getMeasuredWidth() - halfStrokeWidth;
			float ey = 0 + halfStrokeWidth;
			
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(AppHelper.getColorCompat(getResources(), android.R.color.white));

			arrowPath.reset();
			arrowPath.moveTo(sx + strokeWidth, sy);
			arrowPath.lineTo(cx, cy - strokeWidth);
			arrowPath.lineTo(ex - strokeWidth, ey);
			arrowPath.close();
			
			canvas.drawPath(arrowPath, paint);
			
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
			paint.setColor(AppHelper.getColorCompat(getResources(), R.color.device_fault_popup_stroke));
			
			arrowPath.reset();
			arrowPath.moveTo(sx + offset, sy + offset);
			arrowPath.lineTo(cx, cy);
			arrowPath.lineTo(ex - offset, ey + offset);
			
			canvas.drawPath(arrowPath, paint);
		}
	}
}
