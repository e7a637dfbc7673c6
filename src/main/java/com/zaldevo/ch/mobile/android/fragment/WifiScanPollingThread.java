/*
 * Polls the box for nearby networks on a background thread until stopPolling is called. Each
 * successful result is posted to the main thread, where a WifiScanResultUpdater refills the shared
 * adapter. Failed scans are dropped, so the list keeps its last contents.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

final class WifiScanPollingThread extends Thread {
    private boolean running = true;
    WifiNetworkAdapter adapter;
    final WifiNetworkListFragment fragment;
    private Handler handler;

    public WifiScanPollingThread(WifiNetworkListFragment fragment, WifiNetworkAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
        // Bound to the main looper, so posted updaters touch the adapter and views only on the UI
        // thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void stopPolling() {
        Log.d(WifiNetworkListFragment.TAG, "Stopping polling thread");
        // The flag is read only at the top of the loop. A scan in progress and the following sleep
        // finish first, which can delay the exit by up to ten seconds.
        running = false;
    }

    @Override
    public final void run() {
        Log.d(WifiNetworkListFragment.TAG, "Starting polling thread");
        // Rescans every 10 seconds and posts successful results to the main thread
        while (running) {
            M2MBox box = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext());
            M2MBoxResponse response = box.executor(false, new WifiScanCallback(box));
            if (response.mSuccess) {
                handler.post(new WifiScanResultUpdater(this, response));
            }
            try {
                Thread.sleep(10_000);
            } catch (InterruptedException ignored) {}
        }
    }
}
