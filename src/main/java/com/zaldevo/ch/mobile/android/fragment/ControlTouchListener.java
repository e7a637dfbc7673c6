package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the thermostat controls closes an open device panel; the touch itself is not
 * consumed.
 */
final class ControlTouchListener implements View.OnTouchListener
{
    private ThermostatFragment fragment;

    ControlTouchListener(final ThermostatFragment theFragment)
    {
        fragment = theFragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(final View view, final MotionEvent event)
    {
        if (fragment.rightPanel.isOpen())
        {
            fragment.rightPanel.toggle(true);
        }
        return false;
    }
}
