package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.animation.Animation;

/**
 * Showing the right panel (VISIBLE) takes effect when the animation starts, so the panel is
 * seen animating in. Any other visibility is applied only when the animation ends.
 */
final class VisibilityAnimationListener implements Animation.AnimationListener {
    private DeviceListFragment owner;
    private int visibility;

    VisibilityAnimationListener(DeviceListFragment deviceListFragment, int visibility) {
        this.owner = deviceListFragment;
        this.visibility = visibility;
    }

    public final void onAnimationEnd(Animation animation) {
        // The panel is re-enabled after every animation, whatever the target visibility.
        owner.rightPanel.setEnabled(true);
        if (this.visibility != View.VISIBLE) {
            owner.rightPanel.setVisibility(this.visibility);
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        if (this.visibility == View.VISIBLE) {
            owner.rightPanel.setVisibility(this.visibility);
        }
    }
}
