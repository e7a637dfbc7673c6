package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Handles clicks on the action menu.
 */
final class ActionClickListener implements View.OnClickListener {
    private ScenarioDetailFragment host;

    ActionClickListener(ScenarioDetailFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Every click opens the contact search.
        host.showContactSearch();
    }
}
