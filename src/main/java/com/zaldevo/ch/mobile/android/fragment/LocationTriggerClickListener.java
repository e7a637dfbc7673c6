/*
 * Flips a location trigger between entering and leaving the area when its button is clicked. The
 * fragment's exiting flag is inverted and the icon is redrawn. If the scenario has a trigger
 * event, its type and activity are set to match the flag.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.mellano.ch.api.model.enums.ScenarioTriggerType;

/**
 * The Class LocationTriggerClickListener.
 */
final class LocationTriggerClickListener implements View.OnClickListener {

    /** The fragment LocationTriggerClickListener. */
    private LocationMapFragment fragment;

    /**
     * Constructs a new LocationTriggerClickListener with the specified fragment.
     * 
     * @param locationMapFragment
     *            the specified fragment.
     */
    LocationTriggerClickListener(final LocationMapFragment locationMapFragment) {
        super();
        this.fragment = locationMapFragment;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View v) {
        fragment.exiting = !fragment.exiting;
        fragment.updateReverseIcon();
        // Without a trigger event, only the flag and icon change, and the scenario is left as it
        // is.
        if (fragment.scenario.getTriggerEvent() != null) {
            final ScenarioTriggerType newValue = fragment.exiting ? ScenarioTriggerType.LOCATION_EXIT : ScenarioTriggerType.LOCATION_ENTER;
            fragment.scenario.getTriggerEvent().setTriggerType(newValue);
            // The activity receives the constant's name, for example LOCATION_EXIT when exiting is
            // true.
            fragment.scenario.getTriggerEvent().setActivity(newValue.name());
        }
    }
}
