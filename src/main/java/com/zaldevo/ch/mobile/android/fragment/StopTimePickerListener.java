package com.zaldevo.ch.mobile.android.fragment;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;

/**
 * Time-set listener for the stop time of this scenario.
 * 
 * @param onClickListener
 *            OnClick of the clock button for the stop time.
 */
final class StopTimePickerListener 
    implements TimePickerDialog.OnTimeSetListener {

    /**
     * Click listener holding the fragment & 'this scenario' data.
     */
    private StopTimeClickListener onClickListener;

    /**
     * @param onClickListener
     *            OnClick of the clock button for the stop time.
     */
    StopTimePickerListener(StopTimeClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public final void onTimeSet(TimePicker view,
            int hourOfDay,
            int minute) {
        // The time is dropped if the fragment has stopped being visible by the time the user
        // confirms.
        if (onClickListener.fragment.isVisible()) {
            // Seconds since midnight, e.g. 18:45 gives (18*60+45)*60 = 67500. The largest value,
            // 23:59, gives 86340.
            final int secondsOfDay = (hourOfDay * 60 + minute) * 60;
            onClickListener.validityPeriod.setStopAt(String.valueOf(secondsOfDay));
            // Single digits get a leading zero, so 9:00 shows as "09:00".
            final String hour = hourOfDay >= 10 ? String.valueOf(hourOfDay)
                    : "0" + hourOfDay;
            final String min = minute >= 10 ? String.valueOf(minute) : "0"
                    + minute;
            onClickListener.stopTimeText.setText(hour + ":" + min);
            onClickListener.summaryText
                    .setText(ScenarioUtils.eventHtml(onClickListener.fragment
                            .getContext(), ScenarioDetailFragment.scenario,
                            ScenarioDetailFragment.customerDevices));
        }
    }

}
