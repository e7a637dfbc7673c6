package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Leaves the fullscreen map mode.
 */
final class DisableClickListener implements View.OnClickListener
{
    private ScenarioDetailFragment owner;

    DisableClickListener(ScenarioDetailFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        // false leaves fullscreen; EnableClickListener passes true to enter it.
        owner.setFullscreenMap(false);
    }
}
