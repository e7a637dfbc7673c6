/*
 * Copies the currently shown image, decrypted, into a folder named after the app on external
 * storage and registers it with the media store, off the main thread. Message 0 and a delayed
 * message 1 bracket the work, so the fragment's copy dialog stays up for its duration.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.Environment;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SaveImageThread extends Thread {
    private ImageDisplayFragment fragment;

    public SaveImageThread(ImageDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
    	fragment.handler5.sendEmptyMessage(0);
    	OutputStream  destination = null;
    	try {
    		// currentPosition is one-based, so position 1 reads index 0.
    		String sourceFile = (String) fragment.fileNames.get(fragment.currentPosition-1);
    		String extDcim = Environment.getExternalStorageDirectory() + "/" + fragment.getString(R.string.app_name);
    		File dcim = new File(extDcim);
    		boolean exits = dcim.exists();
    		if(!exits) {
    			// mkdir creates only the last directory level. If the folder is still missing,
    			// nothing is written.
    			exits = dcim.mkdir();
    		}
    		if(exits) {
    			File fileNew = new File(extDcim, sourceFile);
                destination = new FileOutputStream(fileNew);
                // The byte count returned by the decrypting copy is passed on as the size of the
                // media store entry.
                int size = EncryptedFileStore.readDecrypted(fragment.activity.getApplicationContext(), sourceFile, destination);
                UiUtils.insertImageIntoMediaStore(fragment.activity, sourceFile, size, fragment.recordDate, extDcim);
    		}
        } catch(Exception ex) {
        	ex.printStackTrace();
        } finally {
        	if(destination != null) {
        		try {
        			destination.close();
        		} catch (IOException ioe) {
        			
        		}
        	}
        }
    	
    	// Posted after the finally block whether the copy succeeded or threw, 200 ms later, so the
    	// dialog is always dismissed.
    	fragment.handler5.sendEmptyMessageDelayed(1, 200);
    }
}
