/*
 * Checks on a background thread whether the last logged-in account now has an active gateway. If
 * it does, the gateway ID goes to the settings activity to finish its initialization; otherwise
 * the check is only logged.
 */
package com.zaldevo.ch.mobile.android;

import android.accounts.Account;
import android.content.Context;
import android.util.Log;

import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.webservice.MBoxAwareActivityThread;

final class GatewayStatusThread extends MBoxAwareActivityThread {
    private SettingsActivity activity;

    GatewayStatusThread(SettingsActivity settingsActivity, Context context) {
        super(context);
        this.activity = settingsActivity;
    }

    @Override
    public final void run() {
        // -1 also stands for "no stored account", so both a missing account and a missing gateway
        // take the inactive branch.
        long gatewayId = -1L;
        Account account = PreferenceStore.getLastLoginAccount(mContext);
        if(account != null) {
            gatewayId = getBox().getGatewayId(account.name);
        }

        if(account == null || gatewayId == -1L) {
            Log.i(SettingsActivity.TAG, "Gateway is inactive");

        } else {
            Log.i(SettingsActivity.TAG, "Gateway is now active. Initializing...");

            activity.finishInitialization(gatewayId);
        }
    }
}
