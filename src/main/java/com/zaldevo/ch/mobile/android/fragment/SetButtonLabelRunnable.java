/*
 * Sets the given button's text to the label captured at construction each time it runs.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.Button;

final class SetButtonLabelRunnable implements Runnable {
    private Button button;
    private String label;

    SetButtonLabelRunnable(Button button, String str) {
        this.button = button;
        this.label = str;
    }

    public final void run() {
        button.setText(this.label);
    }
}
