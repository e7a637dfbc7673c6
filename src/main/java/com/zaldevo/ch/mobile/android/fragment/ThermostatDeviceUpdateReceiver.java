package com.zaldevo.ch.mobile.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellano.ch.api.model.CustomerDevice;

final class ThermostatDeviceUpdateReceiver extends BroadcastReceiver {
    private ThermostatFragment fragment;

    private ThermostatDeviceUpdateReceiver(ThermostatFragment thermostatFragment) {
        fragment = thermostatFragment;
    }

    ThermostatDeviceUpdateReceiver(ThermostatFragment thermostatFragment, byte b) {
        this(thermostatFragment);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only an update of a listed thermostat reloads the screen. The loader refetches the
        // devices and posts the render itself.
        long deviceId = intent.getLongExtra("deviceId", 0L);
        if (ThermostatFragment.devices != null && ThermostatFragment.devices.size() > 0
                && ((CustomerDevice) ThermostatFragment.devices.get(ThermostatFragment.indexOfDevice(deviceId))).getDeviceId().getLongId() == deviceId) {
            try {
                fragment.executor.submit(new DeviceLoader(fragment));
            } catch (Exception e) {
                // An executor already shut down by onPause takes no task.
            }
        }
    }
}
