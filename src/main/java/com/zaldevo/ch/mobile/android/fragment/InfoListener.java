/*
 * Reacts to player info events only when the first video frame starts rendering, and then repeats
 * PreparedListener's work. It mutes if configured and fits the video container into the space
 * below the date label at the video's aspect ratio. It stores that size on the fragment for
 * returning from full screen, reveals the container, and starts playback once. The fragment's
 * prepared flag, read and written under VideoFragment.lock, is shared with PreparedListener and
 * refreshView, so start() is skipped once another path has set it.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.RelativeLayout;

import com.zaldevo.ch.mobile.android.SettingsActivity;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;

/**
 * Android 4.2 and above
 * 
 */
final class InfoListener implements MediaPlayer.OnInfoListener
{
    private VideoFragment fragment;

    InfoListener(VideoFragment fragment)
    {
        this.fragment = fragment;
    }

    // Android 4.2 and above
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra)
    {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START)
        {
            if (mp != null)
            {
                if (M2MBox.mIsMockData && !SettingsActivity.cameraSoundEnabled)
                {
                    // Muted only while M2MBox.mIsMockData is set and
                    // SettingsActivity.cameraSoundEnabled is false.
                    mp.setVolume(0, 0);
                }
            }
            boolean thisPrepared;
            // Read under the shared lock because refreshView also checks this flag.
            synchronized (VideoFragment.lock)
            {
                thisPrepared = fragment.prepared;
            }

            if (mp.getVideoWidth() != 0 && mp.getVideoHeight() != 0)
            {
                View grandpaView = (View) this.fragment.videoViewLayout
                        .getParent().getParent();
                // For example, 1280x720 gives about 1.7778 and a portrait 720x1280 gives 0.5625.
                fragment.videoAspectRatio = ((float) mp.getVideoWidth())
                        / mp.getVideoHeight();
                int gavenLeaveSpace = UiUtils.dpToPx(this.fragment.activity, 40);
                // Worked case: a 1000 px wide grandparent, 40 dp being 80 px, and left padding 10
                // give 1000 - 80 - 20 = 900.
                int viewWidth = grandpaView.getMeasuredWidth()
                        - gavenLeaveSpace
                        - this.fragment.videoViewLayout.getPaddingLeft() * 2;
                int viewHeight = grandpaView.getBottom()
                        - this.fragment.dateView.getBottom()
                        - UiUtils.dpToPx(this.fragment.activity, 40)
                        - this.fragment.videoViewLayout.getPaddingBottom();
                // A landscape or square video fills the width and derives the height; a portrait
                // one fills the height and derives the width. With width 900 at 1.7778 and bottom
                // padding 10, the height is (int) 506.25 + 10 = 516.
                if (fragment.videoAspectRatio >= 1)
                {
                    this.fragment.videoLayoutWidth = this.fragment.videoViewLayout
                            .getPaddingLeft() * 2 + viewWidth;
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
                    // Too tall, so refit from the height. With viewHeight 400, height becomes 410
                    // and width (int) (400 * 1.7778) = 711 plus 20, which is 731.
                    this.fragment.videoLayoutHeight = this.fragment.videoViewLayout
                            .getPaddingBottom() + viewHeight;
                    this.fragment.videoLayoutWidth = (int) (viewHeight * fragment.videoAspectRatio)
                            + this.fragment.videoViewLayout.getPaddingLeft() * 2;
                }
                if (this.fragment.videoLayoutWidth > this.fragment.videoViewLayout
                        .getPaddingLeft() * 2 + viewWidth)
                {
                    // This width clamp runs after the height clamp, so the width limit decides
                    // when both overflow.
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
                // Message 4, handled half a second later, hides the progress bar and makes the
                // now-sized container visible.
                this.fragment.handler.sendEmptyMessageDelayed(4, 500);
            }
            // thisPrepared holds the value read before the layout work. The flag is set under the
            // lock and start() is called outside it.
            if (!thisPrepared)
            {
                synchronized (VideoFragment.lock)
                {
                    this.fragment.prepared = true;
                }
                this.fragment.videoView.start();
            }
        }
        return false;
    }
}
