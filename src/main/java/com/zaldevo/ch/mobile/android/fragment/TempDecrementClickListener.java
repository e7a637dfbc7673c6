package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.mellano.ch.api.model.enums.ThermostatSetPointType;

/**
 * The − button: lowers the active set point by one step and sends it to the thermostat.
 * Without heat or cool checked there is no set point, and the update flag set on touch is cleared.
 */
final class TempDecrementClickListener implements View.OnClickListener {
    private ThermostatFragment fragment;

    private TempDecrementClickListener(ThermostatFragment fragment) {
        this.fragment = fragment;
    }

    TempDecrementClickListener(ThermostatFragment fragment, byte ignored) {
        this(fragment);
    }

    @Override
    public final void onClick(View view) {
        new SetPointStepTask(fragment, false).run();
        boolean heat = fragment.heatButton.isChecked();
        String key = heat || fragment.coolButton.isChecked()
                ? fragment.setPointKey(heat ? ThermostatSetPointType.HEATING : ThermostatSetPointType.COOLING) : null;
        if (key != null) {
            Double value = heat ? fragment.heatSetPoint : fragment.coolSetPoint;
            fragment.uiHandler.sendMessage(fragment.uiHandler.obtainMessage(5, new AttributeChange(fragment.getDeviceId2(), key, String.valueOf(value))));
        } else {
            synchronized (ThermostatFragment.updateLock) {
                fragment.updating = false;
            }
        }
    }
}
