package com.zaldevo.ch.mobile.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;

import java.io.File;

/**
 * Runs in a separate thread, exports the current image to external storage and hands an 
 * "Intent.ACTION_SEND" intent for it to the activity's handler.
 */
final class ShareImageThread extends Thread {

	private ImageDisplayActivity activity;
	
	ShareImageThread(ImageDisplayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		// Copy the current image file to external storage and share the copy
		File tempFile = EncryptedFileStore.exportToFile(activity.getApplicationContext(), Environment.getExternalStorageDirectory(), activity.imageFileNames.get(activity.currentPosition - 1));
		
		if (tempFile != null) {
			final Uri uri = Uri.parse(Uri.fromFile(tempFile).toString());
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			activity.handler2.sendMessage(activity.handler2.obtainMessage(4, shareIntent));
		}
	}

}
