/*
 * Reacts to the cooling check box of one thermostat action. When keys[0] is set, checking stores
 * the cooling set point type, the value from valueText and the unit from unitText in the
 * ParameterStore, and unchecking removes those same three keys. In both cases the fragment
 * refreshes the set point controls for the device type. The action summary is then rebuilt from
 * the fragment's static scenario and customer device list.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ParameterStore;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.ThermostatSetPointType;

/**
 * Switching cooling temperature input on and off.
 */
final class CoolingModeCheckListener implements CompoundButton.OnCheckedChangeListener
{
    private ScenarioDetailFragment fragment;
    private View view;
    /**
     * Only keys[0] is read, and only as the suffix of each stored key; when it is null the box
     * just toggles view and nothing is stored.
     */
    private String[] keys;
    private ParameterStore settings;
    private TextView valueText;
    private TextView unitText;
    private CustomerDevice device;
    private View coolSetPointMinus;
    private View coolSetPointPlus;
    private TextView summary;
    /**
     * Index of this action in the scenario, handed to ScenarioUtils.actionHtml when the summary is
     * rebuilt.
     */
    private int position;

    CoolingModeCheckListener(ScenarioDetailFragment fragment, View view, String[] keys,
                             ParameterStore settings, TextView valueText, TextView unitText,
                             CustomerDevice device, View coolSetPointMinus, View coolSetPointPlus,
                             TextView summary, int position)
    {
        this.fragment = fragment;
        this.view = view;
        this.keys = keys;
        this.settings = settings;
        this.valueText = valueText;
        this.unitText = unitText;
        this.device = device;
        this.coolSetPointMinus = coolSetPointMinus;
        this.coolSetPointPlus = coolSetPointPlus;
        this.summary = summary;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {// Hide the view while checked.
        view.setVisibility(isChecked ? View.GONE : View.VISIBLE);

        if (keys[0] != null)
        {
            // With keys[0] of "7", all three keys end in ".7", so entries for different keys[0]
            // values never collide.
            String keyType = "device.thermostat.targetTemperatureType." + keys[0];
            String key = "device.thermostat.targetTemperature." + keys[0];
            String keyUnit = "device.thermostat.targetTemperatureUnit." + keys[0];

            if (isChecked)
            {
                settings.setValue(keyType, ThermostatSetPointType.COOLING.name());
                // Decimal commas become points before storing, so "21,5" is stored as "21.5".
                settings.setValue(key, valueText.getText().toString().replace(',', '.'));
                // The degree sign is stripped from the unit, so "°C" is stored as "C".
                String valueUnit = unitText.getText().toString().replace("\u00b0", "");
                settings.setValue(keyUnit, valueUnit);
            }
            else
            {
                // valueText is still parsed with Float.valueOf after this branch, so it must hold
                // a number even when unchecking, or NumberFormatException is thrown.
                settings.removeValue(keyType);
                settings.removeValue(key);
                settings.removeValue(keyUnit);
            }

            // Show/hide range and value controls.
            fragment.updateSetPointControls(device.getType(), ThermostatSetPointType.COOLING,
                Float.valueOf(valueText.getText().toString().replace(',', '.')), coolSetPointMinus, coolSetPointPlus, isChecked);

            // Update the action text.
            summary.setText(ScenarioUtils.actionHtml(fragment.getContext(),
                    ScenarioDetailFragment.scenario, ScenarioDetailFragment.customerDevices, position,
                    fragment.blockedActionTypes));
        }
    }
}
