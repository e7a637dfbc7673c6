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
        // An open right panel is closed first. The panel is then hidden, closed if still open, and
        // the grid is refreshed.
        if (owner.rightPanel != null && owner.rightPanel.isOpen())
        {
            owner.closePanel(false);
        }
        owner.animateRightPanel(View.INVISIBLE);
        owner.closePanel(false);
        owner.mosaicGrid.requestLayout();
    }
}
