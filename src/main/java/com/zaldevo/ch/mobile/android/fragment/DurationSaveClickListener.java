package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Saves the source's current count as the duration of the scenario action at position, then returns
 * the edited scenario to the edit screen.
 */
final class DurationSaveClickListener implements View.OnClickListener {

    private ScenarioDetailFragment fragment;
    private int position;
    private CountSource durationSource;

    DurationSaveClickListener(final ScenarioDetailFragment fragment, final int position, final CountSource durationSource) {
        this.fragment = fragment;
        this.position = position;
        this.durationSource = durationSource;
    }

    @Override
    public void onClick(final View view) {
        // With no scenario only the return happens. Position must be a valid index into
        // getActions().
        if (ScenarioDetailFragment.scenario != null) {
            ScenarioDetailFragment.scenario.getActions().get(position)
                    .setDuration(durationSource.getCount());
        }

        fragment.replaceWithScenarioEdit(true);
    }
}
