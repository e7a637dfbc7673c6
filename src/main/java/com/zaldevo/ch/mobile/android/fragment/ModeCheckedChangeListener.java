package com.zaldevo.ch.mobile.android.fragment;

import android.widget.CompoundButton;

/**
 * Shared by the mode and fan radio buttons. When heat or cool becomes checked, by the user or by a
 * render, the target temperature takes that mode's colour and is redrawn from its set point.
 */
final class ModeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private ThermostatFragment fragment;

    ModeCheckedChangeListener(ThermostatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!checked || (button != fragment.heatButton && button != fragment.coolButton)) {
            return;
        }
        int color = button == fragment.heatButton ? fragment.heatColor : fragment.coolColor;
        fragment.targetTemp.setTextColor(color);
        fragment.targetTempUnit.setTextColor(color);
        fragment.uiHandler.sendEmptyMessage(0);
    }
}
