package com.zaldevo.ch.mobile.android.widget;

import android.graphics.Bitmap;
import android.view.View;

final class MosaicItemClickListener implements View.OnClickListener {
    private CameraMosaicGridLayout layout;
    private long position;

    MosaicItemClickListener(CameraMosaicGridLayout layout, long position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final Bitmap snapshot = layout.snapshots.get(position);
        if(snapshot != null) {
            layout.expandItem(position, true);
        }
    }
}
