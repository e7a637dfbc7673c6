/*
 * Grows a view from zero height to a target height while fading it in, setting its layout height
 * and alpha on each frame. The duration scales with the target height.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ExpandAnimation extends Animation
{
    private View view;
    private int startHeight;
    private int targetHeight;

    ExpandAnimation(UserDetailsFragment fragment, View view, int height)
    {
        this(view, 0, height);
    }

    private ExpandAnimation(View view, int startHeight, int targetHeight)
    {
        this.view = view;
        this.targetHeight = targetHeight;
        this.startHeight = 0;
        // The startHeight argument is not used, so growth always starts at 0. Duration is 0.3 ms
        // per pixel with integer division: a target of 400 gives 300*400/1000 = 120 ms.
        this.setDuration(300 * targetHeight / 1000);
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation)
    {
        this.view.setAlpha(interpolatedTime);
        // Height is linear in interpolated time, so 0.5 of a 400 target gives 200; requestLayout
        // makes the new height take effect.
        this.view.getLayoutParams().height = (int) (this.startHeight + this.targetHeight * interpolatedTime);
        this.view.requestLayout();
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight)
    {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public final boolean willChangeBounds()
    {
        return true;
    }

}
