package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class PanelCloseClickListener implements View.OnClickListener
{
    private CameraMosaicFragment owner;

    PanelCloseClickListener(CameraMosaicFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        // Search is collapsed only when a search is running and the fold is open. The panel is
        // then hidden, search mode is left, and the grid is refreshed.
        if (owner.searching && owner.foldMode.isOpen())
        {
            CameraMosaicFragment.setSearchExpanded(owner, false);
        }
        owner.animateRightPanel(View.INVISIBLE);
        owner.setSearchMode(false);
        owner.mosaicGrid.refresh();
    }
}
