/*
 * Watches one stream's player and decides when playback has really begun or failed. Two flags must
 * both be true: videoReady (a non-zero video size) and renderStarted (a buffering-end or
 * rendering-start info event). onStarted starts PollRunnable every 250 ms to check them and, for
 * HLS streams without a size yet, arms a 5000 ms TimeoutRunnable that either flag path removes
 * once both flags hold. Completion or error shows a toast and stops streaming. Flags and
 * pollRunnable are package-visible so the two runnables can read them.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.video.BasePlayer;
import com.zaldevo.ch.mobile.android.video.PlayerCallback;
import com.mellano.ch.api.model.enums.VideoStreamProtocol;

/**
 * Handles and logs {@link MediaPlayer} events for a stream.
 */
final class MediaPlayerListener implements PlayerCallback {
    final CameraMosaicGridLayout layout;
    final Long streamId;
    private BasePlayer presenter;
    /**
     * Recomputed on each size change, so a later 0x0 size clears it again.
     */
    boolean videoReady;
    /**
     * Only ever set to true here; nothing in this class resets it.
     */
    boolean renderStarted;

    private Runnable timeoutRunnable;
    Runnable pollRunnable;

    /**
     * Constructor.
     *
     * @param layout      the parent {@link CameraMosaicGridLayout}.
     * @param streamId    the ID of the selected stream.
     * @param presenter   the {@link BasePlayer} being observed.
     */
    MediaPlayerListener(CameraMosaicGridLayout layout, Long streamId, BasePlayer presenter) {
        this.layout = layout;
        this.streamId = streamId;
        this.presenter = presenter;
        this.videoReady = false;
        this.renderStarted = false;

        // Both runnables are created once per listener, so removeCallbacks matches the same
        // instances that were posted.
        timeoutRunnable = new TimeoutRunnable(this);
        pollRunnable = new PollRunnable(this);
    }

    @Override
    public void onPreparing() {
        Log.d(CameraMosaicGridLayout.TAG, "mediaPlayer prepared");
    }

    @Override
    public void onBuffering(int percent) {
        Log.d(CameraMosaicGridLayout.TAG, "mediaPlayer buffering "+percent);
    }

    @Override
    public void onCompleted() {
        Log.d(CameraMosaicGridLayout.TAG, "mediaPlayer completed");
        UiUtils.showToastResource(layout.activity, R.string.video_session_timeout, false);
        layout.stopStreaming(streamId, false, true);
    }

    @Override
    public boolean onInfo(int what, int extra) {
        Log.d(CameraMosaicGridLayout.TAG, "mediaPlayer info "+what+" "+extra);
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END
                || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
            renderStarted = true;
        }

        // Either flag may become true first, so both onInfo and onVideoSizeChanged check the pair
        // before cancelling the timeout.
        if (videoReady && renderStarted)
            layout.removeCallbacks(timeoutRunnable);
        return false;
    }

    @Override
    public boolean onError(int what, int extra) {
        Log.d(CameraMosaicGridLayout.TAG, "mediaPlayer error "+what+" "+extra);
        UiUtils.showToastResource(layout.activity, R.string.camera_stream_not_accessible, false);
        layout.stopStreaming(streamId, false, false);
        return false;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        Log.d(CameraMosaicGridLayout.TAG, "onVideoSizeChanged "+width+"x"+height);
        // For example 1280x720 gives true, while 0x720 or 1280x0 gives false.
        videoReady = (width !=0 && height !=0);
        if (videoReady && renderStarted) layout.removeCallbacks(timeoutRunnable);
        View itemView = layout.itemViews.get(streamId);
        CameraMosaicGridLayout.fitTextureView(presenter, itemView, width, height);
    }

    @Override
    public void onStarted() {
        Log.d(CameraMosaicGridLayout.TAG, "mediaPlayer streaming started");
        // Removing before posting keeps repeated onStarted calls from running several poll loops
        // at once.
        layout.removeCallbacks(pollRunnable);
        layout.postDelayed(pollRunnable, 250);

        // No timeout is armed for other protocols, or when a size has already been reported.
        if (!videoReady && layout.streamProtocol == VideoStreamProtocol.HLS) {
            layout.postDelayed(timeoutRunnable, 5000);
        }
    }
}
