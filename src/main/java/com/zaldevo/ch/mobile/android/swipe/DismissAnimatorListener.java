/*
 * Runs when SwipeDismissTouchListener's slide-out animation for a row finishes, and then collapses
 * that row's height from its current value down to 1 pixel over the owner's animation duration.
 * HeightUpdateListener applies each animated height, and DismissEndListener handles the end of the
 * collapse.
 */
package com.zaldevo.ch.mobile.android.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class DismissAnimatorListener extends AnimatorListenerAdapter {

    private SwipeDismissTouchListener owner;

    private View view;

    private int position;

    /**
     * The view and position are captured here because the touch listener clears its own downView
     * and downPosition as soon as ACTION_UP has been handled.
     */
    DismissAnimatorListener(final SwipeDismissTouchListener owner, final View view, final int position) {
        this.owner = owner;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        // Collapse the dismissed view's height
        final ViewGroup.LayoutParams lp = view.getLayoutParams();

        final int originalHeight = view.getHeight();

        final ValueAnimator valueAnimator = ValueAnimator.ofInt(originalHeight, 1).setDuration(owner.animationDuration);

        valueAnimator.addListener(new DismissEndListener(owner, originalHeight));
        valueAnimator.addUpdateListener(new HeightUpdateListener(lp, view));

        // The record must be queued before the collapse can end, because DismissEndListener reads
        // this list once the owner's animation counter reaches zero.
        owner.pendingDismisses.add(new PendingDismiss(this.position, this.view));

        valueAnimator.start();
    }

}
