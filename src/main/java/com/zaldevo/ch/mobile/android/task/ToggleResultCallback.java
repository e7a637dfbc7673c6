/*
 * DeviceToggleThread hands this task to its fragment along with the final error code. execute
 * posts three handler messages, but only while the owner's fragment is added.
 */
package com.zaldevo.ch.mobile.android.task;

import android.os.Handler;

import com.zaldevo.ch.mobile.android.util.HandlerTask;

/**
 * Hack to avoid "Fragment not attached to an Activity" errors.
 */
final class ToggleResultCallback implements HandlerTask {
	private DeviceToggleThread owner;
	private int statusCode;

	ToggleResultCallback(DeviceToggleThread owner, int statusCode) {
		this.owner = owner;
		this.statusCode = statusCode;
	}

	@Override
	public final Object execute(Handler handler) {
		if (this.owner.fragment.isAdded()) {
			// The status code travels in arg1, with 0 in arg2.
			handler.sendMessage(handler.obtainMessage(100, statusCode, 0));
			handler.sendMessage(handler.obtainMessage(102, true));
			handler.sendMessage(handler.obtainMessage(101, 4, 0));
		}

		return null;
	}
}
