/*
 * Builds the camera advanced settings update for a SaveDeviceTask and sends it to the box. It
 * reads the video quality chosen in the edit fragment's spinner and the camera-on-alert checkbox
 * when execute runs, not when the callback is built, and returns the box response unchanged.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.CameraVideoQuality;

final class CameraAdvancedSettingsCallback implements M2MBoxCallback {
    private SaveDeviceTask owner;
    private M2MBox m2mBox;

    CameraAdvancedSettingsCallback(SaveDeviceTask owner, M2MBox m2mBox) {
        this.owner = owner;
        this.m2mBox = m2mBox;
    }

    @Override
    public final M2MBoxResponse execute() throws GenericServiceException {
        int selectedQualityIndex = owner.fragment.videoQualitySpinner.getSelectedIndex();
        // The spinner index is used directly as a position in videoQualityOptions, so it must be
        // in range, and that entry must be a CameraVideoQuality or the cast throws.
        CameraVideoQuality quality = (CameraVideoQuality) owner.fragment.videoQualityOptions.get(selectedQualityIndex);

        M2MBoxResponse result = m2mBox.updateCameraAdvancedSettings(owner.fragment.deviceId, quality,
                owner.fragment.cameraOnAlertCheckBox.isChecked());
        return result;
    }
}
