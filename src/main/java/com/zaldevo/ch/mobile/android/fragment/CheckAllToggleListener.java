/*
 * When its button becomes checked, sets every toggle in the list to checked. Unchecking it changes
 * nothing, so the toggles keep their states.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import java.util.List;

final class CheckAllToggleListener implements CompoundButton.OnCheckedChangeListener {

    private List toggles;

    CheckAllToggleListener(final List toggles) {
        this.toggles = toggles;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
            // Each element is cast to ToggleButton, so an element of any other type throws
            // ClassCastException.
            for (final Object obj : toggles) {
                ((ToggleButton) obj).setChecked(true);
            }
        }
    }
}
