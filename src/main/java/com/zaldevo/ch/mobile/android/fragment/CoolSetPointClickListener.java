/*
 * Steps the cooling set point by 0.5 degrees per click for both the minus and plus buttons. The
 * current text is parsed, changed and written back through the DecimalFormat. It is then stored
 * under a target-temperature key built from ids[0], the fragment updates the set-point controls,
 * and the action summary is re-rendered.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.ParameterStore;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.ThermostatSetPointType;

import java.text.DecimalFormat;

// Listener to increment or decrement Cooling setpoints
final class CoolSetPointClickListener implements View.OnClickListener {
	private ScenarioDetailFragment fragment;
	private TextView input;
	private DecimalFormat format;
	private String[] ids;
	private ParameterStore parameters;
	private CustomerDevice device;
	private View setPointMinus, setPointPlus;
	private CheckBox checkBox;
	private TextView summary;
	private int position;

	CoolSetPointClickListener(ScenarioDetailFragment fragment, TextView input,
			DecimalFormat format, String[] ids, ParameterStore parameters,
			CustomerDevice device, View setPointMinus, View setPointPlus,
			CheckBox checkBox, TextView summary, int position) {
		this.fragment = fragment;
		this.input = input;
		this.format = format;
		this.ids = ids;
		this.parameters = parameters;
		this.device = device;
		this.setPointMinus = setPointMinus;
		this.setPointPlus = setPointPlus;
		this.checkBox = checkBox;
		this.summary = summary;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Any exception, such as a NumberFormatException on text Float cannot parse, is caught and
		// ignored; steps already done stay and the rest are skipped.
		try {
			// Commas become dots so a comma decimal separator parses: "21,5" reads as 21.5.
			float i = Float
					.parseFloat(input.getText().toString().replace(",", "."));
			float value = i;
			// Any view id other than the minus-cool one counts as plus; e.g. 21.5 with minus gives
			// 21.0.
			if (v.getId() == R.id.degree_minus_cool) {
				value = i - 0.5f;
			} else {
				value = i + 0.5f;
			}
			input.setText(format.format(value));
			String key = "device.thermostat.targetTemperature.";
			key = key + ids[0];

			// The stored text is String.valueOf of the float, so 21.0 is stored as "21.0" whatever
			// the display format shows.
			parameters.setValue(key, String.valueOf(value));
			fragment.updateSetPointControls(
					device.getType(),
					ThermostatSetPointType.COOLING,
					value,
					setPointMinus,
					setPointPlus, checkBox.isChecked());
			summary.setText(ScenarioUtils.actionHtml(fragment
					.getContext(), fragment.scenario,
					fragment.customerDevices, position,
					fragment.blockedActionTypes));
		} catch (Exception e) {
		}
	}
}
