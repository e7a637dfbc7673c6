/*
 * Dialog button listener that just cancels its dialog, used for the OK button of error dialogs.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class CancelOnClickListener implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick (DialogInterface dialog, int id)
	{
		dialog.cancel();
	}	
}
