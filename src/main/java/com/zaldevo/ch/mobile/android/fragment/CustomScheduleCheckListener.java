/*
 * When the custom-schedule box becomes checked, shows the scheduling views and copies the dialog's
 * current choices into the validity period. It copies the time of day unless the all-day box is
 * checked, one flag per weekday from the toggles, and the start and end dates unless the range box
 * is checked. It then rebuilds the description text from the fragment's static scenario through
 * ScenarioUtils. Unchecking does nothing here. The layout field is package-visible because
 * WeekButtonLayoutListener reads it to size the weekday buttons.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.mellano.ch.api.model.ScenarioValidityPeriod;

import java.util.Calendar;
import java.util.List;

final class CustomScheduleCheckListener implements CompoundButton.OnCheckedChangeListener {

    private ScenarioDetailFragment fragment;
    private View scheduleView;
    private View eventOnlyView;
    private ScenarioValidityPeriod period;
    final LinearLayout layout;
    private CheckBox allDayCheckBox;
    /**
     * Index 0 is the start time and index 1 is the stop time. The array is held by reference, so
     * later writes by other code are seen on the next check.
     */
    private int[] times;
    private List weekdayToggles;
    private CheckBox rangeCheckBox;
    private Calendar startCalendar;
    private Calendar endCalendar;
    private TextView descriptionText;

    CustomScheduleCheckListener(final ScenarioDetailFragment fragment, final View scheduleView, final View eventOnlyView, final ScenarioValidityPeriod period,
                         final LinearLayout layout, final CheckBox allDayCheckBox, final int[] times, final List weekdayToggles,
                         final CheckBox rangeCheckBox, final Calendar startCalendar, final Calendar endCalendar, final TextView descriptionText) {
        this.fragment = fragment;
        this.scheduleView = scheduleView;
        this.eventOnlyView = eventOnlyView;
        this.period = period;
        this.layout = layout;
        this.allDayCheckBox = allDayCheckBox;
        this.times = times;
        this.weekdayToggles = weekdayToggles;
        this.rangeCheckBox = rangeCheckBox;
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
        this.descriptionText = descriptionText;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
            scheduleView.setVisibility(View.VISIBLE);
            // The event-only controls stay hidden while the period is a non-event one.
            eventOnlyView.setVisibility(period.isNonEvent() ? View.GONE : View.VISIBLE);
            // Queues a pre-draw listener that sizes the weekday buttons once the layout is
            // measured. It removes itself after one pass, and each new check adds another.
            layout.getViewTreeObserver().addOnPreDrawListener(new WeekButtonLayoutListener(this));
            // With all-day checked, the period's start and stop values are left as they are.
            if (!allDayCheckBox.isChecked()) {
                period.setStartAt(String.valueOf(times[0]));
                period.setStopAt(String.valueOf(times[1]));
            }
            // A toggle whose id matches none of the seven weekday ids falls to default and is
            // ignored.
            for (final Object obj : weekdayToggles) {
                final ToggleButton b = (ToggleButton) obj;
                switch (b.getId()) {
                    case R.id.scenario_scheduling_dialog_all_week_monday:
                        period.setMonday(b.isChecked());
                        break;
                    case R.id.scenario_scheduling_dialog_all_week_tuesday:
                        period.setTuesday(b.isChecked());
                        break;
                    case R.id.scenario_scheduling_dialog_all_week_wednesday:
                        period.setWednesday(b.isChecked());
                        break;
                    case R.id.scenario_scheduling_dialog_all_week_thursday:
                        period.setThursday(b.isChecked());
                        break;
                    case R.id.scenario_scheduling_dialog_all_week_friday:
                        period.setFriday(b.isChecked());
                        break;
                    case R.id.scenario_scheduling_dialog_all_week_saturday:
                        period.setSaturday(b.isChecked());
                        break;
                    case R.id.scenario_scheduling_dialog_all_week_sunday:
                        period.setSunday(b.isChecked());
                        break;
                    default:
                        break;
                }
            }
            // With the range box checked, the period's dates are left untouched. Otherwise both
            // dates are read from the calendars.
            if (!rangeCheckBox.isChecked()) {
                period.setStartDate(startCalendar.getTime());
                period.setEndDate(endCalendar.getTime());
            }
            // The visible text gets scheduleHtml and the content description gets validityHtml.
            // Both read the static scenario, so they reflect these edits only if this period
            // belongs to that scenario.
            descriptionText.setText(ScenarioUtils.scheduleHtml(fragment.getContext(), ScenarioDetailFragment.scenario));
            descriptionText.setContentDescription(ScenarioUtils.validityHtml(fragment.getContext(), ScenarioDetailFragment.scenario,
                    false));
        }
    }
}
