package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the top menu before a show animation and hides it only after a hide animation ends, so it
 * stays visible while sliding.
 */
final class PanelAnimationListener implements Animation.AnimationListener {

    private CameraMosaicFragment panel;
    private int visibility;

    PanelAnimationListener(final CameraMosaicFragment panel, final int visibility) {
        this.panel = panel;
        this.visibility = visibility;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        if (visibility == View.VISIBLE) {
            panel.topMenuLayout.setVisibility(visibility);
        } else {
            // The popup menu may be null, but mosaicGrid is dismissed without a check.
            if (panel.popupMenu != null) {
                panel.popupMenu.dismiss();
            }
            panel.mosaicGrid.hidePopupMenu();
        }
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        if (visibility != View.VISIBLE) {
            panel.topMenuLayout.setVisibility(visibility);
            if (panel.popupMenu != null) {
                panel.popupMenu.dismiss();
            }
            panel.mosaicGrid.hidePopupMenu();
        } else {
            // Removing first leaves a single pending message 4, due 5000 ms after the panel
            // finishes showing.
            panel.handler4.removeMessages(4);
            panel.handler4.sendEmptyMessageDelayed(4, 5000);
        }
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
        // EMPTY
    }
}
