package com.zaldevo.ch.mobile.android.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The Class AnimatorEndHideListener.
 */
final class AnimatorEndHideListener extends AnimatorListenerAdapter {

    /** The historyFragment AnimatorEndHideListener. */
    private HistoryFragment fragment;

    /**
     * Constructs a new AnimatorEndHideListener with the specified fragment.
     * 
     * @param fragment
     *            the specified fragment.
     */
    AnimatorEndHideListener(final HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.animation.AnimatorListenerAdapter#onAnimationEnd(android.animation.Animator)
     */
    @Override
    public void onAnimationEnd(final Animator animation) {
        // The stack is hidden only after the animation, so it stays visible while it animates.
        // AnimatorListenerAdapter also calls this when the animator is cancelled.
        this.fragment.notificationStackLayout.setVisibility(View.GONE);
    }
}
