/*
 * Switches the period between having no time window and the one held in times. Either way, the
 * description is then rebuilt from the static scenario.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.mellano.ch.api.model.ScenarioValidityPeriod;

final class DateRangeCheckListener implements CompoundButton.OnCheckedChangeListener {

    private ScenarioDetailFragment fragment;
    private TextView startText;
    private TextView endText;
    private ScenarioValidityPeriod period;
    private int[] times;
    private int color;
    private TextView descriptionText;

    DateRangeCheckListener(final ScenarioDetailFragment fragment, final TextView startText, final TextView endText, final ScenarioValidityPeriod period,
                           final int[] times, final int color, final TextView descriptionText) {
        this.fragment = fragment;
        this.startText = startText;
        this.endText = endText;
        this.period = period;
        this.times = times;
        this.color = color;
        this.descriptionText = descriptionText;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
            // A transparent colour hides the labels but keeps their space in the layout.
            startText.setTextColor(Color.TRANSPARENT);
            endText.setTextColor(Color.TRANSPARENT);
            // "-1" in both fields means no time of day. ValidityClearCheckListener writes the same
            // value.
            period.setStartAt("-1");
            period.setStopAt("-1");
        } else {
            // The times array is never cleared when the box is checked, so unchecking restores the
            // earlier times. For example, {3600, 7200} is written as "3600" and "7200", and the
            // labels show formatSeconds of each.
            period.setStartAt(String.valueOf(times[0]));
            startText.setText(ScenarioUtils.formatSeconds(times[0]));
            startText.setTextColor(color);
            period.setStopAt(String.valueOf(times[1]));
            endText.setText(ScenarioUtils.formatSeconds(times[1]));
            endText.setTextColor(color);
        }
        descriptionText.setText(ScenarioUtils.scheduleHtml(fragment.getContext(), ScenarioDetailFragment.scenario));
        descriptionText.setContentDescription(ScenarioUtils.validityHtml(fragment.getContext(), ScenarioDetailFragment.scenario, false));
    }
}
