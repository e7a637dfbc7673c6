package com.zaldevo.ch.mobile.android.fragment;

/**
 * Hands the outcome of a site switch to the fragment on the UI thread.
 */
final class SiteSwitchResultRunnable implements Runnable {
    private SwitchSiteFragment fragment;
    private boolean success;

    SiteSwitchResultRunnable(SwitchSiteFragment fragment, boolean success) {
        this.fragment = fragment;
        this.success = success;
    }

    @Override
    public final void run() {
        fragment.onSiteSwitched(success);
    }
}
