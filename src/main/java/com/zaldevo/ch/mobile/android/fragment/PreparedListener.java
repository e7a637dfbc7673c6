/*
 * Runs when the player has prepared the video: it sizes the video container to fit, then starts
 * playback the first time only. Step for step it mirrors InfoListener: optional mute, aspect ratio
 * from the video size, and a fit to the width for landscape or to the height for portrait. Two
 * clamps follow against the available space, then the size is stored in videoLayoutWidth/Height
 * for FullScreenLayoutTask to restore, and message 4 reveals the container. The prepared flag
 * under VideoFragment.lock lets whichever callback runs after the other has set it skip start().
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.RelativeLayout;

import com.zaldevo.ch.mobile.android.SettingsActivity;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;

final class PreparedListener implements MediaPlayer.OnPreparedListener
{
    private VideoFragment fragment;

    PreparedListener(VideoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp)
    {
        if (mp != null)
        {
            if (M2MBox.mIsMockData && !SettingsActivity.cameraSoundEnabled)
            {
                // Muted only while M2MBox.mIsMockData is set and SettingsActivity.cameraSoundEnabled
                // is false.
                mp.setVolume(0, 0);
            }
        }

        boolean thisPrepared;
        synchronized (VideoFragment.lock)
        {
            thisPrepared = fragment.prepared;
        }

        // A zero size, as for a source without video, skips all sizing. The container then stays
        // invisible, yet start() is still called below.
        if (mp.getVideoWidth() != 0 && mp.getVideoHeight() != 0)
        {
            View grandpaView = (View) this.fragment.videoViewLayout
                    .getParent().getParent();
            this.fragment.videoAspectRatio = ((float) mp.getVideoWidth())
                    / mp.getVideoHeight();
            int gavenLeaveSpace = UiUtils.dpToPx(this.fragment.activity, 40);
            // With a 1200 px grandparent, 40 dp being 60 px and no padding, the width is 1140.
            int viewWidth = grandpaView.getMeasuredWidth()
                    - gavenLeaveSpace
                    - (this.fragment.videoViewLayout.getPaddingLeft() * 2);
            int viewHeight = grandpaView.getBottom()
                    - this.fragment.dateView.getBottom()
                    - UiUtils.dpToPx(this.fragment.activity, 40)
                    - this.fragment.videoViewLayout.getPaddingBottom();

            // Portrait case: ratio 0.5625 with viewHeight 800 and no padding gives height 800 and
            // width (int) (800 * 0.5625) = 450. Because the height check uses >=, a height fit
            // always passes through it and recomputes the same values.
            if (fragment.videoAspectRatio >= 1)
            {
                this.fragment.videoLayoutWidth = (this.fragment.videoViewLayout
                        .getPaddingLeft() * 2) + viewWidth;
                this.fragment.videoLayoutHeight = (int) (viewWidth / fragment.videoAspectRatio)
                        + this.fragment.videoViewLayout.getPaddingBottom();
            }
            else
            {
                this.fragment.videoLayoutHeight = this.fragment.videoViewLayout
                        .getPaddingBottom() + viewHeight;
                this.fragment.videoLayoutWidth = (int) (viewHeight * fragment.videoAspectRatio)
                        + this.fragment.videoViewLayout.getPaddingLeft() * 2;
            }

            // 怕宽度或高度超出了videoViewLayout最大宽度或高度
            if (this.fragment.videoLayoutHeight >= viewHeight)
            {
                this.fragment.videoLayoutHeight = this.fragment.videoViewLayout
                        .getPaddingBottom() + viewHeight;
                this.fragment.videoLayoutWidth = (int) (viewHeight * fragment.videoAspectRatio)
                        + this.fragment.videoViewLayout.getPaddingLeft() * 2;
            }
            if (this.fragment.videoLayoutWidth > this.fragment.videoViewLayout
                    .getPaddingLeft() * 2 + viewWidth)
            {
                // Example: ratio 0.5625 with viewHeight 800 but viewWidth 400 makes the width 450
                // > 400. It becomes 400, and the height becomes (int) (400 / 0.5625) = 711.
                this.fragment.videoLayoutWidth = this.fragment.videoViewLayout
                        .getPaddingLeft() * 2 + viewWidth;
                this.fragment.videoLayoutHeight = (int) (viewWidth / fragment.videoAspectRatio)
                        + this.fragment.videoViewLayout.getPaddingBottom();
            }
            RelativeLayout.LayoutParams videoViewLayoutLayoutParams = (RelativeLayout.LayoutParams) this.fragment.videoViewLayout
                    .getLayoutParams();
            videoViewLayoutLayoutParams.width = this.fragment.videoLayoutWidth;
            videoViewLayoutLayoutParams.height = this.fragment.videoLayoutHeight;
            this.fragment.videoViewLayout
                    .setLayoutParams(videoViewLayoutLayoutParams);
            // Message 4 reveals the container half a second after it has been sized.
            this.fragment.handler.sendEmptyMessageDelayed(4, 500);
        }
        if (!thisPrepared)
        {
            synchronized (VideoFragment.lock)
            {
                this.fragment.prepared = true;
            }
            this.fragment.videoView.start();
        }
    }
}
