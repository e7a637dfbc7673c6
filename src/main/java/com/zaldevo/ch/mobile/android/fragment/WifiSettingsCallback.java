/*
 * Sends the given secondary Wi-Fi settings to the box when the async request runs. It then reports
 * the outcome with a long toast and restarts the box request for the fragment.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.util.Log;
import android.widget.Toast;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.WifiSettings;

final class WifiSettingsCallback implements M2MBoxAsyncCallback {
    private M2MBox box;
    private WifiSettings settings;
    private WifiNetworkListFragment fragment;

    WifiSettingsCallback(WifiNetworkListFragment fragment, M2MBox box, WifiSettings settings) {
        this.fragment = fragment;
        this.box = box;
        this.settings = settings;
    }

    @Override
    public M2MBoxResponse execute() throws GenericServiceException {
        Log.d(WifiNetworkListFragment.TAG, "Sending wifi settings");
        return box.configureSecondaryWifiSettings(settings);
    }

    @Override
    public void onExecutionFinished(M2MBoxResponse result) {
        // mErrorCode is only logged; the user sees the generic error string.
        if (!result.mSuccess) {
            Log.d(WifiNetworkListFragment.TAG, "Error " + result.mErrorCode);
            Toast.makeText(fragment.activity, R.string.wifi_settings_error, Toast.LENGTH_LONG).show();
        } else {
            Log.d(WifiNetworkListFragment.TAG, "Success");
            Toast.makeText(fragment.activity, R.string.wifi_settings_success, Toast.LENGTH_LONG).show();
        }
        // Runs after either outcome, so the box request restarts whether or not the settings were
        // accepted.
        WifiNetworkListFragment.startBoxRequest(fragment);
    }
}
