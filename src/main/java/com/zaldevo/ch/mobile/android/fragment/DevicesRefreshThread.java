/*
 * Refreshes the gateway snapshot in the background while holding the fragment's lock, so it runs
 * one at a time with other holders of that lock. Devices, view-on-demand mode, product metadata,
 * security advanced settings, sites and camera Wi-Fi statuses are updated in that order, with an
 * interruption check before each step. The finally block always reloads the list, drops selections
 * that no longer exist and releases the lock.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.consent.ProductMetadataCache;
import com.zaldevo.ch.mobile.android.task.CancellableThread;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.exception.M2MBoxException;

final class DevicesRefreshThread extends CancellableThread {
    private boolean reloadDevices = false;
    private DeviceListFragment fragment;
    /**
     * The optional first flag turns on the mid-refresh reload and the final result message;
     * without it both are skipped.
     */
    DevicesRefreshThread(DeviceListFragment fr, Boolean... boole) {
        fragment = fr;
        if (boole.length>0) {
            reloadDevices = boole[0];
        }
    }

    @Override
    public final void run() {
        fragment.lock.lock();
        // Reported to the handler once the refresh ends; replaced by the box error code on failure
        int result = 30;
        try {
            // Posts message 100 with arg 31 and returns; the finally block still runs and sends a
            // second 100 message only when the box is connected and reloadDevices is set.
            if (!UiUtils.initialized) {
                fragment.handler.sendMessage(fragment.handler.obtainMessage(100, 31, 0));
                return;
            }
            throwIfInterrupted();
            fragment.gatewaySnapshot.updateDevicesList();

            throwIfInterrupted();
            fragment.gatewaySnapshot.updateViewOnDemandMode();

            throwIfInterrupted();
            ProductMetadataCache.getInstance(fragment.getContext())
                    .fetchMetadata(
                            ProductMetadataCache.distinctDeviceTypes(
                                    fragment.gatewaySnapshot.getDevices(false, false)));

            throwIfInterrupted();
            fragment.gatewaySnapshot.updateSecurityDevicesHavingAdvancedSettings();

            if (reloadDevices) {
                fragment.loadDevices();
            }
            throwIfInterrupted();
            fragment.gatewaySnapshot.updateAllUserSites();

            throwIfInterrupted();
            fragment.gatewaySnapshot.updateCamerasWifiStatusDetails();
            DeviceListFragment.resetReloadFlag();
        } catch (M2MBoxException boxException) {
            // A box error replaces 30 with its own code; any other throwable is only printed and
            // leaves 30.
            result = boxException.getErrorCode();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            fragment.loadDevices();
            DeviceListFragment.dropMissingSelections(fragment);
            if ((M2MBox.isBoxConnected()) && (reloadDevices)) {
                fragment.handler.sendMessage(fragment.handler.obtainMessage(100, result, 0));
            }
            fragment.lock.unlock();
        }
    }
}
