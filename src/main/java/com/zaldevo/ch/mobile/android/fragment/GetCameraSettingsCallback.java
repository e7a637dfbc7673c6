/*
 * Wraps the camera advanced settings request as a callback for box.executor; LoadDeviceDetailsTask
 * uses it for camera devices.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class GetCameraSettingsCallback implements M2MBoxCallback {
    private M2MBox box;
    private LoadDeviceDetailsTask parent;

    GetCameraSettingsCallback(LoadDeviceDetailsTask loadDeviceDetailsTask, M2MBox m2mBox) {
        this.parent = loadDeviceDetailsTask;
        this.box = m2mBox;
    }

    @Override // com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback
    public final M2MBoxResponse execute() throws GenericServiceException {
        // deviceId is read from the task's fragment when executor runs the call, not when the
        // callback is built.
        return this.box.getCameraAdvancedSettings(this.parent.fragment.deviceId);
    }
}
