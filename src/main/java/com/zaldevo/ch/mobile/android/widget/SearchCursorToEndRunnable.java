/*
 * Places the cursor of the given EditText after its last character when run; SearchFocusListener
 * posts it to the field instead of calling it inline.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.widget.EditText;

final class SearchCursorToEndRunnable implements Runnable {
    private EditText text;

    SearchCursorToEndRunnable(EditText text) {
        this.text = text;
    }

    @Override
    public final void run() {
        this.text.setSelection(this.text.getText().length());
    }
}
