package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

import java.util.List;

/**
 * Listens to the user confirming the delete action. 
 */
final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    /** Reference to parent fragment. */
    private VideoRecordingListFragment owner;

    /** List of selected record ids. */
    private List recordIds;

    /**
     * Sole constructor.
     * @param fragment reference to fragment.
     * @param ids selected record ids.
     */
    DeleteConfirmListener(VideoRecordingListFragment fragment, List ids) {
        this.owner = fragment;
        this.recordIds = ids;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A new task is needed per confirmation because an AsyncTask instance runs only once; the
        // ids go in as its single list argument.
        DeleteRecordsTask deleteTask = new DeleteRecordsTask(owner);
        deleteTask.execute(new List[]{recordIds});
    }
    
}
