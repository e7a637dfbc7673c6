/*
 * Switches the video container between full screen and its saved normal size, choosing the mode
 * from activity.isFullScreen(), so callers set that flag before running it. In full screen it
 * hides the camera and date labels, drops the container's background and padding, sizes it to the
 * display height with a width from videoAspectRatio, centres the video and sets the window's
 * full-screen flag. The normal branch restores the labels and background, applies the
 * videoLayoutWidth/Height that PreparedListener or InfoListener computed, removes the centring and
 * clears the flag.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.util.Supplier;

/**
 * Lays out for full screen or normal size according to activity.isFullScreen(). Always returns null.
 */
final class FullScreenLayoutTask implements Supplier
{
    private VideoFragment fragment;

    FullScreenLayoutTask(VideoFragment videoFragment)
    {
        this.fragment = videoFragment;
    }

    @Override
    public Object get()
    {

        if (fragment.fullScreenButton != null)
        {
            // The button shows the mode it will switch to: the normal-screen icon while in full
            // screen, the full-screen icon otherwise.
            int resId = (fragment.activity.isFullScreen() ? R.drawable.normal_screen
                    : R.drawable.full_screen);
            fragment.fullScreenButton.setImageResource(resId);
        }

        DisplayMetrics dm = new DisplayMetrics();
        fragment.activity.getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        final RelativeLayout.LayoutParams videoViewLayoutLayoutParams = (RelativeLayout.LayoutParams) fragment.videoViewLayout
                .getLayoutParams();
        final RelativeLayout.LayoutParams videoViewLayoutParams = (RelativeLayout.LayoutParams) fragment.videoView
                .getLayoutParams();
        if (fragment.activity.isFullScreen())
        {
            fragment.cameraInfoView.setVisibility(View.GONE);
            fragment.dateView.setVisibility(View.GONE);
            AppHelper.setBackgroundCompat(fragment.videoViewLayout,
                    (Drawable) null);
            fragment.videoViewLayout.setPadding(0, 0, 0, 0);
            // Width follows from the display height and the video ratio. For example, 1080 px tall
            // at 16/9 (about 1.7778) gives (int) 1920.0 = 1920.
            videoViewLayoutLayoutParams.width = (int) (dm.heightPixels * fragment.videoAspectRatio);
            videoViewLayoutLayoutParams.height = dm.heightPixels;
            // -1 is RelativeLayout.TRUE, which turns the centring rule on; the 0 in the normal
            // branch removes it again.
            videoViewLayoutParams
                    .addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            fragment.activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else
        {
            fragment.cameraInfoView.setVisibility(View.VISIBLE);
            fragment.dateView.setVisibility(View.VISIBLE);
            AppHelper.setBackgroundCompat(
                    fragment.videoViewLayout,
                    AppHelper.getDrawableCompat(
                            fragment.getResources(),
                            R.drawable.videoview_bg));
            videoViewLayoutLayoutParams.width = fragment.videoLayoutWidth;
            videoViewLayoutLayoutParams.height = fragment.videoLayoutHeight;
            videoViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,
                    0);
            fragment.activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Reapplying the container's params requests a new layout, which also picks up the
        // centring rule changed on videoView's params above.
        fragment.videoViewLayout
                .setLayoutParams(videoViewLayoutLayoutParams);
        return null;
    }
}
