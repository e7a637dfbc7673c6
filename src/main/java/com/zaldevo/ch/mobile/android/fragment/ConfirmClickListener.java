package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    private ScenarioDetailFragment host;

    ConfirmClickListener(ScenarioDetailFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Saves the action form: the edit screen takes the edited scenario.
        host.replaceWithScenarioEdit(true);
    }
}
