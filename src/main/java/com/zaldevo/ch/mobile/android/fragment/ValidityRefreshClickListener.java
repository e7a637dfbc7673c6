package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Click listener that turns the validity setting off.
 * 
 * @param fragment
 *            Fragment that is needed to access its data.
 */
final class ValidityRefreshClickListener implements View.OnClickListener {

    /** Fragment that is needed to access its data. */
    private ScenarioDetailFragment fragment;

    /**
     * @param fragment
     *            Fragment that is needed to access its data.
     */
    ValidityRefreshClickListener(ScenarioDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // This always passes false, whatever view was clicked. The period's flag and times are not
        // touched here.
        fragment.replaceWithScenarioList(false);
    }

}
