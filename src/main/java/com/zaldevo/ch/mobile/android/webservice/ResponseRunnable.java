/*
 * Carries one finished response to the handler's thread. run() hands it to the callback of the
 * ExecutorRunnable that posted it.
 */
package com.zaldevo.ch.mobile.android.webservice;

class ResponseRunnable implements Runnable {
	final ExecutorRunnable outer;
	
	/** Constructor
	 * 
	 * @param outer
	 * @param response
	 */
	ResponseRunnable(ExecutorRunnable outer, M2MBoxResponse response) {
		this.outer = outer;
		this.response = response;
	}
	
	final M2MBoxResponse response;
	
	public void run() {
		outer.callback.onExecutionFinished(response);
	}
}
