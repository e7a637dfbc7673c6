package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.mellano.ch.api.model.enums.ThermostatFanMode;
import com.mellano.ch.api.model.enums.ThermostatMode;

/**
 * Shared by the mode and fan radio buttons; a click is the user's choice. A mode button sends the
 * new operation mode unless it is the one already set. On a device without modes it only picks
 * which set point is shown, through lastMode. A fan button sends the fan mode built from the
 * auto/manual radio and the low/high toggle.
 */
final class FanModeClickListener implements View.OnClickListener {
    private ThermostatFragment fragment;

    private FanModeClickListener(ThermostatFragment fragment) {
        this.fragment = fragment;
    }

    FanModeClickListener(ThermostatFragment fragment, byte ignored) {
        this(fragment);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        String key;
        String value;
        if (id == R.id.thermostat_heat_btn || id == R.id.thermostat_cool_btn || id == R.id.thermostat_off_btn) {
            value = id == R.id.thermostat_heat_btn ? ThermostatMode.HEAT_MODE.name()
                    : id == R.id.thermostat_cool_btn ? ThermostatMode.COOL_MODE.name() : ThermostatMode.OFF_MODE.name();
            if (!AppHelper.hasSupportedThermostatModes(fragment.currentDevice)) {
                fragment.lastMode = value;
                fragment.uiHandler.sendEmptyMessage(1);
                return;
            }
            if (id == fragment.checkedModeButtonId) {
                return;
            }
            fragment.checkedModeButtonId = id;
            key = fragment.currentModeKey();
        } else {
            boolean high = fragment.fanLowHighButton.isChecked();
            value = fragment.autoButton.isChecked()
                    ? (high ? ThermostatFanMode.AUTO_HIGH : ThermostatFanMode.AUTO).name()
                    : (high ? ThermostatFanMode.ON_HIGH : ThermostatFanMode.ON).name();
            key = fragment.fanModeKey();
        }
        if (key != null) {
            synchronized (ThermostatFragment.updateLock) {
                fragment.updating = true;
            }
            fragment.uiHandler.sendMessage(fragment.uiHandler.obtainMessage(5, new AttributeChange(fragment.getDeviceId2(), key, value)));
        }
    }
}
