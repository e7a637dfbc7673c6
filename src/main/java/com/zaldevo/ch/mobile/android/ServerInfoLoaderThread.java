/*
 * Fills the inflated about view off the UI thread through AboutInfoHelper and attaches it to the
 * dialog. It then posts ServerInfoShowRunnable so the dialog is shown on the UI thread.
 */
package com.zaldevo.ch.mobile.android;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.zaldevo.ch.mobile.android.util.AboutInfoHelper;

final class ServerInfoLoaderThread extends Thread {
	private AboutDeviceClickListener owner;
	private View view;
	private LayoutInflater inflater;
	final AlertDialog dialog;

	ServerInfoLoaderThread(AboutDeviceClickListener theOwner, View theView, LayoutInflater theInflator, AlertDialog theDialog) {
		owner = theOwner;
		view = theView;
		inflater = theInflator;
		dialog = theDialog;
	}

	@Override
	public final void run() {
		AboutInfoHelper.populateAboutView(view, null, owner.login, inflater);
		dialog.setView(view);
		// The dialog is shown by a runnable posted to the UI thread, after the view has been
		// filled and set on the dialog.
		owner.login.runOnUiThread(new ServerInfoShowRunnable(this));
	}
}
