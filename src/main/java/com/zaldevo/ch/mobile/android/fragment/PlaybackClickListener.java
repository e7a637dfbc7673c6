package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Click listener that shows the popup menu with the given camera selected.
 */
final class PlaybackClickListener implements View.OnClickListener {

    /** Reference to parent fragment. */
    private CameraMosaicFragment owner;

    /** Id of the camera to select. */
    private long cameraId;

    /**
     * Sole constructor.
     * @param fragment reference to parent fragment.
     * @param cameraId id of the camera to select.
     */
    PlaybackClickListener(CameraMosaicFragment fragment, long cameraId) {
        this.owner = fragment;
        this.cameraId = cameraId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View v) {
        if (owner.isAdded()) {
            owner.popupMenu.clearSelection();
            // The popup opens with this camera's entry preselected.
            owner.popupMenu.selectItem(owner.popupMenu.findItemPosition(cameraId));
            owner.popupMenu.showAtAnchor(v);
            // Removing then re-posting message 4 restarts one 5 second timer on each click.
            owner.handler4.removeMessages(4);
            owner.handler4.sendEmptyMessageDelayed(4, 
                5000L);
            owner.closePanel(true);

        }
    }

}
