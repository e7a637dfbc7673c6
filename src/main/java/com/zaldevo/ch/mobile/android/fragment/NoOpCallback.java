/*
 * Menu dismiss listener whose onDismissed does nothing when a menu closes.
 */
package com.zaldevo.ch.mobile.android.fragment;

/**
 * No-op menu callback.
 */
final class NoOpCallback implements com.zaldevo.ch.mobile.android.widget.MenuDismissListener {

	@Override
	public final void onDismissed() {
	}
}
