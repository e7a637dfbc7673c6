package com.zaldevo.ch.mobile.android.task;

import android.os.Handler;

import com.zaldevo.ch.mobile.android.util.HandlerTask;

/**
 * Hack to avoid "Fragment not attached to an Activity" errors.
 */
final class DimmerResultCallback implements HandlerTask {
	private DimmerLevelThread owner;
	private int statusCode;

	/**
	 * Sends a status message assorted to the context fragment
	 *
	 * @param owner The dimmer thread holding the fragment
	 * @param statusCode M2M status code
	 */
	DimmerResultCallback(DimmerLevelThread owner, int statusCode) {
		this.owner = owner;
		this.statusCode = statusCode;
	}

	/**
	 * Posts the status code and the UI state messages to the handler while the fragment is attached.
	 */
	@Override
	public final Object execute(Handler handler) {
		// Attachment is checked again because this runs apart from the thread's own check;
		// owner.fragment is only non-null-checked by DimmerLevelThread before creating this.
		if (owner.fragment.isAdded()) {
			// Status code goes first, then 102, then 101 with argument 4; ToggleResultCallback
			// keeps the same order.
			handler.sendMessage(handler.obtainMessage(100, statusCode, 0));
			handler.sendMessage(handler.obtainMessage(102, true));
			handler.sendMessage(handler.obtainMessage(101, 4, 0));
		}

		return null;
	}
}
