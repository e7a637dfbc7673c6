/*
 * Scales the stored toggle to full size while the watched view has focus and to 90 percent
 * otherwise. The view passed to the callback is not used for scaling.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.ToggleButton;

final class ToggleFocusScaleListener implements View.OnFocusChangeListener {

    private ToggleButton toggle;

    ToggleFocusScaleListener(final ToggleButton toggle) {
        this.toggle = toggle;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        toggle.setScaleX(hasFocus ? 1.0f : 0.9f);
        toggle.setScaleY(hasFocus ? 1.0f : 0.9f);
    }
}
