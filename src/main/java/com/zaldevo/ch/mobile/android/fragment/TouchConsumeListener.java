/*
 * Consumes every touch by returning true, so the view's own touch handling never runs.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumeListener implements View.OnTouchListener {
    public final boolean onTouch(View v, MotionEvent event){
        return true;
    }
}
