/*
 * Prepares records for sharing on a worker thread and opens a share chooser for them. shareRecords
 * decrypts each record's files into the share directory and turns each copy into a FileProvider
 * content uri. It then sends all the uris in one ACTION_SEND_MULTIPLE intent. It returns 9 when
 * prepared and 8 on an error. onPostExecute dismisses the progress dialog on 9 and otherwise
 * forwards the code to the fragment's handler.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.FileProvider;

import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.VideoRecord;
import com.mellano.ch.api.model.enums.VideoRecordingType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation that shares a list of video records.
 */
final class ShareRecordsTask extends AsyncTask {

    /** Reference to the invoking fragment. */
    private VideoRecordingListFragment owner;

    /** Sole constructor. */
    ShareRecordsTask(VideoRecordingListFragment fragment) {
        this.owner = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final Object doInBackground(Object[] params) {
        // Only the first list in the params array is read, as a list of Long record ids.
        return shareRecords((List[]) params);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onPostExecute(Object result) {
        Integer statusCode = (Integer) result;
        super.onPostExecute(statusCode);
        // 9 is also what a cancelled run returns, so cancellation simply dismisses the dialog.
        if (statusCode == 9) {
            if (owner.isAdded() && owner.progressDialog != null) {
                owner.progressDialog.dismiss();
            }
        } else {
            // The failure code 8 is passed on as a handler message number.
            owner.handler.sendEmptyMessage(statusCode);
        }
    }

    /**
     * Method that prepares the records for external sharing on a new thread.
     * 
     * @param lists list of record ids.
     * @return operation result.
     */
    private Integer shareRecords(List... lists) {
        // 9 when prepared, 8 on error
        int statusCode = 9;
        List recordValues = lists[0];
        try {
            ArrayList uris = new ArrayList();
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
            Iterator i = recordValues.iterator();
            for (; i.hasNext();) {
                Long id = (Long) i.next();
                // Cancelling returns 9 before the chooser starts, so the chooser is not launched
                // and nothing is reported as an error.
                if (isCancelled()) {
                    return 9;
                }
                VideoRecord vRecord = owner.gatewaySnapshot.getVideoRecord(id);
                if (vRecord != null) {
                    try {
                        // Each record has its own try, so one failing record does not stop the
                        // others.
                        boolean isImage = vRecord.getRecordingType() == VideoRecordingType.IMAGE;
                        if (!isCancelled()) {
                            // Export the files to the app's share folder, shared as content uris
                            // of the file provider
                            File exportFile = null;
                            if (isImage) {
                                List imageUris = vRecord.getImageUris();
                                int size = imageUris.size();
                                for (int sequence = 0; sequence < size; sequence++) {
                                    // Uses the same id_sequence plus extension naming under which
                                    // image files are kept in encrypted storage.
                                    String fileName = id + "_" + sequence 
                                        + UiUtils.getFileExtension((String) imageUris.get(sequence));
                                    // Each file is decrypted to a copy in the share folder; a
                                    // null result is skipped and not counted as an error.
                                    exportFile = EncryptedFileStore.exportToFile(
                                        owner.activity.getApplicationContext(), 
                                        EncryptedFileStore.getShareDir(owner.activity.getApplicationContext()), fileName);
                                    if (exportFile != null) {
                                        // The authority is the package name plus ".provider";
                                        // FileProvider.getUriForFile throws
                                        // IllegalArgumentException when no provider covers the
                                        // file, which the catch below turns into 8.
                                        uris.add(FileProvider.getUriForFile(owner.activity,
                                            owner.activity.getPackageName() + ".provider", exportFile));
                                    }
                                }
                            } else {
                                // A non-image record is exported as its single file name.
                                String fullPath = vRecord.getFileName();
                                exportFile = EncryptedFileStore.exportToFile(
                                    owner.activity.getApplicationContext(), 
                                    EncryptedFileStore.getShareDir(owner.activity.getApplicationContext()), fullPath);
                                if (exportFile != null) {
                                    uris.add(FileProvider.getUriForFile(owner.activity,
                                        owner.activity.getPackageName() + ".provider", exportFile));
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failed record sets 8, but the loop continues and the chooser still
                        // opens with the uris already collected.
                        statusCode = 8;
                    }
                }
            }
            // Message 10 goes to the handler before the chooser starts, even when some records
            // failed.
            owner.handler.sendEmptyMessage(10);
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            // Without the read grant the receiving app could not open the content uris.
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A wildcard type is used because one share may mix images and videos.
            emailIntent.setType("*/*");
            owner.startActivityForResult(
                Intent.createChooser(emailIntent, owner.shareMenuText), 0);
        } catch (Exception e) {
            // Covers failures that happen outside the per-record try, such as building or starting
            // the chooser.
            statusCode = 8;
        }
        return statusCode;
    }

}
