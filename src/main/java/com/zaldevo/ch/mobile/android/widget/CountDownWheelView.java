/*
 * Draws a countdown ring: a full circle as the track, with a round-capped progress arc over it
 * that starts at the top and sweeps by sweepAngle. init(size) must run before the first draw,
 * because it creates the bounds and both paints that onDraw uses. setSweepAngle stores a new angle
 * and invalidates the view so that it is redrawn.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;

public class CountDownWheelView extends View {

    private Paint trackPaint;
    private RectF arcBounds;
    private Paint progressPaint;
    private float sweepAngle = 0f;

    public CountDownWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(arcBounds, 0f, 360f, false, trackPaint);
        // An angle of 270 is the top, because Android measures angles clockwise from the 3 o'clock
        // position; a positive sweep runs clockwise.
        canvas.drawArc(arcBounds, 270f, sweepAngle, false, progressPaint);

    }

    public final void init(int size) {
        // The stroke is a tenth of the size, and the bounds are inset by half a stroke so the ring
        // stays inside a size × size square. For example, size 100 gives a stroke of 10 and bounds
        // of 5, 5, 95, 95. The integer divisions round down, so size 25 gives a stroke of 2 and an
        // inset of 1.
        final int strokeWidth = size / 10;
        arcBounds = new RectF( strokeWidth / 2, strokeWidth / 2, size - strokeWidth / 2, size - strokeWidth / 2);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(AppHelper.getColorCompat(getResources(), R.color.sensor_checkbox_btn_stroke));

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(AppHelper.getColorCompat(getResources(), R.color.pir_snapshot_count_down_text));
    }

    public final void setSweepAngle(float angle) {
        sweepAngle = angle;
        invalidate();
    }
}
