package com.zaldevo.ch.mobile.android.fragment;

import android.view.WindowManager;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.util.Supplier;

/**
 * Lays the camera screen out again after the full-screen mode changed, as OrientationCallback
 * does for landscape; the return value is always null.
 */
final class ScreenModeTask implements Supplier
{
    private CameraMosaicFragment fragment;

    ScreenModeTask(final CameraMosaicFragment theFragment)
    {
        fragment = theFragment;
    }

    @Override
    public final Object get()
    {
        if (fragment.activity.isFullScreen())
        {
            // The full-screen flag hides the status bar.
            fragment.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            AppHelper.setBackgroundCompat(fragment.topMenuLayout, AppHelper.getDrawableCompat(fragment.getResources(), R.drawable.camera_top_menu_bg));
        }
        else
        {
            fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            AppHelper.setBackgroundCompat(fragment.topMenuLayout, null);
        }
        fragment.mosaicGrid.requestLayout();
        return null;
    }
}
