/*
 * Wraps the available-user-codes request as a callback: UserDetailsLoadTask passes it to its box
 * executor, and execute reads that task's box field, so the task must set box first.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.exception.M2MBoxException;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class AvailableUserCodesCallback implements M2MBoxCallback
{
    private UserDetailsLoadTask task;

    AvailableUserCodesCallback(UserDetailsLoadTask task)
    {
        this.task = task;
    }

    @Override
    public final M2MBoxResponse execute() throws M2MBoxException
    {
        return this.task.box.getAvailableUserCodes();
    }

}
