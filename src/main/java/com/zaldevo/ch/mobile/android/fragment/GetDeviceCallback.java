/*
 * Wraps fetching one device by id as a callback for box.executor. LoadDeviceDetailsTask runs it
 * first, before any type-specific settings.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class GetDeviceCallback implements M2MBoxCallback {
    private M2MBox box;
    private LoadDeviceDetailsTask parent;

    GetDeviceCallback(LoadDeviceDetailsTask loadDeviceDetailsTask, M2MBox m2mBox) {
        this.parent = loadDeviceDetailsTask;
        this.box = m2mBox;
    }

    @Override // com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback
    public final M2MBoxResponse execute() throws GenericServiceException {
        // Reads the fragment's deviceId at call time; the task casts the response object to
        // CustomerDevice.
        return this.box.getDeviceByID(this.parent.fragment.deviceId);
    }
}
