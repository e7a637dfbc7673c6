/*
 * Polls every 250 ms until both of the MediaPlayerListener's flags are true, then hides the
 * frame-by-frame image and indicator, cancels the stream's image load, and deselects the item when
 * the popup menu is anchored to it.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class PollRunnable implements Runnable {
    private MediaPlayerListener parent;

    PollRunnable(MediaPlayerListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.videoReady && parent.renderStarted) {
            parent.layout.streamManager.cancelImageLoad(parent.streamId);
            View itemView = parent.layout.itemViews.get(parent.streamId);
            itemView.findViewById(R.id.camera_mosaic_item_image).setVisibility(View.GONE);
            itemView.findViewById(R.id.frame_by_frame_indicator).clearAnimation();
            itemView.findViewById(R.id.frame_by_frame_indicator).setVisibility(View.GONE);

            // Only when the popup menu is anchored to this item
            if (parent.layout.popupMenu != null
                    && parent.layout.popupMenu.getAnchorView() != null
                    && parent.streamId.equals((Long) parent.layout.popupMenu.getAnchorView().getTag()))
                parent.layout.deselectItem(parent.streamId);
        } else {
            // Reposts parent.pollRunnable, the same instance onStarted removes, so that removal
            // also ends this loop.
            parent.layout.postDelayed(parent.pollRunnable, 250);
        }
    }
}
