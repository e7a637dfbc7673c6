package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

/**
 * Does nothing when a dialog button is pressed.
 */
final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	/**
	 * AlertDialog closes itself on a button press; nothing more is needed.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// no-op
	}
}
