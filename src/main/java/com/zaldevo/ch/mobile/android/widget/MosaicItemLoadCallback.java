/*
 * Puts a mosaic grid item back into its snapshot state when the item's video session stops,
 * reading and changing state held by the grid: its streaming ids, item views, snapshots and popup
 * menu. Nothing happens when a session starts.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.consent.VideoSessionListener;
import com.mellano.ch.api.model.VideoSession;

/**
 * Restores a mosaic item's snapshot view when its video session stops.
 */
final class MosaicItemLoadCallback implements VideoSessionListener {
    private CameraMosaicGridLayout grid;
    private boolean removeOnFail;
    private Long itemId;

    MosaicItemLoadCallback(CameraMosaicGridLayout grid, boolean removeOnFail, Long itemId) {
        this.grid = grid;
        this.removeOnFail = removeOnFail;
        this.itemId = itemId;
    }

    @Override
    public final void onStarted(VideoSession sessionId) {
    }

    @Override
    public final void onStopped() {
        // With removeOnFail set, every stop drops the item from the grid's streaming ids, since
        // onStopped carries no reason for the stop.
        if (removeOnFail) {
            grid.streamingIds.remove(itemId);
        }

        View view = grid.itemViews.get(itemId);
        if (view != null) {
            // Any exception while restoring the views, such as a missing child view making
            // findViewById return null, is swallowed so the popup check below still runs.
            try {
                Bitmap bitmap = null;
                ImageView snapshotImageView = (ImageView) view.findViewById(R.id.camera_mosaic_item_image);
                if (snapshotImageView != null) {
                    snapshotImageView.setVisibility(View.VISIBLE);
                    bitmap = grid.snapshots.get(itemId);
                    snapshotImageView.setImageBitmap(bitmap);
                }

                // the progress bar stays visible while no snapshot is available
                view.findViewById(R.id.progress_bar).setVisibility(bitmap == null ? View.VISIBLE : View.GONE);
                view.findViewById(R.id.frame_by_frame_indicator).clearAnimation();
                view.findViewById(R.id.frame_by_frame_indicator).setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // ignored
            }
        }

        // The popup menu is hidden only when its anchor view's tag equals this item's id, so a
        // menu opened on another item stays open.
        if ((grid.popupMenu != null) && (grid.popupMenu.getAnchorView() != null)) {
            Long menuItemId = (Long) grid.popupMenu.getAnchorView().getTag();
            if (itemId.equals(menuItemId)) {
                grid.hidePopupMenu();
            }
        }
    }
}
