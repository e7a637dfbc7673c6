/*
 * Executor callback that fetches the user's own security questions through the task's m2mBox,
 * which must be assigned first. LoadPersonalDetailsTask stores a successful result in the
 * fragment.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class GetSecurityQuestionsCallback implements M2MBoxCallback {
    private LoadPersonalDetailsTask task;

    GetSecurityQuestionsCallback(final LoadPersonalDetailsTask task) {
        this.task = task;
    }

    public M2MBoxResponse execute() throws GenericServiceException {
        return this.task.m2mBox.getUserSecurityQuestions();
    }
}
