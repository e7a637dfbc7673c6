package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shared by the mode and fan buttons: while an attribute update or the set point repeat runs,
 * touches are consumed, so no second change starts before the thermostat has answered.
 */
final class ButtonTouchListener implements View.OnTouchListener {
    private ThermostatFragment fragment;

    private ButtonTouchListener(ThermostatFragment fragment) {
        this.fragment = fragment;
    }

    ButtonTouchListener(ThermostatFragment fragment, byte ignored) {
        this(fragment);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        synchronized (ThermostatFragment.updateLock) {
            return fragment.updating.booleanValue();
        }
    }
}
