package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

/**
 * Executable implementation to delete a list of video records. 
 */
final class DeleteRecordsCallback implements M2MBoxCallback {

    /** Reference to the owning task. */
    private DeleteRecordsTask task;

    /** Reference to the administration layer. */
    private M2MBox box;

    /**
     * Sole constructor.
     * @param task reference to the owning task.
     * @param box administration layer.
     */
    DeleteRecordsCallback(DeleteRecordsTask task, M2MBox box) {
        this.task = task;
        this.box = box;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final M2MBoxResponse execute() throws GenericServiceException {
        // Reads recordIds when executed, so the task must assign them before handing this callback
        // to the executor.
        return box.deleteVideoRecords(task.recordIds);
    }

}
