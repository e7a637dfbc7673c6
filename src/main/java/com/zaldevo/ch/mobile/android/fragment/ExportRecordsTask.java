package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.os.Environment;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.VideoRecord;
import com.mellano.ch.api.model.enums.VideoRecordingType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation that performs the export operation on a new thread.
 */
final class ExportRecordsTask extends AsyncTask {

    /** Reference to invoking fragment. */
    private VideoRecordingListFragment owner;

    /** Sole constructor. */
    ExportRecordsTask(VideoRecordingListFragment fragment) {
        this.owner = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final Object doInBackground(Object[] params) {
        // AsyncTask hands over the varargs array, so callers must pass a List[] such as new
        // List[]{ids}, or this cast fails.
        return exportRecords((List[]) params);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onPostExecute(Object result) {
        Integer statusCode = (Integer) result;
        super.onPostExecute(statusCode);
        // 3 means every record exported; dialog and action mode are touched only while the
        // fragment is attached.
        if (statusCode == 3) {
            if (owner.isAdded()) {
                if (owner.progressDialog != null) {
                    owner.progressDialog.dismiss();
                }
                if (owner.actionMode != null) {
                    owner.actionMode.finish();
                }
            }
        } else {
            // Any other code is sent to the handler even when the fragment is detached.
            owner.handler.sendEmptyMessage(statusCode);
        }
    }

    /**
     * Performs the export operation on the background.
     * @param lists data to export.
     * @return status code.
     */
    private Integer exportRecords(List... lists) {
        List recordIds = lists[0];
        // 3 on success, 1 when an export failed
        int statusCode = 3;
        Iterator i = recordIds.iterator();
        while (i.hasNext()) {
            Long id = (Long) i.next();
            // Ids missing from the snapshot are skipped without changing the status.
            VideoRecord vRecord = owner.gatewaySnapshot.getVideoRecord(id);
            if (vRecord != null) {
                try {
                    boolean isImage = vRecord.getRecordingType() == VideoRecordingType.IMAGE;
                    // Cancelling skips the remaining records, but the loop still finishes and
                    // returns 3 unless an earlier record failed.
                    if (!isCancelled()) {
                        long time = vRecord.getDate().getTime();
                        // Export the file to external storage and register it with the media store
                        if (isImage) {
                            List imageUris = vRecord.getImageUris();
                            int size = imageUris.size();
                            for (int sequence = 0; sequence < size; sequence++) {
                                // Image files are named id, underscore, sequence, then the URI's
                                // extension; record 42's second image becomes "42_1" plus its
                                // extension. Delete and share build the same names.
                                String fileName = id + "_" + sequence
                                        + UiUtils.getFileExtension((String) imageUris.get(sequence));
                                saveToStorage(fileName, time, true);
                            }
                        } else {
                            String fileName = vRecord.getFileName();
                            saveToStorage(fileName, time, false);
                        }
                    }
                } catch (Exception e) {
                    // One failed record sets 1 but the rest are still exported. Failures to write
                    // the file inside saveToStorage are rethrown and also reach here.
                    statusCode = 1;
                }
            }
        }
        return statusCode;
    }

    /**
     * Save the given file name in the application private storage into an external file.
     * 
     * @param fileName file to export.
     * @param time date of operation.
     * @param isImage indicator whether we are exporting an image.
     */
    private void saveToStorage(String fileName, Long time, boolean isImage) {
        OutputStream output = null;
        boolean written = false;
        try {
            // Export directory on external storage
            String directory = Environment.getExternalStorageDirectory() + "/" 
                    + owner.getString(R.string.app_name);
            // Export goes to a folder named after the app at the external storage root; mkdir
            // creates only that last level.
            File directoryFile = new File(directory);
            boolean directoryExists = directoryFile.exists();
            if (!directoryExists) {
            	directoryExists = directoryFile.mkdir();
            }
            // If the folder is missing and cannot be created, nothing is written and the caller
            // sees no error.
            if (directoryExists) {
                // Create the output file
                File exportFile = null;
                if (isImage) {
                    exportFile = new File(directory, fileName);
                } else {
                    exportFile = new File(directory, fileName);
                }
                // An existing file with the same name is overwritten.
                output = new FileOutputStream(exportFile);
                // Read the data from encrypted storage
                int size = EncryptedFileStore.readDecrypted(owner.activity.getApplicationContext(),
                        fileName, output);
                written = true;
                // Register the exported file with the media store
                if (isImage) {
                    // The byte count returned by decryption is passed to the media store as the
                    // file size.
                    UiUtils.insertImageIntoMediaStore(owner.activity, fileName, size, time, directory);
                } else {
                    UiUtils.insertVideoIntoMediaStore(owner.activity, fileName, size, time, directory);
                }
            }
        } catch (Exception e) {
            // A file written in full stays exported even when the media store refuses it.
            if (!written) {
                throw new RuntimeException(e);
            }
        } finally {
            // Close resources
            if (output != null) {
                // Closed in finally so the stream is released even when decryption or the media
                // store insert throws.
                try {
                    output.close();
                } catch (IOException e) {
                }
            }
        }
    }

}
