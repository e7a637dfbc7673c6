/*
 * Receives the date picked in the dialog that EndDateClickListener opened, and writes it back
 * through that listener's package-private fields. It updates the calendar, the period's end date,
 * the date text, the check box and the schedule description, but only while the fragment is still
 * visible.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;

/**
 * Setting the chosen date from the date picker dialog.
 */
final class EndDateSetListener implements DatePickerDialog.OnDateSetListener
{
    private EndDateClickListener owner;

    /**
     * @param owner click listener that opened the dialog
     */
    EndDateSetListener(EndDateClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month,
                          int day)
    {
        // Update if this fragment is visible still.
        if (owner.fragment.isVisible())
        {
            // DatePicker months are zero-based, like Calendar's, so the picked values go straight
            // in. Keeping this calendar updated makes the next dialog open at this date.
            owner.calendar.set(year, month, day);
            owner.period.setEndDate(owner.calendar.getTime());
            owner.dateText.setText(ScenarioUtils.formatDate(owner.fragment.activity, year, month, day));
            owner.checkBox.setChecked(false);
            owner.descriptionText.setText(ScenarioUtils.scheduleHtml
                    (owner.fragment.getContext(), ScenarioDetailFragment.scenario));
            owner.descriptionText.setContentDescription(ScenarioUtils.validityHtml
                (owner.fragment.getContext(), ScenarioDetailFragment.scenario, false));
        }
    }
}
