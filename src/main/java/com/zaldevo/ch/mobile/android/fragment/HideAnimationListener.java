package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.animation.Animation;

/**
 * The Class HideAnimationListener.
 */
final class HideAnimationListener implements Animation.AnimationListener {

    /** The owner HideAnimationListener. */
    private MarkerDragHandler owner;

    /**
     * Constructs a new HideAnimationListener with the specified owner.
     * 
     * @param markerDragHandler
     *            the specified owner.
     */
    HideAnimationListener(final MarkerDragHandler markerDragHandler) {
        super();
        this.owner = markerDragHandler;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.view.animation.Animation.AnimationListener#onAnimationStart(android.view.animation.Animation)
     */
    @Override
    public void onAnimationStart(final Animation animation) {
        // intentionally empty.

    }

    /**
     * {@inheritDoc}
     * 
     * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
     */
    @Override
    public void onAnimationEnd(final Animation animation) {
        // Runs after the shrink animation from onMarkerDragEnd finishes, so the distance label
        // stays on screen while it animates. GONE, unlike INVISIBLE, also frees its space in the
        // layout.
        owner.owner.markerValueView.setVisibility(View.GONE);
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.view.animation.Animation.AnimationListener#onAnimationRepeat(android.view.animation.Animation)
     */
    @Override
    public void onAnimationRepeat(final Animation animation) {
        // intentionally empty.

    }
}
