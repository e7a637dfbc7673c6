/*
 * When get() is called, applies layout changes for the orientation in the stored configuration.
 * Landscape sets the fullscreen flag, gives the top menu its background, shows it and relays out
 * the selected camera with 2. Portrait clears the flag and the background, shows the top menu only
 * while a camera is selected, and relays out with 1. Other orientations change nothing, and get()
 * always returns null.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.util.Supplier;

final class OrientationCallback implements Supplier
{
    private CameraMosaicFragment fragment;
    /**
     * Captured at construction, so get() acts on this configuration and not on the fragment's
     * current one.
     */
    private Configuration configuration;

    OrientationCallback(final CameraMosaicFragment theFragment, final Configuration theConfiguration)
    {
        fragment = theFragment;
        configuration = theConfiguration;
    }

    @Override
    public final Object get()
    {
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            fragment.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            AppHelper.setBackgroundCompat(fragment.topMenuLayout, AppHelper.getDrawableCompat(fragment.getResources(), R.drawable.camera_top_menu_bg));
            CameraMosaicFragment.changeTopMenuVisibility(fragment, View.VISIBLE);
            fragment.mosaicGrid.relayoutSelected(2);
        }
        else
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            AppHelper.setBackgroundCompat(fragment.topMenuLayout, null);
            CameraMosaicFragment.changeTopMenuVisibility(fragment, fragment.mosaicGrid.getSelectedDeviceId() == null ? View.INVISIBLE : View.VISIBLE);
            fragment.mosaicGrid.relayoutSelected(1);
        }
        return null;
    }
}
