/*
 * Opens a 24-hour time picker preset to the stop time held in seconds[1], and passes the chosen
 * time to a StopTimeSetListener. That listener writes it back through this class's package-private
 * fields.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.ScenarioValidityPeriod;

/**
 * Handling the click on the stop time in the
 * validity period of a scenario.
 */
final class ScheduleStopTimeClickListener implements View.OnClickListener
{
    final ScenarioDetailFragment fragment;
    /**
     * Seconds from midnight. Only index 1 is read here and written by StopTimeSetListener; index 0
     * is left untouched.
     */
    final int[] seconds;

    /**
     * Receives the stop time as a string of seconds.
     */
    final ScenarioValidityPeriod period;
    final TextView timeText;
    final CheckBox checkBox;
    final TextView descriptionText;

    ScheduleStopTimeClickListener(ScenarioDetailFragment fragment, int[] seconds,
                           ScenarioValidityPeriod period, TextView timeText,
                           CheckBox checkBox, TextView descriptionText)
    {
        this.fragment = fragment;
        this.seconds = seconds;
        this.period = period;
        this.timeText = timeText;
        this.checkBox = checkBox;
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
            fragment.datePickerTheme, new StopTimeSetListener(this),
            0, 0, true);

        // Update controls before showing dialog.
        dialog.updateTime(ScenarioUtils.hoursOf(seconds[1]),
            ScenarioUtils.minutesOf(seconds[1]));

        // As with the start time picker, no title change is made before showing.
        UiUtils.showDialog(dialog);
    }
}
