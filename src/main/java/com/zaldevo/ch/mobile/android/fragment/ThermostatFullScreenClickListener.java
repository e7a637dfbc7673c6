/*
 * Flips the activity's full-screen state on each tap, then brings the fragment layout and this
 * button into line with it. The steps after the toggle call isFullScreen() again instead of
 * keeping a value, so they follow whatever state the activity actually reached.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.Supplier;

/**
 * Toggles full screen from the activity's current state; the button then shows the opposite
 * action.
 */
final class ThermostatFullScreenClickListener implements View.OnClickListener
{
    private ThermostatFragment fragment;

    ThermostatFullScreenClickListener(final ThermostatFragment theFragment)
    {
        fragment = theFragment;
    }

    @Override
    public final void onClick(final View view)
    {
        fragment.activity.setFullScreen(!fragment.activity.isFullScreen());
        fragment.setFullScreen(fragment.activity.isFullScreen(), (Supplier) null);
        // The icon and description name the action the next tap will take, so in full screen the
        // button shows the normal-screen icon.
        fragment.fullScreenButton.setImageResource(fragment.activity.isFullScreen() ? R.drawable.normal_screen : R.drawable.full_screen);
        fragment.fullScreenButton.setContentDescription(fragment.activity.isFullScreen() ? fragment.getString(R.string.accessibility_normal_screen) : fragment.getString(R.string.accessibility_full_screen));
    }
}
