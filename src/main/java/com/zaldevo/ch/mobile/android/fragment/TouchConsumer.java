/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumer implements View.OnTouchListener {
    TouchConsumer() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
