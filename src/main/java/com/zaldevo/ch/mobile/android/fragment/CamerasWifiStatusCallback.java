/*
 * Copies the gateway snapshot's camera Wi-Fi status details into the device list adapter and
 * redraws the list, reaching both through the receiver's fragment.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class CamerasWifiStatusCallback implements M2MBoxCallback {
    private DeviceUpdateReceiver receiver;

    CamerasWifiStatusCallback(DeviceUpdateReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public final M2MBoxResponse execute() {
        receiver.fragment.deviceListAdapter.setWifiStatuses(receiver.fragment.gatewaySnapshot.getCamerasWifiStatusDetails());
        receiver.fragment.deviceListAdapter.notifyDataSetChanged();
        // No box request is made here, so there is no response to return.
        return null;
    }
}
