/*
 * Restarts loader 0 of the scenario detail fragment with no arguments and the fragment as
 * callbacks, so its data loads again whenever this is posted.
 */
package com.zaldevo.ch.mobile.android.fragment;

final class ScenarioDetailLoaderRestartRunnable implements Runnable {
    private ScenarioDetailFragment host;

    ScenarioDetailLoaderRestartRunnable(ScenarioDetailFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.getLoaderManager().restartLoader(0, null, host);
    }
}
