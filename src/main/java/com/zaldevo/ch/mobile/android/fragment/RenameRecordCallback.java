/*
 * Unit of work run by the M2MBox executor. It renames the record on the service, using the record
 * id and name held by the save task's fragment, and returns the service response.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class RenameRecordCallback implements M2MBoxCallback
{
    private SaveRecordTask task;
    private M2MBox          box;

    RenameRecordCallback(SaveRecordTask task, M2MBox box)
    {
        this.task = task;
        this.box = box;
    }

    @Override
    public final M2MBoxResponse execute() throws GenericServiceException
    {
        return box.renameVideoRecord(task.fragment.recordId, task.fragment.recordName);
    }
}
