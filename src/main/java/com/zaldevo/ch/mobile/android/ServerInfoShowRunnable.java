/*
 * Runs on the UI thread and shows the dialog that ServerInfoLoaderThread prepared, reading it
 * through that thread's field.
 */
package com.zaldevo.ch.mobile.android;

import com.zaldevo.ch.mobile.android.util.UiUtils;

final class ServerInfoShowRunnable implements Runnable {
	private ServerInfoLoaderThread thread;

	ServerInfoShowRunnable(ServerInfoLoaderThread theThread) {
		thread = theThread;
	}

	@Override
	public final void run() {
		UiUtils.showDialog(thread.dialog);
	}
}
