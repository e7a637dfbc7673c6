package com.zaldevo.ch.mobile.android.fragment;

import android.app.DatePickerDialog;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.ScenarioValidityPeriod;

import java.util.Calendar;

/**
 * Handling the click on the end date in the
 * validity period of a scenario.
 */
final class EndDateClickListener implements View.OnClickListener
{
    final ScenarioDetailFragment fragment;
    /**
     * Holds the current end date and is changed in place by EndDateSetListener. Calendar.MONTH is
     * zero-based, as DatePickerDialog expects, so no offset is applied.
     */
    final Calendar calendar;
    final ScenarioValidityPeriod period;
    final TextView dateText;
    final CheckBox checkBox;
    final TextView descriptionText;

    /**
     * calendar is kept by reference, so the caller's Calendar changes when a date is chosen.
     */
    EndDateClickListener(ScenarioDetailFragment fragment, Calendar calendar,
                         ScenarioValidityPeriod period, TextView dateText,
                         CheckBox checkBox, TextView descriptionText)
    {
        this.fragment = fragment;
        this.calendar = calendar;
        this.period = period;
        this.dateText = dateText;
        this.checkBox = checkBox;
        this.descriptionText = descriptionText;
    }

    /**
     * Show date picker dialog.
     */
    @Override
    public final void onClick(View v)
    {
        // Create dialog before setting date.
        DatePickerDialog dialog = new DatePickerDialog(fragment.activity,
            fragment.datePickerTheme, new EndDateSetListener(this),
            0, 0, 0);

        // Update controls before showing dialog.
        dialog.updateDate(calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH));

        // Clear the title on Lollipop and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            dialog.setTitle("");
        // The picker opens on the calendar's date; the 0, 0, 0 given to the constructor is always
        // replaced by updateDate.
        UiUtils.showDialog(dialog);
    }
}
