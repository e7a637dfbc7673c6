package com.zaldevo.ch.mobile.android.fragment;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;

/**
 * Time-set listener for the start time of this scenario.
 * 
 * @param onClickListener
 *            OnClick of the clock button for the start time.
 */
final class StartTimePickerListener 
    implements TimePickerDialog.OnTimeSetListener {

    /**
     * Click listener holding the fragment & 'this scenario' data.
     */
    private StartTimeClickListener onClickListener;

    /**
     * @param onClickListener
     *            OnClick of the clock button for the start time.
     */
    StartTimePickerListener(StartTimeClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public final void onTimeSet(TimePicker view,
            int hourOfDay,
            int minute) {
        // If the fragment is no longer visible when the time is set, nothing is stored or shown.
        if (onClickListener.fragment.isVisible()) {
            // Seconds since midnight, e.g. 07:30 gives (7*60+30)*60 = 27000. The largest value,
            // 23:59, gives 86340.
            final int secondsOfDay = (hourOfDay * 60 + minute) * 60;
            onClickListener.validityPeriod.setStartAt(String.valueOf(secondsOfDay));
            // Both parts are padded to two digits, so 7:05 shows as "07:05".
            final String hour = hourOfDay >= 10 ? String.valueOf(hourOfDay)
                    : "0" + hourOfDay;
            final String min = minute >= 10 ? String.valueOf(minute) : "0"
                    + minute;
            onClickListener.startTimeText.setText(hour + ":" + min);
            onClickListener.summaryText
                    .setText(ScenarioUtils.eventHtml(onClickListener.fragment
                            .getContext(), ScenarioDetailFragment.scenario,
                            ScenarioDetailFragment.customerDevices));
        }
    }

}
