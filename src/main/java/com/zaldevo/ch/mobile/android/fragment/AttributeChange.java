package com.zaldevo.ch.mobile.android.fragment;

/**
 * One attribute value to write to a thermostat, carried from the UI thread to AttributeUpdateTask.
 */
final class AttributeChange
{
    final long deviceId;
    final String name;
    final String value;

    AttributeChange(final long deviceId, final String name, final String value)
    {
        this.deviceId = deviceId;
        this.name = name;
        this.value = value;
    }
}
