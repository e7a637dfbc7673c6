package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

/**
 * <p>
 * No operation click listener three.
 * </p>
 */
final class NoOpClickListenerThree implements android.content.DialogInterface.OnClickListener {
	/**
	 * Ignores both the dialog and which; nothing happens on click.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
