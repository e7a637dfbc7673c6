/*
 * Shows the dropdown listener's popup menu anchored at the stored view; it is posted 100 ms after
 * a keyboard-hiding click.
 */
package com.zaldevo.ch.mobile.android.util;

import android.view.View;

final class ViewClickRunnable implements Runnable {

	private View view;
	private DropdownButtonClickListener listener;
	
	ViewClickRunnable(DropdownButtonClickListener listener , View view) {
		this.listener = listener;
		this.view = view;
	}
	
	@Override
	public final void run() {
		listener.menu.show(view); 
	}

}
