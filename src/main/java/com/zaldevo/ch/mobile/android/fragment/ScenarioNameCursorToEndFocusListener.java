package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.EditText;

import com.zaldevo.ch.mobile.android.util.UiUtils;

/**
 * OnFocus listener for the name-text field. Moves the cursor to the end of the
 * text when the field gains focus.
 * 
 * @param fragment
 *            Owner fragment.
 */
final class ScenarioNameCursorToEndFocusListener implements View.OnFocusChangeListener {

    /** Owner fragment. */
    private ScenarioNameFragment fragment;

    /**
     * @param fragment
     *            Owner fragment.
     */
    ScenarioNameCursorToEndFocusListener(ScenarioNameFragment fragment) {
        // The listener holds the fragment so it can reach its activity each time focus changes.
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The cursor is moved only when focus is gained and the activity calls for it; losing
        // focus does nothing.
        if (UiUtils.isAccessibilityTouchEnabled(fragment.activity) && hasFocus) {
            final EditText editText = (EditText) v;
            // Posting runs the move after this focus callback has returned, not inside it.
            editText.post(new ScenarioNameCursorToEndRunnable(editText));
        }
    }

}
