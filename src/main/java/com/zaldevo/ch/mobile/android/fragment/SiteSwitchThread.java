package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

/**
 * Logs in again on the given site (M2MBox.connect with that site id), then reports the outcome to
 * the fragment on the UI thread. A refused login and any exception both count as failure.
 */
final class SiteSwitchThread extends Thread {
    private SwitchSiteFragment fragment;
    private long siteId;

    SiteSwitchThread(SwitchSiteFragment fragment, long siteId) {
        this.fragment = fragment;
        this.siteId = siteId;
    }

    @Override
    public final void run() {
        boolean success;
        try {
            success = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext()).connect(Long.valueOf(siteId), true);
        } catch (Exception e) {
            success = false;
        }
        fragment.handler.post(new SiteSwitchResultRunnable(fragment, success));
    }
}
