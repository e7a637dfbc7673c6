package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Saves the scheduling form: the edit screen takes the edited scenario.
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
        // true passes the edited scenario back; ScenarioDetailCancelClickListener passes the original one.
        owner.replaceWithScenarioEdit(true);
    }
}
