/*
 * Dismiss listener that does nothing, for popups that need no action when closed.
 */
package com.zaldevo.ch.mobile.android.adapter;

import com.zaldevo.ch.mobile.android.widget.MenuDismissListener;

final class NoOpPopupCallback implements MenuDismissListener {
	@Override
	public final void onDismissed() {
		// Nothing
	}
}
