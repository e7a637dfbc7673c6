/*
 * Writes a decrypted copy of the current image to external storage and records it in the media
 * store. The activity's handler2 gets message 0 before the work and message 1 200 ms after it,
 * whether the save succeeded or not.
 */
package com.zaldevo.ch.mobile.android;

import android.os.Environment;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Runs in a separate thread and saves the current image to a folder named after the application in external storage.
 */
public final class SaveImageThread extends Thread {
	
	private ImageDisplayActivity activity;
	
	public SaveImageThread(ImageDisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.handler2.sendEmptyMessage(0);
		OutputStream fOutputStream = null;
		try {
			// currentPosition counts from one here: position 1 reads index 0.
			String filename = activity.imageFileNames.get(activity.currentPosition - 1);
			String path = Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name);
			File fileSaveDir = new File(path);
			boolean fileExists = fileSaveDir.exists();
			if (!fileExists) {
				// mkdir makes only the last folder; if it fails nothing is written and the thread
				// goes on to its final message.
				fileExists = fileSaveDir.mkdir();
			}
			
			if (fileExists) {
				File outputFile = new File(path, filename);
				fOutputStream = new FileOutputStream(outputFile);
				// The decrypted bytes are written straight into the file, and the returned size
				// goes into the media store entry.
				int imageSize = EncryptedFileStore.readDecrypted(activity.getApplicationContext(), filename, fOutputStream);
				UiUtils.insertImageIntoMediaStore(activity, filename, imageSize, activity.dateMillis, path);
			}			
		}
		catch (Exception e) {
			e.printStackTrace();
		} finally {            
            // Finally, close the FileOutputStream
            if (fOutputStream != null)
	            try {
	            	fOutputStream.close();
	            }
	            catch (IOException e) {
	            }
        }
		activity.handler2.sendEmptyMessageDelayed(1, 200L);
	}

}
