/*
 * Sends the edit fragment's whole userCodes collection to the box in one update and returns the
 * response. Unlike the other SaveDeviceTask callbacks, it passes no device id.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class SecurityPanelUserCodesCallback implements M2MBoxCallback {
    private SaveDeviceTask owner;
    private M2MBox m2mBox;

    SecurityPanelUserCodesCallback(SaveDeviceTask owner, M2MBox m2mBox) {
        this.owner = owner;
        this.m2mBox = m2mBox;
    }

    @Override
    public final M2MBoxResponse execute() throws GenericServiceException {
        // userCodes is read when execute runs, not at construction.
        M2MBoxResponse result = m2mBox.updateSecurityPanelUserCodes(owner.fragment.userCodes);
        return result;
    }
}
