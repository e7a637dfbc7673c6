/*
 * Gives the delete dialog's Cancel button an empty handler, so pressing it only closes the dialog.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

// Dialog listener to do nothing 
final class ScenarioListNoOpDialogListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
