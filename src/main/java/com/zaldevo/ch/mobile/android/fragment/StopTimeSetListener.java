/*
 * Receives the time picked in the dialog that ScheduleStopTimeClickListener opened. While the
 * fragment is visible, it stores the time as seconds from midnight in seconds[1] and as the
 * period's stop time, then refreshes the time text, the check box and the descriptions.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;

/**
 * Setting the chosen time from the time picker dialog.
 */
final class StopTimeSetListener implements TimePickerDialog.OnTimeSetListener
{
    private ScheduleStopTimeClickListener owner;

    /**
     * @param owner click listener that opened the dialog
     */
    StopTimeSetListener(ScheduleStopTimeClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute)
    {
        // Update if this fragment is visible still.
        if (owner.fragment.isVisible())
        {
            // For 22:30 this gives (22 * 60 + 30) * 60 = 81000. The largest value, for 23:59, is
            // 86340, well within int range.
            owner.seconds[1] = (hour * 60 + minute) * 60;
            owner.period.setStopAt(String.valueOf(owner.seconds[1]));
            // Hours and minutes below 10 get a leading zero, so 9:00 is shown as "09:00".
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
