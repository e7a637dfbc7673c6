/*
 * Reacts to the heating check box of one thermostat action and follows the same steps as
 * CoolingModeCheckListener, with ThermostatSetPointType.HEATING. When keys[0] is set, checking
 * stores the set point type, the value from valueText and the unit from unitText in the
 * ParameterStore, and unchecking removes the same three keys. The fragment's set point controls
 * are then refreshed for the device type, and the action summary is rebuilt from the fragment's
 * static scenario and customer devices.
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
 * Switching heating temperature input on and off.
 */
final class HeatingModeCheckListener implements CompoundButton.OnCheckedChangeListener
{
    private ScenarioDetailFragment fragment;
    private View mask;
    /**
     * Only the first element is used, as the suffix of every stored key.
     */
    private String[] keys;
    private ParameterStore settings;
    private TextView valueText;
    private TextView unitText;
    private CustomerDevice device;
    private View minusButton;
    private View plusButton;
    private TextView summary;
    /**
     * Index of this action in the scenario, used when the summary text is rebuilt.
     */
    private int position;

    HeatingModeCheckListener(ScenarioDetailFragment fragment, View mask, String[] keys,
                             ParameterStore settings, TextView valueText, TextView unitText,
                             CustomerDevice device, View minusButton, View plusButton,
                             TextView summary, int position)
    {
        this.fragment = fragment;

        this.mask = mask;
        this.keys = keys;
        this.settings = settings;
        this.valueText = valueText;
        this.unitText = unitText;
        this.device = device;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.summary = summary;
        this.position = position;
    }

    /**
     * mask is shown or hidden on every call, even when keys[0] is null. valueText must hold a
     * number whenever keys[0] is set, since Float.valueOf throws NumberFormatException on other
     * text.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {// Hide the view while checked.
        mask.setVisibility(isChecked ? View.GONE : View.VISIBLE);

        if (keys[0] != null)
        {
            // These are the same key names the cooling listener builds; only the stored type
            // differs. If both listeners get the same keys[0], they write and remove the same
            // three entries, and the last box changed decides what is stored.
            String keyType = "device.thermostat.targetTemperatureType." + keys[0];
            String key = "device.thermostat.targetTemperature." + keys[0];
            String keyUnit = "device.thermostat.targetTemperatureUnit." + keys[0];

            if (isChecked)
            {
                settings.setValue(keyType, ThermostatSetPointType.HEATING.name());
                // A value shown as "19,5" is stored as "19.5".
                settings.setValue(key, valueText.getText().toString().replace(',', '.'));
                // Removing the degree sign turns "°F" into "F".
                String valueUnit = unitText.getText().toString().replace("\u00b0", "");
                settings.setValue(keyUnit, valueUnit);
            }
            else
            {
                // All three keys are removed together, so no partial set point is left behind.
                settings.removeValue(keyType);
                settings.removeValue(key);
                settings.removeValue(keyUnit);
            }

            // Show/hide range and value controls.
            fragment.updateSetPointControls(device.getType(), ThermostatSetPointType.HEATING,
                Float.valueOf(valueText.getText().toString().replace(',', '.')), minusButton, plusButton, isChecked);

            // Update the action text.
            summary.setText(ScenarioUtils.actionHtml(fragment.getContext(),
                    ScenarioDetailFragment.scenario, ScenarioDetailFragment.customerDevices, position,
                    fragment.blockedActionTypes));
        }
    }
}
