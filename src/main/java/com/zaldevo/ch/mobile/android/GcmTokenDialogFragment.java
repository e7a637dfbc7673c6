/*
 * Builds a dialog that shows the device's GCM token, read from the NOTIFICATIONS_PREFERENCES entry
 * GCM_DEVICE_TOKEN and passed through AppHelper.decryptFromHex before display. The text is
 * selectable so the token can be copied, and the dialog closes only through its OK button.
 */
package com.zaldevo.ch.mobile.android;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

public final class GcmTokenDialogFragment extends DialogFragment {

	@SuppressLint("InflateParams")
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {

		Context context = getActivity();
		// Sets the Holo Light theme on the host activity itself, before the builder reads the
		// theme from that context.
		context.setTheme(android.R.style.Theme_Holo_Light);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.super_user_dialog, null);
		TextView token = view.findViewById(R.id.token);
		String gcmToken =
				context.getApplicationContext()
						.getSharedPreferences("NOTIFICATIONS_PREFERENCES", Context.MODE_PRIVATE)
						.getString("GCM_DEVICE_TOKEN", "");
		token.setText(AppHelper.decryptFromHex("ENCRYPTION_KEY_PLACEHOLDER", gcmToken));
		token.setTextIsSelectable(true);
		builder.setView(view).setTitle("GCM token").setCancelable(false)
				.setPositiveButton(R.string.ok_button, null);
		return builder.create();
	}
}
