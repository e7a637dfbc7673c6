/*
 * On click, turns the scenario detail fragment's fullscreen map on.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class OpenPanelClickListener implements View.OnClickListener {

    private ScenarioDetailFragment fragment;

    OpenPanelClickListener(final ScenarioDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.setFullscreenMap(true);
    }
}
