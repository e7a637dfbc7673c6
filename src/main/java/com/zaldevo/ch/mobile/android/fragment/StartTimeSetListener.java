/*
 * Receives the time picked in the dialog that ScheduleStartTimeClickListener opened. While the
 * fragment is visible, it stores the time as seconds from midnight in both the shared array and
 * the period, then updates the time text, the check box and the descriptions.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;

/**
 * Setting the chosen time from the time picker dialog.
 */
final class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener
{
    private ScheduleStartTimeClickListener owner;

    StartTimeSetListener(ScheduleStartTimeClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute)
    {
        // Update if this fragment is visible still.
        if (owner.fragment.isVisible())
        {
            // For 7:05 this gives (7 * 60 + 5) * 60 = 25500. The picker offers no seconds, so the
            // value is always a whole number of minutes.
            owner.seconds[0] = (hour * 60 + minute) * 60;
            owner.period.setStartAt(String.valueOf(owner.seconds[0]));
            // Single digits get a leading zero: 7:05 becomes "07:05", while 14:30 stays "14:30".
            String text = (hour >= 10 ? hour : "0" + hour) + ":"
                + (minute >= 10 ? minute : "0" + minute);
            owner.timeText.setText(text);
            owner.checkBox.setChecked(false);
            owner.descriptionText.setText(ScenarioUtils.scheduleHtml
                    (owner.fragment.getContext(), ScenarioDetailFragment.scenario));
            owner.descriptionText.setContentDescription(ScenarioUtils.validityHtml
                (owner.fragment.getContext(), ScenarioDetailFragment.scenario, false));
        }
    }
}
