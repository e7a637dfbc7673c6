package com.zaldevo.ch.mobile.android.widget;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.zaldevo.ch.mobile.android.video.BasePlayer;

/**
 * Notifies the given {@link BasePlayer} implementation when the {@link SurfaceTexture} becomes ready to use.
 */
final class SurfaceTextureListenerImpl implements TextureView.SurfaceTextureListener {
    private BasePlayer presenter;

    /**
     * Constructor.
     *
     * @param presenter    the {@link BasePlayer} to notify.
     */
    SurfaceTextureListenerImpl(BasePlayer presenter) {
        this.presenter = presenter;
    }

    /**
     * The player is prepared only once a texture exists; the reported size is not used.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        presenter.prepareWithTexture(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) { /* Stub */ }

    /**
     * Returning false leaves releasing the SurfaceTexture to the client; TextureView does not
     * release it.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) { return false; }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) { /* Stub */ }

}
