package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Switches the map to fullscreen mode.
 */
final class EnableClickListener implements View.OnClickListener
{
    private ScenarioDetailFragment owner;

    EnableClickListener(ScenarioDetailFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        // true enters fullscreen; DisableClickListener passes false to leave it.
        owner.setFullscreenMap(true);
    }
}
