package com.zaldevo.ch.mobile.android.fragment;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.ScenarioValidityPeriod;

/**
 * Stopping time click listener.
 * 
 * @param fragment
 *            Fragment for accessing theme.
 * @param validityPeriod
 *            Validity data for scenario creation.
 * @param stopTimeText
 *            Text shown for stopping time.
 * @param summaryText
 *            Text shown as summary of this scenario.
 */
final class StopTimeClickListener implements View.OnClickListener {

    /** Fragment for accessing theme. */
    final ScenarioDetailFragment fragment;

    /** Validity data for scenario creation. */
    final ScenarioValidityPeriod validityPeriod;

    /** Text shown for stopping time. */
    final TextView stopTimeText;

    /** Text shown as summary of this scenario. */
    final TextView summaryText;

    /**
     * @param fragment
     *            Fragment for accessing theme.
     * @param validityPeriod
     *            Validity data for scenario creation.
     * @param stopTimeText
     *            Text shown for stopping time.
     * @param summaryText
     *            Text shown as summary of this scenario.
     */
    StopTimeClickListener(ScenarioDetailFragment fragment,
            ScenarioValidityPeriod validityPeriod,
            TextView stopTimeText,
            TextView summaryText) {
        this.fragment = fragment;
        this.validityPeriod = validityPeriod;
        this.stopTimeText = stopTimeText;
        this.summaryText = summaryText;
    }

    @Override
    public final void onClick(View v) {
        // The 0:00 here is only a placeholder start, because updateTime sets the real time right
        // after. The last argument selects the 24-hour view.
        final TimePickerDialog dialog = new TimePickerDialog(fragment.activity,
                fragment.datePickerTheme,
                new StopTimePickerListener(this),
                0,
                0,
                true);
        // The picker opens at the default stop time, and getDefaultStopSeconds is called once for
        // the hour and once for the minutes.
        dialog.updateTime(ScenarioUtils.hoursOf(ScenarioDetailFragment.stopSeconds(validityPeriod)),
                ScenarioUtils.minutesOf(ScenarioDetailFragment.stopSeconds(validityPeriod)));

        // Nothing is stored here; the stop time changes only when StopTimePickerListener receives
        // a time.
        UiUtils.showDialog(dialog);
    }
}
