package com.zaldevo.ch.mobile.android.fragment;

import com.mellano.ch.api.model.enums.ProductCharacteristic;
import com.mellano.ch.api.model.enums.ThermostatSetPointType;
import com.zaldevo.ch.mobile.android.metadata.CharacteristicMap;

/**
 * One step of the set point repeat: moves the active set point by half a degree, as long as the
 * product's limit is not reached in that direction, and asks for the target text to be redrawn.
 */
final class SetPointStepTask implements Runnable {
    private ThermostatFragment fragment;
    private boolean increase;

    SetPointStepTask(ThermostatFragment fragment, boolean increase) {
        this.fragment = fragment;
        this.increase = increase;
    }

    @Override
    public final void run() {
        CharacteristicMap metadata = fragment.getDeviceModel();
        boolean heat = fragment.heatButton.isChecked();
        if (!heat && !fragment.coolButton.isChecked()) {
            return;
        }
        double value = heat ? fragment.heatSetPoint.doubleValue() : fragment.coolSetPoint.doubleValue();
        double next = increase ? value + 0.5D : value - 0.5D;
        if (metadata != null) {
            ProductCharacteristic limit = increase
                    ? (heat ? ProductCharacteristic.MaxHeatTemperature : ProductCharacteristic.MaxCoolTemperature)
                    : (heat ? ProductCharacteristic.MinHeatTemperature : ProductCharacteristic.MinCoolTemperature);
            if (metadata.hasCharacteristic(limit.getCharacteristicName())) {
                float bound = (Float) metadata.getConvertedCharacteristic(limit);
                if (increase ? next > bound : next < bound) {
                    return;
                }
            }
        }
        if (heat) {
            fragment.heatSetPoint = Double.valueOf(next);
        } else {
            fragment.coolSetPoint = Double.valueOf(next);
        }
        synchronized (fragment.stateLock) {
            fragment.schedulerRunning = true;
        }
        fragment.uiHandler.sendEmptyMessage(0);
    }

    /**
     * Sends the active set point to the thermostat. Without heat or cool checked there is no set
     * point, and the update flag set on touch is cleared.
     */
    static void sendSetPoint(ThermostatFragment fragment) {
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
