/*
 * Opens the listener's dropdown, anchored to the saved view, when run; DropdownClickListener posts
 * it with a 250 ms delay.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class DelayedClickRunnable implements Runnable {

    private View view;
    private DropdownClickListener clickListener;

    DelayedClickRunnable(final DropdownClickListener clickListener, final View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    public void run() {
        this.clickListener.dropdown.show(this.view);
    }
}
