package com.zaldevo.ch.mobile.android.widget;

import android.view.TextureView;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.consent.VideoSessionListener;
import com.zaldevo.ch.mobile.android.util.StreamLoader;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.video.BasePlayer;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.mellano.ch.api.model.VideoSession;

/**
 * Initiates playback from the generated video session.
 */
final class VideoSessionCallback implements VideoSessionListener {
    final CameraMosaicGridLayout layout;
    final Long streamId;
    final BasePlayer presenter;

    /**
     * Constructor.
     *
     * @param layout      the parent {@link CameraMosaicGridLayout}.
     * @param streamId    the selected stream ID.
     * @param presenter   the {@link BasePlayer} to start playback with.
     */
    VideoSessionCallback(CameraMosaicGridLayout layout, Long streamId, BasePlayer presenter) {
        this.layout = layout;
        this.streamId = streamId;
        this.presenter = presenter;
    }

    @Override
    public void onStarted(VideoSession videoSession) {
        // A null session means the stream could not be opened, so streaming stops and the user is
        // told.
        if (videoSession == null) {
            layout.stopStreaming(streamId, true, true);
            UiUtils.showToastResource(layout.activity, R.string.camera_stream_not_accessible, false);
        } else {
            View itemView = layout.itemViews.get(streamId);
            TextureView textureView = (TextureView) itemView.findViewById(R.id.camera_mosaic_item_texture_view);

            // The snapshot stream starts first, so a snapshot can be set for the item while
            // playback is being set up.
            layout.streamManager.loadImage(layout.activity, streamId, new SnapshotImageCallback(this));
            // In mock mode, play the stream from the app's resources
            if (M2MBox.mIsMockData) {
                String url = "android.resource://" + layout.activity.getPackageName() + "/" + videoSession.getStreamUrl();
                CameraMosaicGridLayout.startPlayback(layout, presenter, url, textureView);

            } else {
                // Retrieve the stream's URL and start playback
                StreamLoader loader = new StreamLoader(layout.activity, new PlaylistCallbackImpl(this, textureView),
                        streamId, layout.streamProtocol);
                // Polls the session for a playlist; PlaylistCallbackImpl starts playback or stops
                // streaming depending on the result.
                loader.pollSession(videoSession);
            }
        }
    }

    /**
     * The end of a session needs no handling here.
     */
    @Override
    public void onStopped() { /* Stub */ }
}
