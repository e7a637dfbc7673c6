/*
 * Applies a time chosen in a time picker dialog. It stores the time on the shared period, shows it
 * in the time field and rebuilds the event summary, all through the fields of the owning
 * TimeClickListener.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;

final class EventTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    private TimeClickListener host;

    EventTimeSetListener(TimeClickListener host) {
        this.host = host;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Nothing is written if the fragment is no longer visible.
        if (!host.fragment.isVisible()) {
            return;
        }
        // start time is stored in seconds since midnight
        host.period.setStartAt(String.valueOf((hourOfDay * 60 + minute) * 60));
        // Pads single digits so that 7 and 5 show as "07:05".
        host.timeText.setText((hourOfDay >= 10 ? hourOfDay : "0" + hourOfDay) + ":" +
                         (minute >= 10 ? minute : "0" + minute));
        host.descriptionText.setText(
                ScenarioUtils.eventHtml(host.fragment.getContext(), ScenarioDetailFragment.scenario,
                        ScenarioDetailFragment.customerDevices));
    }
}
