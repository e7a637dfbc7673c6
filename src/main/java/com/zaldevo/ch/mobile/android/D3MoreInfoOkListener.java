/*
 * Does nothing on click; AlertDialog dismisses itself when the button is pressed.
 */
package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

final class D3MoreInfoOkListener implements android.content.DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
