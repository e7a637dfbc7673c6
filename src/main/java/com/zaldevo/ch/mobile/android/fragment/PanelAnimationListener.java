/*
 * Ties CameraMosaicFragment's top menu to a show or hide animation. When showing, the menu becomes
 * visible at the start so it animates in, and handler message 4 is rescheduled at the end. When
 * hiding, popups close at the start and the menu is hidden only at the end, so it stays visible
 * while it animates out.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.animation.Animation;

final class PanelAnimationListener implements Animation.AnimationListener {

    private CameraMosaicFragment fragment;
    private int visibility;

    PanelAnimationListener(final CameraMosaicFragment fragment, final int visibility) {
        this.fragment = fragment;
        this.visibility = visibility;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        if (visibility == View.VISIBLE) {
            fragment.topMenuLayout.setVisibility(visibility);
        } else {
            if (fragment.popupMenu != null) {
                fragment.popupMenu.dismiss();
            }
            fragment.mosaicGrid.hidePopupMenu();
        }
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        if (visibility != View.VISIBLE) {
            fragment.topMenuLayout.setVisibility(visibility);
            // Closing popups again at the end catches any popup opened during the animation.
            if (fragment.popupMenu != null) {
                fragment.popupMenu.dismiss();
            }
            fragment.mosaicGrid.hidePopupMenu();
        } else {
            // Removing first keeps a single pending message 4, so each show restarts the 5000 ms
            // delay rather than queueing another.
            fragment.handler4.removeMessages(4);
            fragment.handler4.sendEmptyMessageDelayed(4, 5000);
        }
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
        // EMPTY
    }
}
