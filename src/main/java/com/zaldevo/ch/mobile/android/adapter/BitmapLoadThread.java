/*
 * Fetches one record's thumbnail on its own thread and caches it for the recordings adapter.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.graphics.Bitmap;

final class BitmapLoadThread extends Thread {
	private RecordingsExpandableAdapter adapter;
	private Long recordId;

	BitmapLoadThread(RecordingsExpandableAdapter adapter, Long recordId) {
		this.adapter = adapter;
		this.recordId = recordId;
	}

	@Override
	public final void run() {
		Bitmap b = this.adapter.thumbnailCache.getThumbnail(recordId);

		if (b != null) {
			RecordingsExpandableAdapter.bitmapCache.put(recordId, b);

			// Re-posting message 0 restarts a 500 ms delay, so thumbnails that finish close
			// together trigger one refresh; a null thumbnail triggers none.
			this.adapter.handler.removeMessages(0);
			this.adapter.handler.sendEmptyMessageDelayed(0, 500L);
		}
	}
}
