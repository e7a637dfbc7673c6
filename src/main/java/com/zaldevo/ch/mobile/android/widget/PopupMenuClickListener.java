package com.zaldevo.ch.mobile.android.widget;

import android.view.View;

/**
 * Displays the popup menu for the selected item.
 */
final class PopupMenuClickListener implements View.OnClickListener {
    private CameraMosaicGridLayout layout;
    private long streamId;

    /**
     * Constructor.
     *
     * @param layout      the parent {@link CameraMosaicGridLayout}.
     * @param streamId    the ID of the selected stream.
     */
    PopupMenuClickListener(CameraMosaicGridLayout layout, long streamId) {
        this.layout = layout;
        this.streamId = streamId;
    }

    @Override
    public void onClick(View v) {
        layout.deselectItem(streamId);
        // Boxed as a Long tag; PollRunnable compares the anchor's tag to its stream ID with
        // equals, so the type must stay Long.
        v.setTag(streamId);
        layout.popupMenu.showAtAnchor(v);
    }
}
