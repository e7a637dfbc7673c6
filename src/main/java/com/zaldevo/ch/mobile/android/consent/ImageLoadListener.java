/*
 * Receives every bitmap from ShowBitmapRunnable; onReady is called once, right after the first
 * image.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.graphics.Bitmap;

public interface ImageLoadListener {

	void onReady();
	void onImageLoaded(Bitmap aBitmap);
}
