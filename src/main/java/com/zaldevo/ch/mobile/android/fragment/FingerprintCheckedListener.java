/*
 * Saves each change of the fingerprint login checkbox to the preference store at once. Switching
 * it on also shows a one-button dialog about the next login, unless the activity is finishing;
 * switching it off only saves.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.widget.CompoundButton;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class FingerprintCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	private FingerprintSettingsFragment owner;

	FingerprintCheckedListener(FingerprintSettingsFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PreferenceStore.setFingerprintLoginEnabled(owner.getContext(), isChecked);
		if (isChecked) {
			AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
			builder.setMessage(R.string.fingerprint_next_login);
			builder.setPositiveButton(R.string.ok_button, null);
			AlertDialog alert = builder.create();
			if (!owner.activity.isFinishing()) {
				UiUtils.showDialog(alert);
			}
		}
	}

}
