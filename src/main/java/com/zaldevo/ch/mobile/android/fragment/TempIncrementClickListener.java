package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * The + button: raises the active set point by one step and sends it to the thermostat.
 */
final class TempIncrementClickListener implements View.OnClickListener {
    private ThermostatFragment fragment;

    TempIncrementClickListener(ThermostatFragment fragment, byte ignored) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        new SetPointStepTask(fragment, true).run();
        ThermostatFragment.stopUpdating(fragment);
        SetPointStepTask.sendSetPoint(fragment);
    }
}
