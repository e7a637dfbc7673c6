package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Cancels the scheduling form: the edit screen takes the scenario as it was.
 */
final class ScenarioDetailCancelClickListener implements View.OnClickListener
{
    private ScenarioDetailFragment owner;

    ScenarioDetailCancelClickListener(ScenarioDetailFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        // false passes the original scenario back; EnableClickListener passes the edited one.
        owner.replaceWithScenarioEdit(false);
    }
}
