/*
 * Receives the date picked in the dialog that StartDateClickListener opened. If the fragment is
 * still visible, it writes the date into that listener's calendar and the period's start date,
 * shows it formatted, unchecks the check box, and refreshes the schedule description and its
 * content description.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;

/**
 * Setting the chosen date from the date picker dialog.
 */
final class StartDateSetListener implements DatePickerDialog.OnDateSetListener
{
    private StartDateClickListener owner;

    StartDateSetListener(StartDateClickListener owner)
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
            // DatePicker months are zero-based, matching Calendar.set, so no adjustment is needed.
            // Updating the shared calendar presets the next dialog.
            owner.calendar.set(year, month, day);
            owner.period.setStartDate(owner.calendar.getTime());
            owner.dateText.setText(ScenarioUtils.formatDate(owner.fragment.activity, year, month, day));
            owner.checkBox.setChecked(false);
            owner.descriptionText.setText(ScenarioUtils.scheduleHtml
                    (owner.fragment.getContext(), ScenarioDetailFragment.scenario));
            owner.descriptionText.setContentDescription(ScenarioUtils.validityHtml
                (owner.fragment.getContext(), ScenarioDetailFragment.scenario, false));
        }
    }
}
