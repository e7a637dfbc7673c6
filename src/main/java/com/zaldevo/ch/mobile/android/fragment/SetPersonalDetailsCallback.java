/*
 * Executor callback that sends a prepared personal-details request to the given M2MBox's
 * setUserPersonalDetails and returns the box's response. SavePersonalDetailsTask builds that
 * request from the freshly fetched record plus the form edits.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.mobile.api.model.SetPersonalDetailsRequest;

final class SetPersonalDetailsCallback implements M2MBoxCallback {
    private M2MBox box;
    private SetPersonalDetailsRequest request;

    SetPersonalDetailsCallback(final M2MBox box, final SetPersonalDetailsRequest request) {
        this.box = box;
        this.request = request;
    }

    public M2MBoxResponse execute() throws GenericServiceException {
        return this.box.setUserPersonalDetails(this.request);
    }
}
