/*
 * Executor callback that fetches the user's personal details through the task's m2mBox, which
 * loadDetails assigns first. Its response is the first step of LoadPersonalDetailsTask's load.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class PersonalDetailsLoadCallback implements M2MBoxCallback {
    private LoadPersonalDetailsTask task;

    PersonalDetailsLoadCallback(final LoadPersonalDetailsTask task) {
        this.task = task;
    }

    public M2MBoxResponse execute() throws GenericServiceException {
        return this.task.m2mBox.getUserPersonalDetails();
    }
}
