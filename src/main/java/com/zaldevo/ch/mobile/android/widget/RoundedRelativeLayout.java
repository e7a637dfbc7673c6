/*
 * Only the children are clipped. dispatchDraw builds a rounded-rectangle path over the view's
 * current size and clips the canvas to it. The layout's own background is drawn before
 * dispatchDraw and so keeps square corners.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose children are cut to a rectangle with rounded corners.
 */
public class RoundedRelativeLayout extends RelativeLayout {
    private float radius = 0;
    /**
     * The path and the rectangle are reused on every draw rather than allocated each frame.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the corner radius in dp; 0 gives square corners.
     */
    public final void setRadius(Context context, int radiusDp) {
        // Converts dp to pixels with the screen density: 8 dp at density 2.0 gives a radius of 16
        // px.
        radius = radiusDp * context.getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (radius > 0) {
            clipPath.reset();
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            // Saving before the clip and restoring after keeps the clip from reaching whatever is
            // drawn next on the same canvas.
            canvas.save();
            canvas.clipPath(clipPath);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }
}
