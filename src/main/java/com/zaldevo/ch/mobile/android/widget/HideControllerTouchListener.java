/*
 * Touch listener that hides an attached controller on ACTION_DOWN and returns false, so the touch
 * is not consumed and the view's other touch handling still runs.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.MotionEvent;
import android.view.View;

final class HideControllerTouchListener implements View.OnTouchListener {
    private MediaControllerForTablet controller;

    HideControllerTouchListener(MediaControllerForTablet controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && controller.attachedToAnchor) {
            controller.hide();
        }
        return false;
    }
}
