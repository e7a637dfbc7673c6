package com.zaldevo.ch.mobile.android;

import android.graphics.Bitmap;

/**
 * Runs in a separate thread and decrypts the images to be displayed: when there are several, the last one first, 
 * then all of them in order, then the first one again.
 */
public final class PreloadImagesThread extends Thread {
	
	private ImageDisplayActivity activity;
	
	public PreloadImagesThread(ImageDisplayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		boolean isMultipleImages = activity.imageFileNames.size() > 1;
		if (isMultipleImages) {
			Bitmap bitmap = activity.loadBitmap(activity.imageFileNames.get(activity.imageFileNames.size() - 1));
			activity.handler2.sendMessage(activity.handler2.obtainMessage(2, bitmap));
		}
		
		for (int i = 0; i < activity.imageFileNames.size(); i++) {
			Bitmap bitmap = activity.loadBitmap(activity.imageFileNames.get(i));
			activity.handler2.sendMessage(activity.handler2.obtainMessage(2, bitmap));
		}
		
		if (isMultipleImages) {
			Bitmap bitmap = activity.loadBitmap(activity.imageFileNames.get(0));
			activity.handler2.sendMessage(activity.handler2.obtainMessage(2, bitmap));
		}
		
		activity.handler2.sendEmptyMessage(3);		
	}
}
