/*
 * Removes a device through the box and reports the outcome to the device list fragment. After a
 * successful remove request, execute looks the device up repeatedly until the box stops returning
 * it or 15 seconds pass. Only a last lookup that succeeded without a device drops the device from
 * the gateway snapshot. onExecutionFinished then resets the task count and progress bar, shows a
 * success or failure toast, and reloads the list on success.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.CustomerDevice;

final class RemoveDeviceCallback implements M2MBoxAsyncCallback {
    private DeviceListFragment owner;
    private M2MBox m2mBox;
    private long deviceId;

    RemoveDeviceCallback(DeviceListFragment deviceListFragment, M2MBox m2mBox, long deviceId) {
        this.owner = deviceListFragment;
        this.m2mBox = m2mBox;
        this.deviceId = deviceId;
    }

    public final M2MBoxResponse execute() throws GenericServiceException {
        M2MBoxResponse removeDevice = m2mBox.removeDevice(deviceId);
        CustomerDevice customerDevice = null;
        if (removeDevice.mSuccess) {
            long currentTimeMillis = System.currentTimeMillis();
            // Poll until the box no longer reports the device, for at most 15 seconds
            do {
                removeDevice = m2mBox.getDeviceByID(deviceId);
                if (removeDevice.mSuccess) {
                    // A failed lookup leaves customerDevice unchanged: on the first pass that ends
                    // the loop with a failed response, while after a device was seen the loop
                    // keeps polling.
                    customerDevice = (CustomerDevice) removeDevice.mResponse;
                }
            } while (customerDevice != null && System.currentTimeMillis() - currentTimeMillis < 15000L);
        }
        // The returned response is the remove response if it failed, else the last lookup. If the
        // device is still present at 15 seconds, that lookup succeeded, so the result counts as
        // success while the snapshot keeps the device.
        if (removeDevice.mSuccess && customerDevice == null) {
            owner.gatewaySnapshot.removeDevice(deviceId);
        }
        return removeDevice;
    }

    public final void onExecutionFinished(M2MBoxResponse m2mBoxResponse) {
        // The task count and progress bar are reset first, on success, failure and a null response
        // alike.
        owner.activeTaskCount.set(0);
        owner.progressBar.setVisibility(View.GONE);
        if (m2mBoxResponse != null && m2mBoxResponse.mSuccess) {
            UiUtils.showToastResource(this.owner.activity, R.string.device_unpairing_success, this.owner.isTablet);
            this.owner.onFilterChanged(true, false);
            this.owner.loadDevices();
        } else {
            UiUtils.showToastResource(this.owner.activity, R.string.device_unpairing_failure, this.owner.isTablet);
        }
    }
}
