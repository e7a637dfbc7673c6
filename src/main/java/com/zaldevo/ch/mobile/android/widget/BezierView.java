/*
 * Draws a quadratic Bézier curve and places the visible thermostat buttons along it as margins.
 * The mode attribute picks the side. With 0, the curve starts near the right edge, bows to the
 * left and carries the auto, manual and fan buttons plus the fan title. Any other value mirrors
 * the curve from the left edge, with the cool, heat and off buttons and the mode title.
 * layoutButtons recomputes the curve's end and control points and sets the margins; it runs from
 * onMeasure and again from onDraw. It returns whether more than one button is visible, and onDraw
 * strokes a curve only then. Only the (Context, AttributeSet) constructor reads the mode and sets
 * up the paint and sizes, and it requires the Context to be a CHActivity.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.AttrIds;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class BezierView extends View {

	private CHActivity activity = null;
	private Paint paint = new Paint();
	private Path path = new Path();
	private int buttonSize;
	private int halfButtonSize;
	private int buttonHeight;
	private int strokeWidth;
	private float startX, startY;// Quadratic Bezier Curve Start Point
	private float endX, endY; // Quadratic Bezier Curve End Point
	private float controlX, controlY; // Quadratic Bezier Curve Control Point
	/**
	 * 0 selects the right-hand set of auto, manual and fan buttons; every other value selects
	 * cool, heat and off.
	 */
	private int mode;
	

	public BezierView(Context context) {
		super(context);
	}

	public BezierView(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity = (CHActivity)context;
		TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.BEZIER_VIEW);
		// Index 0 of AttrIds.BEZIER_VIEW is read, with a default of 0.
		this.mode = ta.getInteger(0, 0);
		ta.recycle();
		
		// The curve is inset by half of this width from the view's edges so that the round-capped
		// stroke is not clipped.
		strokeWidth = UiUtils.dpToPx(activity, 5);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(AppHelper.getColorCompat(getResources(), R.color.sensor_checkbox_btn));
		paint.setAntiAlias(true);
		buttonSize = (int)activity.getResources().getDimension(R.dimen.thermostat_plus_minus_btn_size);
		halfButtonSize = buttonSize / 2;
		// The buttons are treated as square, so their height equals buttonSize.
		buttonHeight = buttonSize;
	}
	

	public BezierView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		//This is called before onDraw as that - means that iff we call layoutButtons
		//at the end of the function the buttons will be positioned before they are drawn
		layoutButtons();
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Calling layoutButtons here also refreshes the curve points from the current size before
		// they are used to draw.
		boolean multiButtonMode = layoutButtons();
		// With one button or none, the path holds only a moveTo and nothing is stroked.
		path.reset();
		path.moveTo(startX, startY);
		if (multiButtonMode) {
			int fanHeight = 0;
			View fanBtn = activity.findViewById(R.id.thermostat_fan_low_high_btn);
			//Align the fan buttons middle point to the line
			if (mode == 0 && fanBtn != null && fanBtn.getVisibility() == View.VISIBLE) {
				// These are the curve's midpoint at t = 0.5. For example, with width 200,
				// halfButtonSize 30 and stroke 10: startX = 165 and controlX = 65, so midX =
				// 0.25·165 + 0.5·65 + 0.25·165 = 115.
				int midX = quadraticPoint(0.5f, startX, controlX, endX);
				int midY = quadraticPoint(0.5f, startY, controlY, endY);
				// This point is halfway between startY and the midpoint. With startY 35 and midY
				// 152, fanHeight = (int)(58.5 + 35) = 93, so the drawn curve stops at the midpoint
				// instead of running to endX, endY.
				fanHeight = (int)((midY - startY) / 2 + startY);
				path.quadTo(midX, fanHeight, midX, midY);
			}
			else {
				path.quadTo(controlX, controlY, endX, endY);
			}
		}
		canvas.drawPath(path, paint);
	}

	private static int quadraticPoint(float t, float start, float control, float end) {
		// Computes (1−t)²·start + 2t(1−t)·control + t²·end, and the cast truncates toward zero. At
		// t = 0 it gives start; at t = 1 it gives end.
		float result = (1 - t) * start * (1 - t) + (2 * control) * t * (1 - t) + end * t * t;
		return (int)result;
	}

	private boolean layoutButtons() {
		
		boolean multiButtonMode = true;
		//offset from the areas adjacent to the main sensor set area
		int xOffset = 0;
		int[] viewLocation = new int[2]; 
		View rootView = activity.findViewById(R.id.thermostat_main_layout);
		// The main layout's x position on screen is subtracted later, so that screen positions
		// become margins inside that layout.
		rootView.getLocationOnScreen(viewLocation); 
		xOffset = viewLocation[0];
		if (UiUtils.isTablet(activity)) {
			//The tablet has both sides with margins
			xOffset += UiUtils.dpToPx(activity, 4);
		}

		List<View> buttons = new ArrayList<>();

		//Only visible buttons are positioned along the curve
		if (mode == 0) {
			View autoBtn = activity.findViewById(R.id.thermostat_auto_btn);
			View manualBtn = activity.findViewById(R.id.thermostat_manual_btn);
			View fanBtn = activity.findViewById(R.id.thermostat_fan_low_high_btn);
			if (autoBtn != null && autoBtn.getVisibility() == View.VISIBLE) {
				buttons.add(autoBtn);
			}
			if (manualBtn != null && manualBtn.getVisibility() == View.VISIBLE) {
				buttons.add(manualBtn);
			}
			if (fanBtn != null && fanBtn.getVisibility() == View.VISIBLE) {
				buttons.add(fanBtn);
			}
			// Start and end share the same x and controlX lies half the view width to the left, so
			// the curve bows left and is symmetric about its middle. The /2 divisions here are
			// integer divisions.
			startX = getWidth() - halfButtonSize - strokeWidth/2;
			startY = strokeWidth/2 + buttonHeight / 2;
			endX = startX;
			endY = getHeight() - buttonHeight / 2;
			controlX = startX - getWidth() / 2;
			controlY = (endY - startY) / 2 + startY;

			//Position Fan Title
			View viewFanTitle = activity.findViewById(R.id.thermostat_fan_title);
			if (viewFanTitle != null) {
				int[] areaLocation = new int[2];
				// The parent must be a RelativeLayout, and the title's params must be
				// RelativeLayout.LayoutParams, because both are cast.
				RelativeLayout fanArea = (RelativeLayout)getParent();
				fanArea.getLocationOnScreen(areaLocation);
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)viewFanTitle.getLayoutParams();
				int oldLeftMargin = lp.leftMargin;
				// Centres the title over the curve's start point. For example, with the parent at
				// screen x 400, xOffset 20, startX 165 and a title 80 wide: 400 − 20 + 165 − 40 =
				// 505.
				lp.leftMargin = (int)(areaLocation[0] - xOffset + startX - viewFanTitle.getWidth() / 2);
				if (lp.leftMargin < 0) {
					lp.leftMargin = 0;
				}

				// Set only when the margin changes: setting lays the screen out and draws it again,
				// which calls this again.
				if (lp.leftMargin != oldLeftMargin) {
					viewFanTitle.setLayoutParams(lp);
				}
			}

		}
		else {
			View coolBtn = activity.findViewById(R.id.thermostat_cool_btn);
			View heatBtn = activity.findViewById(R.id.thermostat_heat_btn);
			View offBtn = activity.findViewById(R.id.thermostat_off_btn);
			if (coolBtn != null && coolBtn.getVisibility() == View.VISIBLE) {
				buttons.add(coolBtn);
			}
			if (heatBtn != null && heatBtn.getVisibility() == View.VISIBLE) {
				buttons.add(heatBtn);
			}
			if (offBtn != null && offBtn.getVisibility() == View.VISIBLE) {
				buttons.add(offBtn);
			}
			// Mirrors mode 0: the curve starts inside the left edge and controlX lies half the
			// width to the right, so the curve bows right.
			startX = halfButtonSize + strokeWidth/2;
			startY = strokeWidth/2 + buttonHeight / 2;
			endX = startX;
			endY = getHeight() - buttonHeight / 2;
			controlX = startX + getWidth() / 2;
			controlY = (endY - startY) / 2 + startY;

			//Position Mode Title
			View viewModeTitle = activity.findViewById(R.id.thermostat_mode_title);
			if (viewModeTitle != null) {
				int[] areaLocation = new int[2];
				RelativeLayout modeArea = (RelativeLayout)getParent();
				modeArea.getLocationOnScreen(areaLocation);
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)viewModeTitle.getLayoutParams();
				int oldLeftMargin = lp.leftMargin;
				lp.leftMargin = (int)(areaLocation[0] - xOffset + startX - viewModeTitle.getWidth() / 2);
				if (lp.leftMargin != oldLeftMargin) {
					viewModeTitle.setLayoutParams(lp);
				}
			}
		}
		
		// Buttons are spaced evenly in t: three visible buttons get t = 0, 0.5 and 1, and two get
		// 0 and 1. Using 1 for a single button avoids dividing by zero and puts it at t = 0.
		int steps = (buttons.size() > 1) ? (buttons.size() - 1) : 1;
		int index = 0;
		int prevBtnPos = 0;
		for (View button : buttons) {
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)button.getLayoutParams();
			float t = (float)index / (float)steps;//The 'distance' covered by the curve 
			//If t reaches 1 than we are at the end point of the curve
			int curveX = quadraticPoint(t, startX, controlX, endX);
			int curveY = quadraticPoint(t, startY, controlY, endY);

			int oldLeftMargin = lp.leftMargin;
			int oldTopMargin = lp.topMargin;
			// Centres the button horizontally on its curve point.
			lp.leftMargin = curveX - buttonSize / 2;
			// In a RadioGroup, each child's top margin is measured from the bottom of the previous
			// child. The margin is therefore the gap below that child: with the previous curveY at
			// 35, this curveY at 152 and buttonSize 60, the margin is 152 − 35 − 60 = 57, which
			// puts the centre at 152.
			if (t != 0 && lp instanceof RadioGroup.LayoutParams) {
				lp.topMargin = curveY - prevBtnPos - buttonSize;
			} else {
				// The first button, or a button in any other parent, is centred on the curve point
				// in absolute terms.
				lp.topMargin = curveY - buttonSize / 2;
			}

			// As for the titles, only a changed margin lays the button out again.
			if (lp.leftMargin != oldLeftMargin || lp.topMargin != oldTopMargin) {
				button.setLayoutParams(lp);
			}
			prevBtnPos = curveY;
			index++;
		}
		// A single button, or none, leaves nothing to connect, so onDraw strokes no curve.
		if (buttons.size() <= 1) {
			multiButtonMode = false;
		}
		
		return multiButtonMode;
	}
}
