/*
 * Writes the thermostat operation mode into the scenario parameters whenever one of its radio
 * buttons changes state, then re-renders the action summary. The value comes from
 * ScenarioDetailFragment.getThermostatModeValue over both radios. Because of that, which button
 * fired and isChecked are not consulted.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ParameterStore;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.mellano.ch.api.model.ThermostatOperationMode;

import java.util.List;

// Listener that acts on thermostat operation mode choices
final class OperationModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
	private ScenarioDetailFragment fragment;
	private List operationModes;
	private ParameterStore parameters;
	private RadioButton radio1, radio2;
	private TextView summary;
	private int position;

	OperationModeCheckedListener(ScenarioDetailFragment fragment,
			List operationModes, ParameterStore parameters, RadioButton radio1,
			RadioButton radio2, TextView summary, int position) {
		this.fragment = fragment;
		this.operationModes = operationModes;
		this.parameters = parameters;
		this.radio1 = radio1;
		this.radio2 = radio2;
		this.summary = summary;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// A null or empty list skips both the write and the summary update; otherwise only the
		// first ThermostatOperationMode's id forms the key, "device.thermostat.currentMode." plus
		// that id.
		if (operationModes != null && operationModes.size() > 0) {
			String key = "device.thermostat.currentMode.";
			ThermostatOperationMode mode = ((ThermostatOperationMode) operationModes.get(0));
			key = key + mode.getId();
			parameters.setValue(key, ScenarioDetailFragment.getThermostatModeValue(radio1, radio2));
			summary.setText(ScenarioUtils.actionHtml(fragment
					.getContext(), fragment.scenario, fragment.customerDevices,
					position, fragment.blockedActionTypes));
		}
	}
}
