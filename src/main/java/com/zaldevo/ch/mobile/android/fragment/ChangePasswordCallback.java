/*
 * Wraps one change-password request so an M2MBox executor can run it. execute forwards the stored
 * request to the box's changePassword and returns the box's response unchanged.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.mobile.api.model.ChangePasswordRequest;

final class ChangePasswordCallback implements M2MBoxCallback {
    private M2MBox box;
    private ChangePasswordRequest request;

    ChangePasswordCallback(final M2MBox box, final ChangePasswordRequest request) {
        this.box = box;
        this.request = request;
    }

    public M2MBoxResponse execute() throws GenericServiceException {
        return this.box.changePassword(this.request);
    }
}
