/*
 * Empty handler; pressing OK still closes the dialog because AlertDialog buttons dismiss it.
 */
package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

final class FlotLicenseOkListener implements android.content.DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
