/*
 * Runs on the UI thread for each downloaded bitmap. It passes the bitmap to the loader's listener
 * and calls onReady only after the first bitmap.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.graphics.Bitmap;

final class ShowBitmapRunnable implements Runnable {

	private ImageLoaderThread loader;
	private Bitmap bitmap;

	ShowBitmapRunnable(ImageLoaderThread aLoader, Bitmap aBitmap) {

		loader = aLoader;
		bitmap = aBitmap;
	}

	@Override
	public void run() {

		loader.listener.onImageLoaded(bitmap);

		if (loader.active) {

			loader.listener.onReady();
		}

		loader.active = false;
	}
}
