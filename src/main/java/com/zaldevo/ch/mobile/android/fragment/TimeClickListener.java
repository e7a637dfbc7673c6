package com.zaldevo.ch.mobile.android.fragment;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.ScenarioValidityPeriod;

/**
 * Handling the click on a time in the
 * validity period of a scenario.
 */
final class TimeClickListener implements View.OnClickListener
{
    /**
     * Also handed to EventTimeSetListener through this listener, which reads these
     * package-private fields.
     */
    final ScenarioDetailFragment fragment;
    final ScenarioValidityPeriod period;
    final TextView timeText;
    final TextView descriptionText;

    /**
     * Unlike ScheduleStartTimeClickListener there is no seconds array or check box; the time is read from
     * period on each click.
     */
    TimeClickListener(ScenarioDetailFragment fragment, ScenarioValidityPeriod period,
                      TextView timeText, TextView descriptionText)
    {
        this.fragment = fragment;
        this.period = period;
        this.timeText = timeText;
        this.descriptionText = descriptionText;
    }

    /**
     * Show time picker dialog.
     */
    @Override
    public final void onClick(View v)
    {
        // Create dialog before setting time.
        TimePickerDialog dialog = new TimePickerDialog(fragment.activity,
            fragment.datePickerTheme, new EventTimeSetListener(this),
            0, 0, true);

        // Update controls before showing dialog.
        dialog.updateTime(ScenarioUtils.hoursOf(ScenarioDetailFragment.startSeconds(period)),
            ScenarioUtils.minutesOf(ScenarioDetailFragment.startSeconds(period)));

        // The picker shows period's current value, since getPeriodSeconds is called per click; the
        // constructor's 0, 0 is overwritten.
        UiUtils.showDialog(dialog);
    }
}
