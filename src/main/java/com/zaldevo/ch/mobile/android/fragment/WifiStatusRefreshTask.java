/*
 * Refreshes the shared camera Wi-Fi snapshot for a SensorDetailsFragment, posts message 1 so the
 * rows are redrawn, then schedules the next refresh about 5 s after this one started.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.task.CancellableThread;

final class WifiStatusRefreshTask extends CancellableThread {

	private SensorDetailsFragment fragment = null;

	WifiStatusRefreshTask(final SensorDetailsFragment fragment) {
		super();

		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// Taken before the try, so unlock in finally runs only after a successful lock.
		fragment.lock.lock();
		long start = System.currentTimeMillis();
		try {
			fragment.gatewaySnapshot.updateCamerasWifiStatusDetails();
			fragment.handler.sendEmptyMessage(1);
		} catch (Throwable e) {
			// The return does not skip the finally block, so a failed refresh still schedules the
			// next one.
			return;
		} finally {
			if (fragment.isAdded() && fragment.isResumed()) {
				/* Schedule status update */
				long duration = System.currentTimeMillis() - start;
				// The count includes this running task: total 3 with 2 completed gives 1, so a
				// tick is posted.
				long pending = fragment.executor.getTaskCount() - fragment.executor.getCompletedTaskCount();
				fragment.handler.removeMessages(0);
				if (pending <= 1) {
					// A refresh that took 1200 ms waits 3800 ms; one that took 6000 ms fires at
					// once.
					fragment.handler.sendEmptyMessageDelayed(0, (duration < 5000) ? (5000 - duration) : 0);
				}
			}
			fragment.lock.unlock();
		}
	}
}
