/*
 * Reacts to the check box that enables a fan mode action. It enables or disables the auto and on
 * radio buttons and the toggle together, and shows view as a cover while unchecked. When modes
 * holds at least one element, it stores or removes the fan mode setting keyed by the first
 * ThermostatFan's id, then rebuilds the summary text from the fragment's static scenario and
 * device list.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zaldevo.ch.mobile.android.util.ParameterStore;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.mellano.ch.api.model.ThermostatFan;

import java.util.List;

final class ScenarioFanModeEnableListener implements CompoundButton.OnCheckedChangeListener
{
    private ScenarioDetailFragment fragment;
    private RadioButton autoButton;
    private RadioButton onButton;
    private ToggleButton toggle;
    private View view;
    /**
     * Raw list whose first element, if any, must be a ThermostatFan; other elements are never
     * read.
     */
    private List modes;
    private ParameterStore settings;
    private TextView textView;
    private int position;

    ScenarioFanModeEnableListener(ScenarioDetailFragment fragment, RadioButton autoButton,
                            RadioButton onButton, ToggleButton toggle, View view,
                            List modes, ParameterStore settings,
                            TextView textView, int position)
    {
        this.fragment = fragment;
        this.autoButton = autoButton;
        this.onButton = onButton;
        this.toggle = toggle;
        this.view = view;
        this.modes = modes;
        this.settings = settings;
        this.textView = textView;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        autoButton.setEnabled(isChecked);
        onButton.setEnabled(isChecked);
        toggle.setEnabled(isChecked);
        view.setVisibility(isChecked ? View.GONE : View.VISIBLE);

        if (modes != null && modes.size() > 0)
        {
            // With a first fan id of 3 the key is device.thermostat.fanMode.3. A null or empty
            // list skips both storing and the summary update.
            String key = "device.thermostat.fanMode." + ((ThermostatFan) modes.get(0)).getId();

            if (isChecked)
            {
                // Remembers the current action on the device.
                String modeName = ScenarioDetailFragment.getThermostatFanModeValue(autoButton, onButton, toggle);
                // The value is taken from the radio buttons and toggle as they are when the box is
                // checked; later changes to them are not stored by this listener.
                settings.setValue(key, modeName);
            }
            else
                settings.removeValue(key);

            // Updates the description of the action.
            textView.setText(ScenarioUtils.actionHtml(fragment.getContext(),
                ScenarioDetailFragment.scenario, ScenarioDetailFragment.customerDevices,
                position, fragment.blockedActionTypes));
        }
    }
}
