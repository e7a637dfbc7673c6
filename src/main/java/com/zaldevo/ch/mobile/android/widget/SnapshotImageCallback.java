package com.zaldevo.ch.mobile.android.widget;

import android.graphics.Bitmap;

import com.zaldevo.ch.mobile.android.consent.ImageLoadListener;

/**
 * Sets the {@link Bitmap} snapshot for the selected item.
 */
final class SnapshotImageCallback implements ImageLoadListener {
    /**
     * Unlike SnapshotImageListener, this changes no visibility and leaves mute alone; it only
     * stores snapshots.
     */
    private VideoSessionCallback parent;

    /**
     * Constructor.
     *
     * @param parent    the parent {@link VideoSessionCallback}.
     */
    SnapshotImageCallback(VideoSessionCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onReady() { /* Stub */ }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        // Null bitmaps are ignored, keeping the previous snapshot.
        if (bitmap != null) {
            parent.layout.setSnapshot(bitmap, parent.streamId, true, true);
        }
    }

}
