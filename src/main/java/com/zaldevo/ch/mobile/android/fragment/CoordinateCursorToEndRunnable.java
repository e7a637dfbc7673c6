package com.zaldevo.ch.mobile.android.fragment;

import android.widget.EditText;

/**
 * The Class CoordinateCursorToEndRunnable. Moves the cursor to the end of the text.
 */
final class CoordinateCursorToEndRunnable implements Runnable {

    /** The editText CoordinateCursorToEndRunnable. */
    private EditText editText;

    /**
     * Constructs a new CoordinateCursorToEndRunnable with the specified editText.
     * 
     * @param editText the edit text.
     */
    CoordinateCursorToEndRunnable(final EditText editText) {
        super();
        this.editText = editText;
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // Start and end are both the text length, so nothing is selected and the cursor sits after
        // the last character; an empty field puts it at 0.
        editText.setSelection(editText.getText().length());
    }
}
