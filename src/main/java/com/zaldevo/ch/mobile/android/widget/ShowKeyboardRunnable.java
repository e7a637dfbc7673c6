package com.zaldevo.ch.mobile.android.widget;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows the virtual keyboard with focus on an {@link EditText} input
 * when the {@link #run()} method is called.
 */
final class ShowKeyboardRunnable implements Runnable {

    /**
     * Meant to be posted with a delay; showSoftInput can be ignored while the target is not yet
     * attached or focused.
     */
    private Activity activity;
    private EditText text;

    /**
     * Constructor.
     *
     * @param activity          the parent {@link Activity}.
     * @param text              the target {@link EditText}
     */
    ShowKeyboardRunnable(Activity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Flags of 0 request an explicit show; the result is not checked.
        imm.showSoftInput(text, 0);
    }

}
