package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * The − button: lowers the active set point by one step and sends it to the thermostat.
 */
final class TempDecrementClickListener implements View.OnClickListener {
    private ThermostatFragment fragment;

    TempDecrementClickListener(ThermostatFragment fragment, byte ignored) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        new SetPointStepTask(fragment, false).run();
        ThermostatFragment.stopUpdating(fragment);
        SetPointStepTask.sendSetPoint(fragment);
    }
}
