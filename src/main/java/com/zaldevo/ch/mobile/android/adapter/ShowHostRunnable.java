/*
 * Runnable that, when run, makes the holder's countdown placeholder visible.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class ShowHostRunnable implements Runnable {
	private ViewHolder host;

	ShowHostRunnable(ViewHolder host) {
		this.host = host;
	}

	@Override
	public final void run() {
		host.countDownPlaceHolder.setVisibility(View.VISIBLE);
	}
}
