/*
 * Deletes a list of record ids on the server and then locally, on a worker thread. onPreExecute
 * shows the fragment's progress dialog with the deleting text. deleteRecords calls the server
 * through the M2MBox executor with a DeleteRecordsCallback, which reads the ids back from this
 * task's recordIds field. Only after a successful response does it remove the records from the
 * record store, the gateway snapshot, encrypted file storage and the adapter thumbnails.
 * onPostExecute runs on the UI thread with the status code, resets selections, refreshes the list,
 * ends the action mode and dismisses the dialog.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;

import com.zaldevo.ch.mobile.android.adapter.RecordingsExpandableAdapter;
import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.VideoRecord;
import com.mellano.ch.api.model.enums.VideoRecordingType;

import java.util.Iterator;
import java.util.List;

/**
 * Implementation that performs a delete operation from a new thread.
 */
final class DeleteRecordsTask extends AsyncTask {

    /** Reference to invoking fragment. */
    private VideoRecordingListFragment owner;

    /** List of record ids to delete. */
    List recordIds = null;

    /** Sole constructor. */
    DeleteRecordsTask(VideoRecordingListFragment fragment) {
        this.owner = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final Object doInBackground(Object[] params) {
        // The varargs array passed to execute is cast back to List[]; deleteRecords uses only its
        // first element.
        return deleteRecords((List[]) params);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onPostExecute(Object result) {
        Integer statusCode = (Integer) result;
        super.onPostExecute(statusCode);
        // Selections are reset only on success, because only then do recordIds hold ids that were
        // really deleted.
        if (statusCode == 7) {
            // Reset the selection state of the deleted records.
            Iterator i = recordIds.iterator();
            while (i.hasNext()) {
                Long id = (Long) i.next();
                RecordingsExpandableAdapter.resetSelection(id);
            }
        }
        // The list is refreshed whether or not the delete succeeded.
        owner.refreshRecords();
        // The action mode is finished only on success, so after a failure the selection is still
        // available to retry.
        if (statusCode == 7 && owner.actionMode != null) {
            owner.actionMode.finish();
        }
        // Dismiss progress dialog
        if (owner.progressDialog != null) {
            owner.progressDialog.dismiss();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        if (owner.progressDialog != null) {
            owner.progressDialog.show();
            owner.progressDialog.setMessage(owner.deletingText);
        }
    }

    /**
     * Deletes the given list of record ids on the background.
     * @param lists records to delete.
     * @return status code indicator.
     */
    private Integer deleteRecords(List... lists) {
        // 7 on success, 6 on failure
        int statusCode = 6;
        String filePath = null;
        try {
            M2MBox box = M2MBoxSingleton.getInstance(owner.activity.getApplicationContext());
            M2MBoxResponse response = new M2MBoxResponse();
            // Must be assigned before the executor runs, since DeleteRecordsCallback reads
            // task.recordIds when it calls the server.
            recordIds = lists[0];
            response = box.executor(true, 
                new DeleteRecordsCallback(this, box));
            // A null response or an mSuccess of false leaves the status at 6 and changes nothing
            // locally.
            if (response != null && response.mSuccess) {
                statusCode = 7;
                owner.recordStore.deleteRecords(recordIds);
                // Remove from the gateway snapshot and delete each file from encrypted storage
                Iterator i = recordIds.iterator();
                while (i.hasNext()) {
                    Long id = (Long) i.next();
                    // deleteVideoRecord returns the removed record, or null when the snapshot has
                    // no such id; in that case no files or thumbnail are touched for it.
                    VideoRecord vRecord = owner.gatewaySnapshot.deleteVideoRecord(id);
                    if (vRecord != null) {
                        if (vRecord.getRecordingType() == VideoRecordingType.IMAGE) {
                            List imageUris = vRecord.getImageUris();
                            for (int sequence = 0; sequence < imageUris.size(); sequence++) {
                                // Image files are stored per image as id, underscore, sequence
                                // index and the extension UiUtils derives from the matching uri,
                                // so record 42 with two images gives names starting 42_0 and 42_1.
                                String fileName = id + "_" + sequence
                                        + UiUtils.getFileExtension((String) imageUris.get(sequence));
                                EncryptedFileStore.delete(owner.activity.getApplicationContext(), fileName);
                            }
                        } else {
                            // A non-image record is stored as a single file under its own file
                            // name.
                            filePath = vRecord.getFileName();
                            EncryptedFileStore.delete(owner.activity.getApplicationContext(), filePath);
                        }
                        // Remove the thumbnail
                        owner.recordsAdapter.removeThumbnail(id);
                    }
                }
            }
        } catch (Exception e) {
        }
        // An exception leaves the status where it was: 6 if it came before or during the server
        // call, 7 if it came during local cleanup.
        return statusCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onCancelled() {
        super.onCancelled();
    }

}
