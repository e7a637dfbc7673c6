/*
 * Runs in the background, holding the fragment's lock for the whole run: it gets the box, loads
 * master ids and devices into the fragment, then requests product metadata for the device types.
 * It then posts integer codes to the fragment's UI handler. Cancellation is checked between steps.
 * Every path that ends, including failures, sets the fragment's pending-update flag under the
 * shared devices lock.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.consent.ProductMetadataCache;
import com.zaldevo.ch.mobile.android.task.CancellableThread;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Loads the box and its devices in the background and reports the result
 * to the fragment's UI handler.
 */
final class DeviceLoader
        extends CancellableThread {
    private ThermostatFragment fragment;

    DeviceLoader(ThermostatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The lock is held across every load step and released only in the finally block, so it is
        // freed even when a step throws.
        this.fragment.lock.lock();
        try {
            M2MBox box = M2MBoxSingleton.getInstance(this.fragment.activity.getApplicationContext());
            // If this check throws, the remaining steps are skipped and the catch block below
            // runs.
            this.throwIfInterrupted();
            ThermostatFragment.loadMasterIds(this.fragment, box);
            this.throwIfInterrupted();
            ThermostatFragment.loadDevices(this.fragment, box);
            this.throwIfInterrupted();
            // The device list is static and shared; null and empty both take the else branch,
            // which sends code 3.
            if (ThermostatFragment.devices != null && ThermostatFragment.devices.size() > 0) {
                ArrayList<String> arrayList = new ArrayList<String>();
                Iterator<CustomerDevice> iterator = ThermostatFragment.devices.iterator();
                while (iterator.hasNext()) {
                    // One type per device, in list order; duplicate types are kept.
                    arrayList.add(iterator.next().getType());
                }
                ProductMetadataCache.getInstance(this.fragment.getContext()).fetchMetadata(arrayList);
                this.fragment.uiHandler.sendEmptyMessage(6);
                this.throwIfInterrupted();
                List<DeviceAttribute> list;
                synchronized (this.fragment.deviceLock) {
                    list = this.fragment.currentDevice.getAttributes();
                }
                this.throwIfInterrupted();
                synchronized (ThermostatFragment.devicesLock) {
                    this.fragment.hasPendingUpdate = true;
                }
                if (list != null && list.size() > 0) {
                    synchronized (ThermostatFragment.updateLock) {
                        // Code 1 is sent only when no update is running and the fragment is added;
                        // otherwise no code is sent.
                        if (!this.fragment.updating && this.fragment.isAdded()) {
                            this.fragment.uiHandler.sendEmptyMessage(1);
                        }
                    }
                } else {
                    // Null or empty attributes on the current device send code 2.
                    this.fragment.uiHandler.sendEmptyMessage(2);
                }
            } else {
                synchronized (ThermostatFragment.devicesLock) {
                    this.fragment.hasPendingUpdate = true;
                }
                this.fragment.uiHandler.sendEmptyMessage(3);
            }
        }
        catch (Throwable throwable) {
            synchronized (ThermostatFragment.devicesLock) {
                this.fragment.hasPendingUpdate = true;
            }
        }
        finally {
            this.fragment.lock.unlock();
        }
    }
}
