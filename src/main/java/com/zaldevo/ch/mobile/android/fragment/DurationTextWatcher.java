/*
 * Keeps the action's duration in step with the text field on every edit. Each edit converts the
 * full text with the menu's stored index, then refreshes the duration text through durationHtml.
 * The before and after callbacks do nothing.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.mobile.api.model.ScenarioAction;

final class DurationTextWatcher implements TextWatcher {

    private ScenarioDetailFragment fragment;
    private PopupMenu selector;
    private ScenarioAction action;
    private TextView valueText;

    DurationTextWatcher(final ScenarioDetailFragment fragment, final PopupMenu selector, final ScenarioAction action, final TextView valueText) {
        this.fragment = fragment;
        this.selector = selector;
        this.action = action;
        this.valueText = valueText;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // EMPTY
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // The whole text, even an empty or partial entry, goes to toSeconds as it is. The result
        // replaces the action's duration after every keystroke.
        final int duration = ScenarioUtils.toSeconds(s.toString(), selector.getSelectedIndex());
        action.setDuration(duration);
        valueText.setText(ScenarioUtils.durationHtml(fragment.getContext(), action));
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // EMPTY
    }
}
