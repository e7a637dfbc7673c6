package com.zaldevo.ch.mobile.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 * Keeps the spoken description of the set point part in step with its text, for example
 * "Set to 21.5 °C".
 */
final class SetpointDescriptionWatcher implements TextWatcher {
    private ThermostatFragment fragment;

    SetpointDescriptionWatcher(ThermostatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (fragment.targetTempPart != null) {
            fragment.targetTempPart.setContentDescription(fragment.getString(R.string.thermostat_set_to) + " " + s + " " + fragment.targetTempUnit.getText());
        }
    }
}
