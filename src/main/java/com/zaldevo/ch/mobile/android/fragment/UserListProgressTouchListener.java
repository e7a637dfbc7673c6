/*
 * Touch handler set on the user list's progress bar in UserListFragment.onCreateView. Its result
 * depends on the bar's visibility, read fresh on every event.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;

final class UserListProgressTouchListener implements View.OnTouchListener {
    private UserListFragment fragment;

    UserListProgressTouchListener(UserListFragment f) {
        this.fragment = f;
    }

    // Consumes touches while the progress bar is shown.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // performClick runs for every event, whether or not the touch is then consumed.
        v.performClick();
        return this.fragment.progressBar.getVisibility() == View.VISIBLE;
    }
}
