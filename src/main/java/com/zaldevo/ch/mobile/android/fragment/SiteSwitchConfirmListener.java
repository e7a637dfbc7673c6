package com.zaldevo.ch.mobile.android.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 * Confirms the switch: shows a progress dialog and logs in on the chosen site in the background.
 */
final class SiteSwitchConfirmListener implements DialogInterface.OnClickListener {
    private SwitchSiteFragment fragment;
    private long siteId;

    SiteSwitchConfirmListener(SwitchSiteFragment fragment, long siteId) {
        this.fragment = fragment;
        this.siteId = siteId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.progressDialog = ProgressDialog.show(fragment.activity, "", fragment.getString(R.string.reloading_msg), true, false);
        new SiteSwitchThread(fragment, siteId).start();
    }
}
