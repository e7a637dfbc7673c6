package com.zaldevo.ch.mobile.android.widget;

import android.view.animation.Interpolator;

/**
 * Interpolator which is used to animate object to easy out state
 *
 */
final class CubicEaseOutInterpolator implements Interpolator {
    /**
     * f(t) = 1 + (t - 1)^3. So 0 gives 0, 1 gives 1 and 0.5 gives 0.875; motion slows toward the
     * end.
     */
    @Override
    public final float getInterpolation(float input) {
        input = input - 1.0F;
        return 1.0F + input * (input * input);
    }
}
