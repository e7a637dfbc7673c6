package com.zaldevo.ch.mobile.android.fragment;

import com.mellano.ch.api.model.enums.ProductCharacteristic;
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
}
