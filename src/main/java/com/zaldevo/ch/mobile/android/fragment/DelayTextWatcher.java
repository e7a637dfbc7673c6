/*
 * Keeps the action's delay in step with the text field on every edit. Each edit converts the full
 * text with the menu's stored index and refreshes the action's summary. The before and after
 * callbacks do nothing.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.mobile.api.model.ScenarioAction;

final class DelayTextWatcher implements TextWatcher {

    private ScenarioDetailFragment fragment;
    private PopupMenu selector;
    private ScenarioAction action;
    private TextView valueText;
    private int position;

    DelayTextWatcher(final ScenarioDetailFragment fragment, final PopupMenu selector, final ScenarioAction action, final TextView valueText,
                     final int position) {
        this.fragment = fragment;
        this.selector = selector;
        this.action = action;
        this.valueText = valueText;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // EMPTY
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // s holds the field's entire current contents, not just the changed part. The index is
        // whatever DelayItemClickListener last stored, so the unit stays fixed while the user
        // types.
        final int delay = ScenarioUtils.toSeconds(s.toString(), selector.getSelectedIndex());
        action.setDelay(delay);
        // position picks which action of the static scenario actionHtml describes, and the
        // fragment's blockedActionTypes are passed through unchanged.
        valueText.setText(ScenarioUtils.actionHtml(fragment.getContext(), ScenarioDetailFragment.scenario, ScenarioDetailFragment.customerDevices,
                position, fragment.blockedActionTypes));
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // EMPTY
    }
}
