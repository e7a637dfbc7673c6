package com.zaldevo.ch.mobile.android.fragment;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

/**
 * The Class HeightAnimatorUpdateListener.
 */
final class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private HistoryFragment fragment;

    private LinearLayout.LayoutParams params;

    /**
     * Constructs a new HeightAnimatorUpdateListener with the specified fragment.
     *
     * @param historyFragment the specified fragment.
     * @param params the layout params to update.
     */
    HeightAnimatorUpdateListener(HistoryFragment historyFragment, LinearLayout.LayoutParams params) {
        super();
        this.fragment = historyFragment;
        this.params = params;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.animation.ValueAnimator.AnimatorUpdateListener#onAnimationUpdate(android.animation.ValueAnimator)
     */
    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        // The animator must produce Integer values or this cast fails. Setting the params again on
        // every frame makes the layout apply the new height.
        params.height = (Integer) animation.getAnimatedValue();
        fragment.notificationStackLayout.setLayoutParams(params);
    }
}
