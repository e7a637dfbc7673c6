/*
 * Dialog button handler that opens the system location source settings screen through the
 * fragment. The dialog and the button id are ignored, so every button it is attached to does the
 * same.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opening the location source settings from a dialog button.
 */
final class LocationSettingsListener implements DialogInterface.OnClickListener
{
    private ScenarioDetailFragment fragment;

    LocationSettingsListener(ScenarioDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        fragment.startActivity(intent);
    }
}
