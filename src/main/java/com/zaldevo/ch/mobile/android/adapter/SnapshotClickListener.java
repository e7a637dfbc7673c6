/*
 * Click handler for a device's snapshot button. On-demand camera types get a countdown timer and
 * an OnDemandMotionCameraThread; other types send an asynchronous save-snapshot request through
 * the M2MBox singleton with a SnapshotCallback that reports the outcome.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

import com.zaldevo.ch.mobile.android.task.OnDemandMotionCameraThread;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.CustomerDevice;

final class SnapshotClickListener implements View.OnClickListener {
	/**
	 * owner and deviceId are package-visible because SnapshotCallback reads them.
	 */
	final DeviceListFragmentAdapter owner;
	private CustomerDevice device;
	private ViewHolder host;
	final Long deviceId;

	SnapshotClickListener(DeviceListFragmentAdapter owner, CustomerDevice device, Long deviceId,
			ViewHolder host) {
		this.owner = owner;

		this.device = device;
		this.deviceId = deviceId;
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		// Disabled buttons do nothing; an enabled click first sends 101 with arg1 0 and 102 with
		// false, the same pair the device toggle click sends.
		if (view.isEnabled()) {
			this.owner.handler.sendMessage(this.owner.handler.obtainMessage(
					101, 0, 0));
			this.owner.handler.sendMessage(this.owner.handler.obtainMessage(
					102, Boolean.valueOf(false)));
			try {
				if (owner.fragment.isViewOnDemandType(device.getType())) {
					// The countdown is registered under deviceId before the thread starts.
					DeviceListFragmentAdapter.pendingAnimations.put(deviceId,
							new SnapshotCountdownTimer(
									deviceId, host.countDownText, host.countDownRing, owner));
					new OnDemandMotionCameraThread(
							deviceId, owner.activity).start();
				} else {
					M2MBox box = M2MBoxSingleton.getInstance(owner.activity
							.getApplicationContext());
					// The callback reads owner and deviceId from this listener when it runs.
					box.executorAsync(true, new SnapshotCallback(this, box));
				}
			} catch (NumberFormatException e) {
				// A NumberFormatException sends 101 with arg1 4 and 102 with true, the same pair
				// SnapshotCallback sends when a request finishes.
				this.owner.handler.sendMessage(this.owner.handler
						.obtainMessage(101, 4, 0));
				this.owner.handler.sendMessage(this.owner.handler
						.obtainMessage(102, Boolean.valueOf(true)));
			}
		}
	}
}
