/*
 * Expands a CameraMosaicGridLayout tile on tap, but only when a snapshot is stored for its device
 * id; taps on tiles without one do nothing.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.graphics.Bitmap;
import android.view.View;

final class MosaicItemClickListener implements View.OnClickListener {
    private CameraMosaicGridLayout layout;
    private long deviceId;

    MosaicItemClickListener(CameraMosaicGridLayout layout, long deviceId) {
        this.layout = layout;
        this.deviceId = deviceId;
    }

    @Override
    public final void onClick(final View view) {
        final Bitmap snapshot = layout.snapshots.get(deviceId);
        if(snapshot != null) {
            layout.expandItem(deviceId, true);
        }
    }
}
