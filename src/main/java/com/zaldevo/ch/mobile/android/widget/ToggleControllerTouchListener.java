/*
 * Touch listener that flips the controller on each ACTION_DOWN, hiding it when attached and
 * showing it otherwise, and returns true to consume every event on the view.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.MotionEvent;
import android.view.View;

final class ToggleControllerTouchListener implements View.OnTouchListener {
    private MediaControllerForTablet controller;

    ToggleControllerTouchListener(MediaControllerForTablet controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (controller.attachedToAnchor) {
                controller.hide();
            } else {
                controller.show();
            }
        }
        return true;
    }
}
