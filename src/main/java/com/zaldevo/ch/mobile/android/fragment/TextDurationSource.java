/*
 * Computes the count from the edit text and the selector's current index through
 * ScenarioUtils.toSeconds. Both are read on each call, so the result follows the latest text and
 * pick.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.EditText;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;

final class TextDurationSource extends CountSource {

    private EditText editText;
    private PopupMenu selector;

    TextDurationSource(final ScenarioDetailFragment fragment, final EditText editText, final PopupMenu selector) {
        this.editText = editText;
        this.selector = selector;
    }

    @Override
    public int getCount() {
        final String text = editText.getText().toString();
        return ScenarioUtils.toSeconds(text, selector.getSelectedIndex());
    }
}
