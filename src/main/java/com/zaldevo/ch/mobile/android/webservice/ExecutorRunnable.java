/*
 * Runs an M2MBox call on a worker thread and delivers its response through the handler. run()
 * blocks on the box's executor with the callback, then posts a ResponseRunnable so
 * onExecutionFinished runs on the handler's thread.
 */
package com.zaldevo.ch.mobile.android.webservice;

import android.os.Handler;

class ExecutorRunnable implements Runnable {
	final M2MBox box;
	final boolean checkBoxConnection;
	final M2MBoxAsyncCallback callback;
	final Handler uiThreadHandler;

	/** Constructor
	 * 
	 * @param box
	 * @param checkBoxConnection
	 * @param callback
	 * @param uiThreadHandler
	 */
	ExecutorRunnable(M2MBox box, boolean checkBoxConnection, M2MBoxAsyncCallback callback, Handler uiThreadHandler) {
		this.box = box;
		this.checkBoxConnection = checkBoxConnection;
		this.callback = callback;
		this.uiThreadHandler = uiThreadHandler;
	}

	public void run() {
		M2MBoxResponse response = box.executor(checkBoxConnection, callback);
		uiThreadHandler.post(new ResponseRunnable(this, response));
	}
}
