/*
 * Wraps a request for all Wi-Fi networks the box currently reports, so it can be handed to the box
 * executor. Each execute call sends a new request.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class WifiScanCallback implements M2MBoxCallback {
    private M2MBox box;

    WifiScanCallback(M2MBox box) {
        this.box = box;
    }

    @Override
    public M2MBoxResponse execute() throws GenericServiceException {
        return box.getAllAvailableWifiConnections();
    }
}
