package com.zaldevo.ch.mobile.android;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;

import java.io.File;

/**
 * Runs in a separate thread, exports the current image to the app's share folder and hands an 
 * "Intent.ACTION_SEND" intent for it, with a content uri of the file provider, to the activity's
 * handler.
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
		// Copy the current image file to the app's share folder and share the copy
		File tempFile = EncryptedFileStore.exportToFile(activity.getApplicationContext(), EncryptedFileStore.getShareDir(activity.getApplicationContext()), activity.imageFileNames.get(activity.currentPosition - 1));
		
		if (tempFile != null) {
			final Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", tempFile);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.handler2.sendMessage(activity.handler2.obtainMessage(4, shareIntent));
		}
	}

}
