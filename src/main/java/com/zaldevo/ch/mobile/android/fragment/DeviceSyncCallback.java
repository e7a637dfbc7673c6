/*
 * Does the device list refresh work when a pull-to-refresh starts, holding the fragment's lock
 * throughout. If UiUtils is not initialized, it only posts message 100 with arg1 31. Otherwise it
 * updates the gateway snapshot step by step and reloads the devices. While the box is connected it
 * then posts message 100 to the fragment's handler with a status in arg1: 30 after a normal run or
 * an unexpected error, or the exception's own code after an M2MBoxException.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.consent.ProductMetadataCache;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.exception.M2MBoxException;
import com.zaldevo.ch.mobile.android.widget.RefreshListener;

final class DeviceSyncCallback implements RefreshListener {
    private DeviceListFragment owner;

    DeviceSyncCallback(DeviceListFragment deviceListFragment) {
        this.owner = deviceListFragment;
    }

    public final void onRefreshStart() {
        int errorCode;
        this.owner.lock.lock();
        try {
            if (!UiUtils.initialized) {
                this.owner.handler.sendMessage(this.owner.handler.obtainMessage(100, 31, 0));
            } else {
                this.owner.gatewaySnapshot.updateDevicesList();
                this.owner.gatewaySnapshot.updateViewOnDemandMode();
                // Runs after updateDevicesList, so metadata is fetched for the distinct device
                // types now in the snapshot.
                ProductMetadataCache.getInstance(this.owner.getContext()).fetchMetadata(ProductMetadataCache.distinctDeviceTypes(this.owner.gatewaySnapshot.getDevices(false, false)));
                this.owner.gatewaySnapshot.updateAllUserSites();
                this.owner.gatewaySnapshot.updateCamerasWifiStatusDetails();
                this.owner.gatewaySnapshot.updateSecurityDevicesHavingAdvancedSettings();
                this.owner.loadDevices();
            }
            // Checked after the uninitialized branch too, so with the box connected that path
            // posts 31 and then 30.
            if (M2MBox.isBoxConnected()) {
                this.owner.handler.sendMessage(this.owner.handler.obtainMessage(100, 30, 0));
            }
        } catch (M2MBoxException e) {
            // Any step can throw, so the later snapshot updates and loadDevices are skipped on the
            // first failure.
            errorCode = e.getErrorCode();
            if (M2MBox.isBoxConnected()) {
                this.owner.handler.sendMessage(this.owner.handler.obtainMessage(100, errorCode, 0));
            }
        } catch (Throwable e) {
            if (M2MBox.isBoxConnected()) {
                this.owner.handler.sendMessage(this.owner.handler.obtainMessage(100, 30, 0));
            }
        }
        this.owner.lock.unlock();
    }

    /**
     * Both end and cancel do nothing; all work happens in onRefreshStart.
     */
    public final void onRefreshEnd() {
    }

    public final void onRefreshCancel() {
    }
}
