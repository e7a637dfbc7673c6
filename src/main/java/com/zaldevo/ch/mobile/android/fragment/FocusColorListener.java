/*
 * Tints an image button while it has focus and clears the tint when focus leaves. White is used on
 * a phone in landscape or a tablet in fullscreen, the focused-button color otherwise. SRC_ATOP
 * colors only the opaque pixels of the image.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;

final class FocusColorListener implements View.OnFocusChangeListener
{
    private CameraMosaicFragment fragment;

    FocusColorListener(final CameraMosaicFragment theFragment)
    {
        fragment = theFragment;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus)
    {
        // The view must be an ImageView; the casts throw ClassCastException for any other view.
        if (hasFocus)
        {
            if ((!fragment.isTablet && (fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) | (fragment.isTablet && fragment.activity.isFullScreen()))
                ((ImageView)v).setColorFilter(AppHelper.getColorCompat(fragment.getResources(), android.R.color.white), PorterDuff.Mode.SRC_ATOP);
            else
                ((ImageView)v).setColorFilter(AppHelper.getColorCompat(fragment.getResources(), R.color.full_screen_button_focused), PorterDuff.Mode.SRC_ATOP);
        }
        else
            ((ImageView)v).clearColorFilter();
    }
}
