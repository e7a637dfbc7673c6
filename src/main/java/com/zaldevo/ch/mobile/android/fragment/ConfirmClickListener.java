package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    private ScenarioDetailFragment host;

    ConfirmClickListener(ScenarioDetailFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Enters fullscreen on every click, whatever the current map state.
        host.setFullscreenMap(true);
    }
}
