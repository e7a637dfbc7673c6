package com.zaldevo.ch.mobile.android.fragment;

import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.mobile.api.model.ScenarioAction;

/**
 * Mirrors the seek bar progress into the action state as a decimal string and redraws the summary
 * for the action at position.
 */
final class SeekProgressListener implements SeekBar.OnSeekBarChangeListener {

    private ScenarioDetailFragment fragment;
    private ScenarioAction action;
    private TextView valueText;
    private int position;
    private PopupMenu selector;

    SeekProgressListener(final ScenarioDetailFragment fragment, final ScenarioAction action, final TextView valueText, final int position,
                         final PopupMenu selector) {
        this.fragment = fragment;
        this.action = action;
        this.valueText = valueText;
        this.position = position;
        this.selector = selector;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {

        // Runs for programmatic changes as well, since fromUser is not checked; progress 35
        // becomes state "35".
        action.setState(String.valueOf(progress));
        valueText.setText(ScenarioUtils.actionHtml(fragment.getContext(), ScenarioDetailFragment.scenario, ScenarioDetailFragment.customerDevices,
                position, fragment.blockedActionTypes));
        // The popup is closed on every progress change.
        selector.dismiss();

    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
        // EMPTY
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // EMPTY
    }
}
