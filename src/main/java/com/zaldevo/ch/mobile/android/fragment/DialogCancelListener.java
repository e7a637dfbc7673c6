/*
 * Cancel handler with an empty body, so cancelling the dialog changes no state.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
	@Override
	public void onCancel(DialogInterface dialog) {
	}
}
