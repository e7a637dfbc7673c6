/*
 * Executor callback that asks the given M2MBox for the user's personal details and returns its
 * response unchanged. SavePersonalDetailsTask uses it to fetch the current record before applying
 * form edits.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class GetPersonalDetailsCallback implements M2MBoxCallback {
    private M2MBox box;

    GetPersonalDetailsCallback(final M2MBox box) {
        this.box = box;
    }

    public M2MBoxResponse execute() throws GenericServiceException {
        return this.box.getUserPersonalDetails();
    }
}
