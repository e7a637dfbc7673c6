/*
 * On click, leaves the full-screen map, but only when the map is ready and the host says it can
 * navigate back; otherwise the click does nothing.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    private ScenarioDetailFragment host;

    SubmitClickListener(ScenarioDetailFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        if (host.mapFragment.isReady() && host.canNavigateBack()) {
            host.setFullscreenMap(false);
        }
    }
}
