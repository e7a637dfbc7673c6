/*
 * The work unit that SessionStatusChecker hands to the box's executor. Its execute asks the box
 * for the in-progress session of the stored stream id and returns the raw response.
 */
package com.zaldevo.ch.mobile.android.util;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class SessionFetchCallback implements M2MBoxCallback {

    private String streamId;
    private SessionStatusChecker checker;

    SessionFetchCallback(SessionStatusChecker sessionStatusChecker, String streamId) {
        this.checker = sessionStatusChecker;
        this.streamId = streamId;
    }

    public M2MBoxResponse execute() throws GenericServiceException {
        return checker.box.getVideoSessionInProgress(streamId);
    }
}
