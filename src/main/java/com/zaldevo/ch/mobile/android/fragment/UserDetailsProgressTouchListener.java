/*
 * Touch handler for the progress overlay: it calls performClick on every event, then consumes the
 * event only while the overlay is visible.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;

final class UserDetailsProgressTouchListener implements View.OnTouchListener {

    private UserDetailsFragment fragment = null;

    UserDetailsProgressTouchListener(UserDetailsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        v.performClick();

        return fragment.progressBar.getVisibility() == View.VISIBLE;
    }
}
