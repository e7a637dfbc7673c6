/*
 * Applies one successful scan result on the main thread. The adapter is cleared and refilled
 * through its sorting addAll, and the initial loading wheel is hidden. The empty view is shown
 * only when no networks came back.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.util.Log;
import android.view.View;

import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.mobile.api.model.response.AllAvailableWifiDetailsResponse;

final class WifiScanResultUpdater implements Runnable {
    private WifiScanPollingThread pollingThread;
    private M2MBoxResponse response;

    WifiScanResultUpdater(WifiScanPollingThread pollingThread, M2MBoxResponse response) {
        this.pollingThread = pollingThread;
        this.response = response;
    }

    @Override
    public final void run() {
        Log.d(WifiNetworkListFragment.TAG, "Updating list of wifi networks");
        pollingThread.adapter.clear();
        // The cast assumes the response came from the Wi-Fi scan request.
        pollingThread.adapter.addAll(((AllAvailableWifiDetailsResponse)response.mResponse).getWifiScanDetailsList());
        pollingThread.fragment.initialLoadingWheel.setVisibility(View.GONE);
        pollingThread.fragment.emptyView.setVisibility(pollingThread.adapter.getCount() == 0
            ? View.VISIBLE
            : View.GONE);
    }
}
