package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * A tapped panel closes the owner's open side panel before the selection animation starts.
 */
final class PanelClickListener implements View.OnClickListener {
    final CameraMosaicFragment owner;

    PanelClickListener(final CameraMosaicFragment aOwner) {
        owner = aOwner;
    }

    @Override
    public void onClick(final View view) {
        owner.closePanel(true);
        owner.mosaicGrid.showPopupMenu(view, new HideScheduler(this));
    }
}
