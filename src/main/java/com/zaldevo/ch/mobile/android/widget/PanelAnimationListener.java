package com.zaldevo.ch.mobile.android.widget;

import android.view.View;
import android.view.animation.Animation;

/**
 * Set on the settle animation of a panel whose handle is hidden (tag View.INVISIBLE): the panel
 * is hidden again once it has settled.
 */
final class PanelAnimationListener implements Animation.AnimationListener {
    private PanelAnimationRunnable runnable;

    PanelAnimationListener(PanelAnimationRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        runnable.panel.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
