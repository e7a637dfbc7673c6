/*
 * Sets the given button's text to the caption captured at construction each time it runs.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.Button;

final class SetButtonCaptionRunnable implements Runnable {
    private Button button;
    private String caption;

    SetButtonCaptionRunnable(Button button, String str) {
        this.button = button;
        this.caption = str;
    }

    public final void run() {
        button.setText(this.caption);
    }
}
