package com.zaldevo.ch.mobile.android.widget;

import android.view.View;
import android.widget.CheckedTextView;

/**
 * Toggles checked state on a {@link CheckedTextView} when clicked.
 */
final class CheckedToggleListener implements View.OnClickListener {
    /**
     * Attach only to a CheckedTextView; any other view makes the cast throw.
     */
    @Override
    public void onClick(View view) {
        ((CheckedTextView)view).toggle();
    }
}
