package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Shows the listener's dropdown anchored to the clicked view, once the 250 ms delay has passed.
 */
final class DelayedClickRunnable implements Runnable {

    private View view;
    private DropdownClickListener clickListener;

    DelayedClickRunnable(final DropdownClickListener paramDropdownClickListener, final View paramView) {
        this.clickListener = paramDropdownClickListener;
        this.view = paramView;
    }

    public void run() {
        this.clickListener.dropdown.show(this.view);
    }
}
