package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Cancel button of the event and action forms: returns to the scenario edit screen with the
 * original scenario.
 * 
 * @param fragment
 *            Fragment that is needed to access its data.
 */
final class ScenarioEventActionCancelClickListener implements View.OnClickListener {

    /** Fragment that is needed to access its data. */
    private ScenarioDetailFragment fragment;

    /**
     * @param fragment
     *            Fragment that is needed to access its data.
     */
    ScenarioEventActionCancelClickListener(ScenarioDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // This always passes false, whatever view was clicked. The period's flag and times are not
        // touched here.
        fragment.replaceWithScenarioEdit(false);
    }

}
