/*
 * Turns StreamLoader results into actions on the parent VideoSessionCallback's layout and player:
 * a resolved URL starts playback on this item's TextureView through
 * CameraMosaicGridLayout.startPlayback, a missing playlist shows a toast and stops the stream, and
 * a cancelled download is only logged.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.util.Log;
import android.view.TextureView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.swipe.StreamCallback;
import com.zaldevo.ch.mobile.android.util.UiUtils;

/**
 * Receives the StreamLoader result through StreamCallback: a URL starts playback, and a
 * missing playlist stops streaming.
 */
final class PlaylistCallbackImpl implements StreamCallback {
    private VideoSessionCallback parent;
    private TextureView texture;

    PlaylistCallbackImpl(VideoSessionCallback parent, TextureView texture) {
        this.parent = parent;
        this.texture = texture;
    }

    @Override
    public void onStreamReady(String url, Long item) {
        CameraMosaicGridLayout.startPlayback(parent.layout, parent.presenter, url, texture);
    }

    @Override
    public void onStreamFailed(Long item) {
        Log.e(CameraMosaicGridLayout.TAG, "playlistDownloader playlist not available");
        UiUtils.showToastResource(parent.layout.activity, R.string.camera_stream_not_accessible, false);
        // Stops the stream id reported by the loader, not the parent's streamId field.
        parent.layout.stopStreaming(item, true, false);
    }

    @Override
    public void onStreamStopped(Long item) {
        Log.i(CameraMosaicGridLayout.TAG, "playlistDownloader playlist download cancelled");
    }
}
