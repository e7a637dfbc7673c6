package com.zaldevo.ch.mobile.android.task;

/**
 * Base of the background threads that can be cancelled with interrupt(). Subclasses call
 * throwIfInterrupted() between their steps, so a cancelled thread stops at the next step.
 */
public class CancellableThread extends Thread {

	/**
	 * Throws when this thread has been interrupted, so the running step ends in the subclass's
	 * catch.
	 *
	 * @throws InterruptedException the thread was interrupted
	 */
	public void throwIfInterrupted() throws InterruptedException {
		if (isInterrupted()) {
			throw new InterruptedException();
		}
	}
}
