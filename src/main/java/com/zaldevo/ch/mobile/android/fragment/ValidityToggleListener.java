package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.mellano.ch.api.model.ScenarioValidityPeriod;

/**
 * On/Off toggle button listener for the validity of this scenario.
 * 
 * @param fragment
 *            Fragment that is needed to access its data.
 * @param waitTimePart
 *            Layout shown while the toggle is on.
 * @param validityPeriod
 *            Validity data for scenario creation.
 * @param timeContaner
 *            Holds wait and until data.
 * @param scenarioSummary
 *            Summary text.
 */
final class ValidityToggleListener 
    implements CompoundButton.OnCheckedChangeListener {

    /** Fragment that is needed to access its data. */
    private ScenarioDetailFragment fragment;

    /** Layout shown while the toggle is on. */
    private View waitTimePart;

    /** Validity data for scenario creation. */
    private ScenarioValidityPeriod validityPeriod;

    /** Holds wait and until data. */
    private View timeContainer;

    /** Summary text. */
    private TextView summaryText;

    ValidityToggleListener(ScenarioDetailFragment fragment,
            View waitTimePart,
            ScenarioValidityPeriod validityPeriod,
            View timeContaner,
            TextView scenarioSummary) {
        this.fragment = fragment;
        this.waitTimePart = waitTimePart;
        this.validityPeriod = validityPeriod;
        this.timeContainer = timeContaner;
        this.summaryText = scenarioSummary;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        // The layout is shown only while the toggle is on, and the non-event flag follows the
        // toggle.
        waitTimePart
                .setVisibility(isChecked ? View.VISIBLE : View.GONE);
        validityPeriod.setNonEvent(isChecked);

        if (isChecked) {
            // Start is written before the stop default is computed from the same period, so the
            // stop default already sees the new start.
            validityPeriod.setStartAt(String
                    .valueOf(ScenarioDetailFragment.startSeconds(validityPeriod)));
            validityPeriod.setStopAt(String
                    .valueOf(ScenarioDetailFragment.stopSeconds(validityPeriod)));
        } else {

            /** Reset wait and until time */
            validityPeriod.setStartAt("-1");
            // Both times are reset to "-1" before the labels are filled, so the labels show
            // whatever defaults getDefault*Seconds gives for a reset period.
            validityPeriod.setStopAt("-1");
            TextView waitTextView = (TextView) timeContainer
                    .findViewById(R.id.scenario_event_setting_dialog_wait_time);
            waitTextView.setText(ScenarioUtils
                    .formatSeconds(ScenarioDetailFragment.startSeconds(validityPeriod)));

            TextView untilTextView = (TextView) timeContainer
                    .findViewById(R.id.scenario_event_setting_dialog_until_time);
            untilTextView.setText(ScenarioUtils
                    .formatSeconds(ScenarioDetailFragment.stopSeconds(validityPeriod)));
        }
        // The summary is rebuilt in both branches, after the period has changed.
        summaryText.setText(ScenarioUtils.eventHtml(fragment.getContext(),
                ScenarioDetailFragment.scenario, ScenarioDetailFragment.customerDevices));
    }

}
