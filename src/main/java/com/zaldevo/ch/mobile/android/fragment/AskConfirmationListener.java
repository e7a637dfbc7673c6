package com.zaldevo.ch.mobile.android.fragment;

import android.widget.CompoundButton;

import com.zaldevo.ch.mobile.android.util.ParameterStore;

/**
 * On/Off toggle button listener for asking the confirmation before running
 * the scenario.
 * 
 * @param paramSetter
 *            Parameter setter.
 */
final class AskConfirmationListener 
    implements CompoundButton.OnCheckedChangeListener {

    /**
     * Store for setting the parameter value.
     */
    private ParameterStore parameterList;

    /**
     * @param paramSetter
     *            Parameter setter.
     */
    AskConfirmationListener(ParameterStore paramSetter) {
        this.parameterList = paramSetter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        // Every toggle stores the text "true" or "false" under "askConfirmation".
        parameterList.setValue("askConfirmation",
                String.valueOf(isChecked));
    }

}
