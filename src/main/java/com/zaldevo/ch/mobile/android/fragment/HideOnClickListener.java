package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class HideOnClickListener implements View.OnClickListener
{
    /**
     * This variable contains a reference for the outer class.
     */
    private PartitionsFragment fragment;

    HideOnClickListener(PartitionsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // GONE also removes the overlay from layout, not just from view.
        fragment.securityPanelInfoBox.setVisibility(View.GONE);
    }
}
