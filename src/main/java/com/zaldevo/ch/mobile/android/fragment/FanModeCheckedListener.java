/*
 * Writes the thermostat fan mode into the scenario parameters whenever one of its buttons changes
 * state, then re-renders the action summary. The value comes from
 * ScenarioDetailFragment.getThermostatFanModeValue over both radios and the toggle. Because of
 * that, neither the button that fired nor isChecked is consulted.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zaldevo.ch.mobile.android.util.ParameterStore;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.mellano.ch.api.model.ThermostatFan;

import java.util.List;

// Listener that acts on Fan mode choices
final class FanModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
	private ScenarioDetailFragment fragment;
	private List fanModes;
	private ParameterStore parameters;
	private RadioButton radio1, radio2;
	private ToggleButton toggle;
	private TextView summary;
	private int position;

	FanModeCheckedListener(ScenarioDetailFragment fragment, List fanModes,
			ParameterStore parameters, RadioButton radio1, RadioButton radio2,
			ToggleButton toggle, TextView summary, int position) {
		this.fragment = fragment;
		this.fanModes = fanModes;
		this.parameters = parameters;
		this.radio1 = radio1;
		this.radio2 = radio2;
		this.toggle = toggle;
		this.summary = summary;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// A null or empty list skips both the write and the summary update; otherwise only the
		// first ThermostatFan's id forms the key, "device.thermostat.fanMode." plus that id.
		if (fanModes != null && fanModes.size() > 0) {
			String key = "device.thermostat.fanMode.";
			ThermostatFan fan = ((ThermostatFan) fanModes.get(0));
			key = key + fan.getId();
			parameters.setValue(key, ScenarioDetailFragment.getThermostatFanModeValue(radio1, radio2, toggle));
			summary.setText(ScenarioUtils.actionHtml(fragment
					.getContext(), fragment.scenario, fragment.customerDevices,
					position, fragment.blockedActionTypes));
		}
	}
}
