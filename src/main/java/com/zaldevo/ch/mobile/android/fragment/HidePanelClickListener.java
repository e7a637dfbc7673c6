package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Leaves fullscreen map mode by passing false, like ClosePanelClickListener.
 */
final class HidePanelClickListener implements View.OnClickListener {

    private ScenarioDetailFragment fragment;

    HidePanelClickListener(final ScenarioDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.setFullscreenMap(false);
    }
}
