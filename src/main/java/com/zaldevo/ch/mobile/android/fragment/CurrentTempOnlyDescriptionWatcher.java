package com.zaldevo.ch.mobile.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 * Keeps the spoken description of the current temperature shown alone in off mode part in step with its text, for example
 * "Current temperature 21.5 °C".
 */
final class CurrentTempOnlyDescriptionWatcher implements TextWatcher {
    private ThermostatFragment fragment;

    CurrentTempOnlyDescriptionWatcher(ThermostatFragment fragment) {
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
        if (fragment.currentTempOnlyPart != null) {
            fragment.currentTempOnlyPart.setContentDescription(fragment.getString(R.string.thermostat_current_temp_label) + " " + s + " " + fragment.currentTempUnitOnly.getText());
        }
    }
}
