/*
 * Applies each animated height of a collapse to the view held by a SwipeTouchListener.
 */
package com.zaldevo.ch.mobile.android.swipe;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class ResizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private SwipeTouchListener touchListener;

    private ViewGroup.LayoutParams layoutParams;

    ResizeUpdateListener(final SwipeTouchListener owner, final ViewGroup.LayoutParams lp) {
        this.touchListener = owner;
        this.layoutParams = lp;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // The owner's view is read on every frame, and the layout parameters are reused and
        // re-applied so that the height change takes effect.
        this.layoutParams.height = (Integer) animation.getAnimatedValue();
        touchListener.view.setLayoutParams(this.layoutParams);
    }
}
