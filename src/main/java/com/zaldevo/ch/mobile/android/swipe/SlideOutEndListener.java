/*
 * Runs after slideOut has moved the view fully off to the left. It reports onSwipedOut, then
 * collapses the view's height to 1 pixel, with ResizeUpdateListener applying each frame and
 * ResetAnimatorListener restoring the view afterwards.
 */
package com.zaldevo.ch.mobile.android.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class SlideOutEndListener extends AnimatorListenerAdapter {

    private SwipeTouchListener touchListener;

    SlideOutEndListener(final SwipeTouchListener owner) {
        this.touchListener = owner;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        // Collapse the view's height
        final ViewGroup.LayoutParams layoutParams = touchListener.view.getLayoutParams();
        final int originalHeight = touchListener.view.getHeight();

        // This is reported before the collapse animation starts.
        touchListener.callbacks.onSwipedOut(touchListener.view, touchListener.token);

        final ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(touchListener.animationDuration);

        // The original height is read before the collapse, so the reset listener can restore it.
        animator.addListener(new ResetAnimatorListener(touchListener, layoutParams, originalHeight));
        animator.addUpdateListener(new ResizeUpdateListener(touchListener, layoutParams));

        animator.start();
    }
}
