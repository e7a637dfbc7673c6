package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Cancels the duration form: the edit screen takes the scenario as it was.
 */
final class HidePanelClickListener implements View.OnClickListener {

    private ScenarioDetailFragment fragment;

    HidePanelClickListener(final ScenarioDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.replaceWithScenarioEdit(false);
    }
}
