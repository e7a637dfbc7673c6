package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ParameterStore;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.mellano.ch.api.model.ThermostatOperationMode;

import java.util.List;

/**
 * Enables the heat, cool and off buttons while checked and stores the chosen operation mode in
 * settings.
 */
final class ModeCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    private ScenarioDetailFragment fragment;
    private RadioButton heatButton;
    private RadioButton coolButton;
    private RadioButton offButton;
    private View mask;
    /**
     * Raw list whose first element must be a ThermostatOperationMode, or the cast throws
     * ClassCastException. Only that element's id is used.
     */
    private List modes;
    private ParameterStore settings;
    private TextView summary;
    private int position;

    ModeCheckedListener(ScenarioDetailFragment fragment, RadioButton heatButton,
                        RadioButton coolButton, RadioButton offButton, View mask,
                        List modes, ParameterStore settings,
                        TextView summary, int position)
    {
        this.fragment = fragment;
        this.heatButton = heatButton;
        this.coolButton = coolButton;
        this.offButton = offButton;
        this.mask = mask;
        this.modes = modes;
        this.settings = settings;
        this.summary = summary;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        heatButton.setEnabled(isChecked);
        coolButton.setEnabled(isChecked);
        offButton.setEnabled(isChecked);
        // mask is hidden while checked and shown while unchecked, the reverse of the buttons'
        // enabled state.
        mask.setVisibility(isChecked ? View.GONE : View.VISIBLE);

        // With a null or empty list only the controls change; nothing is stored and the action
        // text is not rebuilt.
        if (modes != null && modes.size() > 0)
        {
            // One key per device, so checking again overwrites the stored mode.
            String key = "device.thermostat.currentMode." + ((ThermostatOperationMode) modes.get(0)).getId();

            if (isChecked)
            {
                // Remembers the current action on the device.
                String modeName = ScenarioDetailFragment.getThermostatModeValue(heatButton, coolButton);
                // getModeValue is given the heat and cool buttons only; offButton takes no part
                // in the stored value.
                settings.setValue(key, modeName);
            }
            else
                settings.removeValue(key);

            // Updates the description of the action.
            summary.setText(ScenarioUtils.actionHtml
                    (fragment.getContext(), ScenarioDetailFragment.scenario, ScenarioDetailFragment.customerDevices, position,
                            fragment.blockedActionTypes));
        }
    }
}
