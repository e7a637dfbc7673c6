/*
 * When checked, resets the period to have no restriction and hides the given view. Times become
 * "-1", all seven days become true, and both dates become null. The description is then rebuilt
 * from the static scenario. Unchecking does nothing, so the earlier values are not restored here.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.mellano.ch.api.model.ScenarioValidityPeriod;

final class ValidityClearCheckListener implements CompoundButton.OnCheckedChangeListener {

    private ScenarioDetailFragment fragment;
    private View view;
    private ScenarioValidityPeriod period;
    private TextView descriptionText;

    ValidityClearCheckListener(final ScenarioDetailFragment fragment, final View view, final ScenarioValidityPeriod period,
                               final TextView descriptionText) {
        this.fragment = fragment;
        this.view = view;
        this.period = period;
        this.descriptionText = descriptionText;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
            view.setVisibility(View.GONE);
            // "-1" is the same no-time value that DateRangeCheckListener writes.
            period.setStartAt("-1");
            period.setStopAt("-1");
            period.setMonday(true);
            period.setTuesday(true);
            period.setWednesday(true);
            period.setThursday(true);
            period.setFriday(true);
            period.setSaturday(true);
            period.setSunday(true);
            // Null dates match what ValidityDateCheckListener stores when its box is checked.
            period.setStartDate(null);
            period.setEndDate(null);
            descriptionText.setText(ScenarioUtils.scheduleHtml(fragment.getContext(), ScenarioDetailFragment.scenario));
            descriptionText.setContentDescription(ScenarioUtils.validityHtml(fragment.getContext(), ScenarioDetailFragment.scenario, false));
        }
    }
}
