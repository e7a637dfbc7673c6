/*
 * Sends the edit fragment's advancedConfigurations for its deviceId to the box as the security
 * device advanced settings update. It returns the box response as is. Both values are read when
 * execute runs, not when the callback is built.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class SecurityDeviceAdvancedSettingsCallback implements M2MBoxCallback {
    private SaveDeviceTask owner;
    private M2MBox m2mBox;

    SecurityDeviceAdvancedSettingsCallback(SaveDeviceTask owner, M2MBox m2mBox) {
        this.owner = owner;
        this.m2mBox = m2mBox;
    }

    @Override
    public final M2MBoxResponse execute() throws GenericServiceException {
        M2MBoxResponse result = m2mBox.updateSecurityDeviceAdvancedSettings(owner.fragment.deviceId, owner.fragment.advancedConfigurations);
        return result;
    }
}
