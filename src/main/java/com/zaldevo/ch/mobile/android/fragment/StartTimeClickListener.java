package com.zaldevo.ch.mobile.android.fragment;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.ScenarioValidityPeriod;

/**
 * Starting time click listener.
 * 
 * @param fragment
 *            Fragment for accessing theme.
 * @param validityPeriod
 *            Validity data for scenario creation.
 * @param startTimeText
 *            Text shown for starting time.
 * @param summaryText
 *            Text shown as summary of this scenario.
 */
final class StartTimeClickListener implements View.OnClickListener {

    /** Fragment for accessing theme. */
    final ScenarioDetailFragment fragment;

    /** Validity data for scenario creation. */
    final ScenarioValidityPeriod validityPeriod;

    /** Text shown for starting time. */
    final TextView startTimeText;

    /** Text shown as summary of this scenario. */
    final TextView summaryText;

    StartTimeClickListener(ScenarioDetailFragment fragment,
            ScenarioValidityPeriod validityPeriod,
            TextView startTimeText,
            TextView summaryText) {
        this.fragment = fragment;
        this.validityPeriod = validityPeriod;
        this.startTimeText = startTimeText;
        this.summaryText = summaryText;
    }

    @Override
    public final void onClick(View v) {
        // The 0:00 given here is replaced at once by updateTime. The last argument selects the
        // 24-hour view.
        final TimePickerDialog dialog = new TimePickerDialog(fragment.activity,
                fragment.datePickerTheme,
                new StartTimePickerListener(this),
                0,
                0,
                true);
        // The picker opens at the default start time, which is computed once per field from the
        // same period.
        dialog.updateTime(ScenarioUtils.hoursOf(ScenarioDetailFragment.startSeconds(validityPeriod)),
                ScenarioUtils.minutesOf(ScenarioDetailFragment.startSeconds(validityPeriod)));

        // The new start is stored only through StartTimePickerListener when the user sets a time.
        UiUtils.showDialog(dialog);
    }
}
