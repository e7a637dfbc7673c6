/*
 * Wraps the security panel user code request for box.executor; LoadDeviceDetailsTask runs it for
 * security panels.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class GetUserCodesCallback implements M2MBoxCallback {
    private M2MBox box;

    GetUserCodesCallback(M2MBox m2mBox) {
        this.box = m2mBox;
    }

    @Override // com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback
    public final M2MBoxResponse execute() throws GenericServiceException {
        // The call carries no device id; a successful result is stored as the fragment's
        // userCodes.
        return this.box.getSecurityPanelUserCodes();
    }
}
