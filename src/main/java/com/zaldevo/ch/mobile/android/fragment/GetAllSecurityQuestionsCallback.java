/*
 * Executor callback that fetches the full list of security questions from the task's M2MBox for
 * the fragment's locale. The task's m2mBox must be assigned before execute runs, as loadDetails
 * does.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class GetAllSecurityQuestionsCallback implements M2MBoxCallback {
    private LoadPersonalDetailsTask task;

    GetAllSecurityQuestionsCallback(final LoadPersonalDetailsTask task) {
        this.task = task;
    }

    public M2MBoxResponse execute() throws GenericServiceException {
        return this.task.m2mBox.getAllSecurityQuestions(this.task.fragment.locale);
    }
}
