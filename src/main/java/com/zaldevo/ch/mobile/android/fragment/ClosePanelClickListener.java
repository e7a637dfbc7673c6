/*
 * On click, turns the scenario detail fragment's fullscreen map off; OpenPanelClickListener passes
 * true to the same setter.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class ClosePanelClickListener implements View.OnClickListener {

    private ScenarioDetailFragment fragment;

    ClosePanelClickListener(final ScenarioDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.setFullscreenMap(false);
    }
}
