/*
 * Runs after SwipeTouchListener has animated its view fully off to one side. It first reports the
 * swipe to the client, then collapses the view's height to 1 pixel. ResizeUpdateListener applies
 * each frame and ResetAnimatorListener restores the view afterwards.
 */
package com.zaldevo.ch.mobile.android.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class FlingEndListener extends AnimatorListenerAdapter {

    private SwipeTouchListener touchListener;

    FlingEndListener(final SwipeTouchListener owner) {
        touchListener = owner;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        // Collapse the view's height
        final ViewGroup.LayoutParams layoutParams = touchListener.view.getLayoutParams();
        final int originalHeight = touchListener.view.getHeight();

        // The client is told before the collapse starts, while the view still has its original
        // height.
        touchListener.callbacks.onSwipedOut(touchListener.view, touchListener.token);

        final ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(touchListener.animationDuration);

        // The original height is captured before animating, so the reset can restore it once the
        // collapse ends.
        animator.addListener(new ResetAnimatorListener(touchListener, layoutParams, originalHeight));
        animator.addUpdateListener(new ResizeUpdateListener(touchListener, layoutParams));

        animator.start();
    }
}
