package com.zaldevo.ch.mobile.android.adapter;

import com.zaldevo.ch.mobile.android.widget.MenuDismissListener;

/**
 * Dismiss listener for menus that need no action on close.
 */
final class NoOpDismissListenerSecond 
	implements MenuDismissListener {

	/**
	 * Constructor.
	 */
	NoOpDismissListenerSecond() {
		// Nothing to do.
	}
	
	/**
	 * Callback triggered when the menu is dismissed.
	 */
	@Override
	public final void onDismissed() {
		// nothing to do.
	}
}
