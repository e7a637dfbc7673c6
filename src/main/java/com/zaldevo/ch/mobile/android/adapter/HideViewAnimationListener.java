package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the faded-out view once its animation ends. INVISIBLE keeps its place, where the view
 * faded in instead is shown.
 */
final class HideViewAnimationListener implements Animation.AnimationListener {
    private View view;

    HideViewAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
