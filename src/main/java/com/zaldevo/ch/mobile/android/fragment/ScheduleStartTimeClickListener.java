/*
 * Opens a 24-hour time picker preset to the start time held in seconds[0], and hands the result to
 * a StartTimeSetListener. That listener reads this class's package-private fields to update the
 * period, the time text, the check box and the description.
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
 * Handling the click on the start time in the
 * validity period of a scenario.
 */
final class ScheduleStartTimeClickListener implements View.OnClickListener
{
    /**
     * Supplies the activity and dialog theme here, and the visibility check in
     * StartTimeSetListener.
     */
    final ScenarioDetailFragment fragment;

    /** Seconds from midnight. */
    final int[] seconds;

    /**
     * Receives the new start time from StartTimeSetListener, as a string of seconds.
     */
    final ScenarioValidityPeriod period;
    final TextView timeText;
    final CheckBox checkBox;
    final TextView descriptionText;

    ScheduleStartTimeClickListener(ScenarioDetailFragment fragment, int[] seconds,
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
            fragment.datePickerTheme, new StartTimeSetListener(this),
            0, 0, true);

        // Update controls before showing dialog.
        dialog.updateTime(ScenarioUtils.hoursOf(seconds[0]),
            ScenarioUtils.minutesOf(seconds[0]));

        // Unlike the date pickers, the dialog title is not cleared before showing.
        UiUtils.showDialog(dialog);
    }


}
