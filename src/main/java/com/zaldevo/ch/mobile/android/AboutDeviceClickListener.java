/*
 * Opens the about-this-device dialog at most once at a time. A click sets the shared one-element
 * flag, creates the dialog and inflates the server info layout, then hands both to
 * ServerInfoLoaderThread. That thread fills the view off the UI thread and posts the show back to
 * it. AboutDeviceDismissListener clears the flag on dismiss, so the next click can open the dialog
 * again.
 */
package com.zaldevo.ch.mobile.android;

import android.app.AlertDialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

/**
 * <p>
 * Handles clicks on the about this device button. The shared flag keeps the
 * dialog from being opened twice.
 * </p>
 */
final class AboutDeviceClickListener implements View.OnClickListener {
	final Login login;
	/**
	 * Passed in by the caller; the dismiss listener writes false through this same array, so every
	 * holder sees one flag.
	 */
	final boolean[] dialogShown;

	AboutDeviceClickListener(final Login loginArg, boolean[] dialogShownArg) {
		login = loginArg;
		dialogShown = dialogShownArg;
	}

	@Override
	public final void onClick(View v) {
		if (!dialogShown[0]) {
			dialogShown[0] = true;
			AlertDialog.Builder builder = new AlertDialog.Builder(login);
			builder.setTitle(login.getString(R.string.about_device_label));
			final AlertDialog alertDialog = builder.create();
			final LayoutInflater inflater = alertDialog.getLayoutInflater();
			final View view = inflater.inflate(R.layout.server_info, null);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				RelativeLayout root = (RelativeLayout) view.findViewById(R.id.root);
				root.setPadding(0, UiUtils.getSixtyPxInDp(login.getApplicationContext()), 0, 0);
			}
			alertDialog.setOnDismissListener(new AboutDeviceDismissListener(this));
			new ServerInfoLoaderThread(this, view, inflater, alertDialog).start();
		}
	}
}
