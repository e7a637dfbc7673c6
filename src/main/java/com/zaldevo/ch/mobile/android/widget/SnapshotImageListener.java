package com.zaldevo.ch.mobile.android.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.consent.ImageLoadListener;

/**
 * Sets the required {@link View} visibility options once the iFrame is available.
 */
final class SnapshotImageListener implements ImageLoadListener {
    private ItemActionListener parent;
    private View view;

    /**
     * Constructor.
     *
     * @param parent    the parent {@link ItemActionListener}.
     * @param view      the {@link View} to display the iFrame in.
     */
    SnapshotImageListener(ItemActionListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    /**
     * The player is muted while frames are shown; ItemActionListener restores the saved mute state
     * when the mode ends.
     */
    @Override
    public void onReady() {
        view.findViewById(R.id.camera_mosaic_item_image).setVisibility(View.VISIBLE);
        view.findViewById(R.id.frame_by_frame_indicator).setVisibility(View.VISIBLE);
        parent.presenter.setMuted(true);
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        // A null bitmap is ignored, leaving the current snapshot in place.
        if (bitmap != null) {
            parent.layout.setSnapshot(bitmap, parent.streamId, true, true);
        }
    }
}
