/*
 * Reacts to two broadcasts whose action strings are built from the app's package name. A device
 * update replaces the matching entry in the fragment's devices list with the snapshot's copy, or
 * removes the device from the snapshot when the snapshot no longer has it, and then reloads the
 * list; a gateway update only reloads.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.ProductGroup;

final class DeviceUpdateReceiver extends BroadcastReceiver {
    final DeviceListFragment fragment;

    DeviceUpdateReceiver(DeviceListFragment fr) {
        fragment = fr;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ((fragment.activity.getPackageName() + ".BROADCAST_DEVICE_UPDATE")
                .equals(intent.getAction())) {
            // A missing extra yields 0, which is then looked up like any other id.
            long deviceId = intent.getLongExtra("deviceId", 0L);
            CustomerDevice tmpDevice = fragment.gatewaySnapshot.getDeviceById(deviceId);
            if (tmpDevice!=null) {
                for (int i = 0; i < fragment.devices.size(); i++) {
                    if (((CustomerDevice) fragment.devices.get(i)).getDeviceId().getLongId() == deviceId) {
                        fragment.devices.set(i, tmpDevice);
                        // Camera devices also start an asynchronous Wi-Fi status refresh whose
                        // callback redraws the list.
                        if (tmpDevice.getDeviceProductGroups().contains(ProductGroup.Cameras.name())) {
                            fragment.gatewaySnapshot.updateCamerasWifiStatusDetailsAsync(new CamerasWifiStatusCallback(this));
                        }
                        break;
                    }
                }
            } else {
                fragment.gatewaySnapshot.removeDevice(deviceId);
            }
            fragment.loadDevices();
        } else if ((fragment.activity.getPackageName() + ".BROADCAST_GATEWAY_UPDATE")
                .equals(intent.getAction())) {
            fragment.loadDevices();
        }
    }
}
