/*
 * Reads and decodes the images named in the fragment's fileNames on a background thread. Each
 * bitmap, or null on failure, is posted to handler5 as message 2, followed by message 3 at the
 * end. With two or more files the sequence is padded with the last image in front and the first
 * image behind, so files A, B, C send C, A, B, C, A. A single file sends only itself, and an empty
 * list sends just message 3.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;

public final class LoadBitmapsThread extends Thread {
    private ImageDisplayFragment fragment;

    public LoadBitmapsThread(ImageDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
    	boolean looped = false;
    	Bitmap bitmap = null;
    	byte[] imageBytes = null;
    	
    	// Padding applies only with more than one file. looped records this so the trailing first
    	// image is added later.
    	if(fragment.fileNames.size() > 1) {
    		String fileNameEnd = (String) fragment.fileNames.get(fragment.fileNames.size()-1);
	        imageBytes = EncryptedFileStore.readAllBytes(fragment.activity.getApplicationContext(), fileNameEnd);
	        if (imageBytes != null ) {
	        	bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
	        }
	        fragment.handler5.sendMessage(fragment.handler5.obtainMessage(2, bitmap));
	        looped = true;
	    	}
    	
        for (int i = 0; i < fragment.fileNames.size(); i++) {
        	String fileName = (String) fragment.fileNames.get(i);
        	bitmap = null;
        	imageBytes = EncryptedFileStore.readAllBytes(fragment.activity.getApplicationContext(), fileName);
        	if (imageBytes != null) {
	            // Decode image data to create Bitmap
            	bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);	            
            }
        	// Sent even when reading or decoding failed, so each file in the loop yields exactly
        	// one message.
        	fragment.handler5.sendMessage(fragment.handler5.obtainMessage(2, bitmap));
        }
    	
    	if(looped) {
    		String fileNameStart = (String) fragment.fileNames.get(0);
    		bitmap = null;
            imageBytes = EncryptedFileStore.readAllBytes(fragment.activity.getApplicationContext(), fileNameStart);
            if (imageBytes != null ) {
            	bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            }
            fragment.handler5.sendMessage(fragment.handler5.obtainMessage(2, bitmap));
    	}

    	// Posted last through the same handler, so it is handled after every bitmap message.
    	fragment.handler5.sendEmptyMessage(3);
    }
}
