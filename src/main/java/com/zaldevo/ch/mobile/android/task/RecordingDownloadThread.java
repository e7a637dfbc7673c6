package com.zaldevo.ch.mobile.android.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zaldevo.ch.mobile.android.consent.RecordingDownloadManager;
import com.zaldevo.ch.mobile.android.storage.VideoRecordingDetailsStore;
import com.zaldevo.ch.mobile.android.swipe.DownloadCallback;
import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.VideoRecord;
import com.mellano.ch.api.model.enums.VideoRecordingType;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the files of some records into the EncryptedFileStore, unless they are there already:
 * a video's file under the record's file name, the images of an image record under
 * "id_index" + their extension. A file address that is a number is a resource of the app, as the
 * demo data gives them. The listener is then told, on the main thread,
 * onDownloadFinished(record ids, cancelled, 0 or 1 for a failed download, type), type being the
 * caller's opcode. The size and time of each download go to the VideoRecordingDetailsStore. Once
 * done, it leaves the RecordingDownloadManager, on the main thread too.
 */
public final class RecordingDownloadThread extends Thread {
    private static final String TAG = RecordingDownloadThread.class.getSimpleName();

    private Context       context;
    private List          records;
    private int           type;
    /**
     * Set when the record is already shown from its stream: a download that ends well is then
     * not reported.
     */
    private boolean       silent;
    private DownloadCallback listener;
    private long          recordId;
    private Handler       handler = new Handler(Looper.getMainLooper());

    public RecordingDownloadThread(Context context, List records, int type, boolean silent, DownloadCallback listener) {
        this.context = context;
        this.records = records;
        this.type = type;
        this.silent = silent;
        this.listener = listener;
    }

    public final void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public final void run() {
        final List ids = new ArrayList();
        int errorCode = 0;
        boolean cancelled = false;
        try {
            for (VideoRecord record : (List<VideoRecord>) records) {
                long id = record.getId().getLongId();
                ids.add(id);
                long size = 0;
                if (record.getRecordingType() == VideoRecordingType.IMAGE) {
                    List<String> imageUris = record.getImageUris();
                    for (int i = 0; i < imageUris.size(); i++) {
                        size += download(id, id + "_" + i + UiUtils.getFileExtension(imageUris.get(i)), imageUris.get(i));
                    }
                } else {
                    size = download(id, record.getFileName(), record.getFileUri());
                }
                if (size > 0) {
                    JSONObject details = new JSONObject();
                    details.put("0", UiUtils.formatFileSize(size));
                    details.put("1", System.currentTimeMillis());
                    new VideoRecordingDetailsStore(context).saveDetails(id, details);
                }
            }
        } catch (InterruptedException e) {
            cancelled = true;
        } catch (Exception e) {
            Log.e(TAG, "Download failed", e);
            errorCode = 1;
        }

        final boolean isCancelled = cancelled;
        final int error = errorCode;
        handler.post(new Runnable() {
            @Override
            public void run() {
                RecordingDownloadManager.getInstance().cancelDownload(recordId);
                if (!silent || isCancelled || error != 0) {
                    listener.onDownloadFinished(ids, isCancelled, error, type);
                }
            }
        });
    }

    /**
     * Returns the number of bytes downloaded, 0 when the file was there already.
     */
    private long download(long id, String name, String address) throws Exception {
        if (isInterrupted()) {
            throw new InterruptedException();
        }
        if (EncryptedFileStore.exists(context, name)) {
            return 0;
        }
        InputStream in;
        HttpURLConnection connection = null;
        if (address.matches("\\d+")) {
            in = context.getResources().openRawResource(Integer.parseInt(address));
        } else {
            connection = (HttpURLConnection) new URL(address).openConnection();
            in = connection.getInputStream();
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (isInterrupted()) {
                    throw new InterruptedException();
                }
                data.write(buffer, 0, read);
            }
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                // already read
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        EncryptedFileStore.save(context, id, name, data.toByteArray());
        return data.size();
    }
}
