/*
 * Runs animations backwards by mapping input t to |t - 1|, for example 0.25 to 0.75; no
 * deceleration is applied.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.animation.DecelerateInterpolator;

final class ReverseInterpolator extends DecelerateInterpolator
{
    @Override
    public final float getInterpolation(float input)
    {
        return Math.abs(input - 1);
    }
}
