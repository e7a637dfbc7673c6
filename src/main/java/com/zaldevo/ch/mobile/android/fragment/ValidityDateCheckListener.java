/*
 * Switches the period between having no date range and the range held in the two calendars.
 * Checked clears both dates and hides the labels. Unchecked writes the calendar dates back,
 * formats them into the labels and restores the given colour. Either way, the description is
 * rebuilt from the static scenario.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.mellano.ch.api.model.ScenarioValidityPeriod;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class ValidityDateCheckListener implements CompoundButton.OnCheckedChangeListener {

    private ScenarioDetailFragment fragment;
    private TextView startText;
    private TextView endText;
    private ScenarioValidityPeriod period;
    private Calendar startCalendar;
    private SimpleDateFormat dateFormat;
    private int color;
    private Calendar endCalendar;
    private TextView descriptionText;

    ValidityDateCheckListener(final ScenarioDetailFragment fragment, final TextView startText, final TextView endText, final ScenarioValidityPeriod period,
                              final Calendar startCalendar, final SimpleDateFormat dateFormat, final int color,
                              final Calendar endCalendar, final TextView descriptionText) {
        this.fragment = fragment;
        this.startText = startText;
        this.endText = endText;
        this.period = period;
        this.startCalendar = startCalendar;
        this.dateFormat = dateFormat;
        this.color = color;
        this.endCalendar = endCalendar;
        this.descriptionText = descriptionText;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
            // Transparent text hides the labels while keeping their space. The calendars are left
            // untouched, so unchecking restores the same dates.
            startText.setTextColor(Color.TRANSPARENT);
            endText.setTextColor(Color.TRANSPARENT);
            period.setStartDate(null);
            period.setEndDate(null);
        } else {
            // Calendar.getTime returns a new Date each call, so later changes to the calendar do
            // not alter the stored date.
            period.setStartDate(startCalendar.getTime());
            startText.setText(dateFormat.format(startCalendar.getTime()));
            startText.setTextColor(color);
            period.setEndDate(endCalendar.getTime());
            endText.setText(dateFormat.format(endCalendar.getTime()));
            endText.setTextColor(color);
        }
        // Both texts are rebuilt on either branch, so they always match the period's current
        // dates.
        descriptionText.setText(ScenarioUtils.scheduleHtml(fragment.getContext(), ScenarioDetailFragment.scenario));
        descriptionText.setContentDescription(ScenarioUtils.validityHtml(fragment.getContext(), ScenarioDetailFragment.scenario, false));
    }
}
