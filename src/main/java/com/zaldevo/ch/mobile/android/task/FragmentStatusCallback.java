package com.zaldevo.ch.mobile.android.task;

import android.os.Handler;

import com.zaldevo.ch.mobile.android.fragment.BaseFragment;
import com.zaldevo.ch.mobile.android.util.HandlerTask;

/**
 * Hack to avoid "Fragment not attached to an Activity" errors.
 */
final class FragmentStatusCallback implements HandlerTask {
	private BaseFragment fragment;
	private boolean loading;
	private int statusCode;
	
	/**
	 * Simply sends a status message
	 *
	 * @param fragment
	 * @param loading
	 * @param statusCode
	 */
	FragmentStatusCallback(final BaseFragment fragment, boolean loading, int statusCode) {
		this.fragment = fragment;
		this.loading = loading;
		this.statusCode = statusCode;
	}
	
	/**
	 * Posts the loading flags and the status code to the handler while the fragment is attached.
	 */
	@Override
	public final Object execute(Handler handler) {
		// Nothing is posted once the fragment is detached; otherwise messages 102, 103 and 100
		// always go out together, in this order.
		if (fragment.isAdded()) {
			handler.sendMessage(handler.obtainMessage(102, true));
			handler.sendMessage(handler.obtainMessage(103, loading));
			handler.sendMessage(handler.obtainMessage(100, statusCode, 0));
		}

		// This task never returns a result; it only posts messages.
		return null;
	}
}
