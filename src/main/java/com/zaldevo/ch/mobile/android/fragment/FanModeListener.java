package com.zaldevo.ch.mobile.android.fragment;

import android.widget.CompoundButton;

import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.enums.ThermostatFanMode;

import java.util.List;

/**
 * The low/high toggle. The fan mode built from the auto/manual radio and the toggle is sent only
 * when it differs from the device's stored fan mode, so the render setting the toggle sends
 * nothing.
 */
final class FanModeListener implements CompoundButton.OnCheckedChangeListener {
    private ThermostatFragment fragment;

    FanModeListener(ThermostatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean high) {
        String key = fragment.fanModeKey();
        if (key == null) {
            return;
        }
        String value = fragment.autoButton.isChecked()
                ? (high ? ThermostatFanMode.AUTO_HIGH : ThermostatFanMode.AUTO).name()
                : (high ? ThermostatFanMode.ON_HIGH : ThermostatFanMode.ON).name();
        String stored = null;
        synchronized (fragment.deviceLock) {
            List<DeviceAttribute> attributes = fragment.currentDevice != null ? fragment.currentDevice.getAttributes() : null;
            if (attributes != null) {
                for (DeviceAttribute attribute : attributes) {
                    if (key.equals(attribute.getName())) {
                        stored = attribute.getValue();
                    }
                }
            }
        }
        if (!value.equals(stored)) {
            synchronized (ThermostatFragment.updateLock) {
                fragment.updating = true;
            }
            fragment.uiHandler.sendMessage(fragment.uiHandler.obtainMessage(5, new AttributeChange(fragment.getDeviceId2(), key, value)));
        }
    }
}
