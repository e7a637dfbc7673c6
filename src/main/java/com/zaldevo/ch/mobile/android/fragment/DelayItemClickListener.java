/*
 * Handles a pick in the delay menu. It records the index, converts the edit text with that index
 * through ScenarioUtils.toSeconds, and stores the result as the action's delay. It then refreshes
 * the summary of the action at position and closes the menu. DelayTextWatcher runs the same
 * conversion when the text changes instead of the index.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.mobile.api.model.ScenarioAction;

final class DelayItemClickListener implements AdapterView.OnItemClickListener {

    private ScenarioDetailFragment fragment;
    private PopupMenu selector;
    private EditText editText;
    private ScenarioAction action;
    private TextView valueText;
    private int position;

    DelayItemClickListener(final ScenarioDetailFragment fragment, final PopupMenu selector, final EditText editText,
                           final ScenarioAction action, final TextView valueText, final int position) {
        this.fragment = fragment;
        this.selector = selector;
        this.editText = editText;
        this.action = action;
        this.valueText = valueText;
        this.position = position;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int index, final long id) {
        // Storing the index first matters because DelayTextWatcher reads getSelectedIndex, so
        // later typing is converted with this pick.
        selector.setSelectedIndex(index);

        final String text = editText.getText().toString();
        // The new index is used here directly, together with the text as it stands at the moment
        // of the pick.
        final int delay = ScenarioUtils.toSeconds(text, index);

        action.setDelay(delay);

        valueText.setText(ScenarioUtils.actionHtml(fragment.getContext(), ScenarioDetailFragment.scenario, ScenarioDetailFragment.customerDevices,
                position, fragment.blockedActionTypes));
        selector.dismiss();
    }
}
