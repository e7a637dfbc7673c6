/*
 * Sets the given button's text to the string captured at construction each time it runs.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.Button;

final class SetButtonTextRunnable implements Runnable {
    private Button button;
    private String text;

    SetButtonTextRunnable(Button button, String str) {
        this.button = button;
        this.text = str;
    }

    public final void run() {
        button.setText(this.text);
    }
}
