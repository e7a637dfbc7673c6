package com.zaldevo.ch.mobile.android.fragment;

import android.widget.EditText;

/**
 * Runnable for moving the cursor to the end of the text in the given
 * edit-text.
 */
final class ScenarioNameCursorToEndRunnable implements Runnable {

    /** Edit-text widget whose cursor should be moved. */
    private EditText editText;

    /**
     * Creates a new runnable for moving the cursor to the end of the text in
     * the given edit-text.
     * 
     * @param editText
     *            Edit-text widget whose cursor should be moved.
     */
    ScenarioNameCursorToEndRunnable(EditText editText) {
        // The runnable holds the widget until it runs on the UI thread.
        this.editText = editText;
    }

    @Override
    public final void run() {
        // The caret goes after the last character; on empty text it goes to position 0.
        editText.setSelection(editText.getText().length());
    }

}
