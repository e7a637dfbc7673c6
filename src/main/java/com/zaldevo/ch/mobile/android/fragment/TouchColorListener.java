/*
 * Gives image buttons pressed feedback. On ACTION_DOWN the view is tinted white on a phone in
 * landscape or a tablet in fullscreen, and with the pressed color otherwise. The tint is cleared
 * on ACTION_UP or ACTION_CANCEL.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;

final class TouchColorListener implements View.OnTouchListener
{
    private CameraMosaicFragment fragment;

    TouchColorListener(final CameraMosaicFragment theFragment)
    {
        fragment = theFragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionevent)
    {
        // The action is compared without masking, so secondary-pointer actions fall to the default
        // case and leave the tint as it is.
        switch (motionevent.getAction())
        {
        default:
            break;

        case MotionEvent.ACTION_DOWN:
            if ((!fragment.isTablet && (fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) | (fragment.isTablet && fragment.activity.isFullScreen()))
                ((ImageView)view).setColorFilter(AppHelper.getColorCompat(fragment.getResources(), android.R.color.white), PorterDuff.Mode.SRC_ATOP);
            else
                ((ImageView) view).setColorFilter(AppHelper.getColorCompat(fragment.getResources(), R.color.full_screen_button_pressed), PorterDuff.Mode.SRC_ATOP);
            break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            ((ImageView)view).clearColorFilter();
            break;
        }

        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
