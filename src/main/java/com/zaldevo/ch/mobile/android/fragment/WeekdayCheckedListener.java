/*
 * Keeps a scenario's validity period and its all-week check box in step with the seven day
 * toggles. A toggle change sets the matching weekday on the ScenarioValidityPeriod and updates the
 * all-week box. It then refreshes the schedule summary text and its content description from the
 * fragment's scenario.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.mellano.ch.api.model.ScenarioValidityPeriod;

import java.util.List;

// Listener for days checked on and off
final class WeekdayCheckedListener implements CompoundButton.OnCheckedChangeListener {
	private ScenarioDetailFragment fragment;
	private ScenarioValidityPeriod period;
	private CheckBox box;
	private List list;
	private TextView summary;

	WeekdayCheckedListener(ScenarioDetailFragment fragment,
			ScenarioValidityPeriod period, CheckBox box, List list,
			TextView summary) {
		this.fragment = fragment;
		this.period = period;
		this.box = box;
		this.list = list;
		this.summary = summary;
	}

	@Override
	public void onCheckedChanged(CompoundButton view, boolean isChecked) {
		// A view id outside the seven days leaves the period untouched but still runs the box and
		// summary updates below.
		switch (view.getId()) {
		case R.id.scenario_scheduling_dialog_all_week_monday:
			period.setMonday(isChecked);
			break;

		case R.id.scenario_scheduling_dialog_all_week_tuesday:
			period.setTuesday(isChecked);
			break;

		case R.id.scenario_scheduling_dialog_all_week_wednesday:
			period.setWednesday(isChecked);
			break;

		case R.id.scenario_scheduling_dialog_all_week_thursday:
			period.setThursday(isChecked);
			break;

		case R.id.scenario_scheduling_dialog_all_week_friday:
			period.setFriday(isChecked);
			break;

		case R.id.scenario_scheduling_dialog_all_week_saturday:
			period.setSaturday(isChecked);
			break;

		case R.id.scenario_scheduling_dialog_all_week_sunday:
			period.setSunday(isChecked);
			break;
		}

		// Unchecking any day clears the all-week box at once. Checking one sets the box only if
		// every element of list, cast to ToggleButton, is checked; e.g. Sunday checked with the
		// other six already on → box checked.
		if (isChecked == false) {
			box.setChecked(false);
		} else {
			boolean isAllChecked = true;
			for (Object dayBox : list) {
				isAllChecked &= ((ToggleButton) dayBox).isChecked();
			}
			box.setChecked(isAllChecked);
		}
		summary.setText(ScenarioUtils.scheduleHtml(fragment.getContext(),
				fragment.scenario));
		// The content description is built separately from validityHtml with false, not from the
		// schedule text shown above.
		summary.setContentDescription(ScenarioUtils.validityHtml(fragment
				.getContext(), fragment.scenario, false));
	}
}
