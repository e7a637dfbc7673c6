/*
 * Applies each animated integer height to a view's layout parameters, one animation frame at a
 * time.
 */
package com.zaldevo.ch.mobile.android.swipe;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private ViewGroup.LayoutParams lp;

    private View view;

    HeightUpdateListener(final ViewGroup.LayoutParams layoutParams, final View view) {
        this.lp = layoutParams;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animator) {
        // The value is an Integer because the animator driving this listener is built with
        // ValueAnimator.ofInt.
        lp.height = (Integer) animator.getAnimatedValue();
        view.setLayoutParams(lp);
    }
}
