/*
 * Builds the fingerprint login setting screen: after the base view is created it sets the title,
 * shows the stored preference in the checkbox and then attaches FingerprintCheckedListener, which
 * saves each change.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

/**
 * Fragment for selecting if fingerprint scanner should be enabled for current user
 */
public final class FingerprintSettingsFragment extends
		BaseSettingsFragment {


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {
		layoutId = R.layout.enable_fingerprint_login_settings;
		View v = super.onCreateView(inflater, container, bundle);
		TextView title = getTitleView();
		if (title != null) {
			title.setText(R.string.enable_fingerprint_login_title);
			UiUtils.applyFontRecursive(getActivity(), title, 0, "sans-serif");
		}
		// A null view from the base class skips all setup below.
		if (v != null) {
			M2MBoxSingleton.getInstance(getContext())
					.getCurrentUserName();

			CheckBox checkBox = (CheckBox) v.findViewById(R.id.enable_fingerprint_login_settings_checkbox);

			boolean isSet = PreferenceStore.isFingerprintLoginEnabled(getContext());
			// The stored value is applied before the listener is attached, so loading it neither
			// saves it again nor shows the dialog.
			checkBox.setChecked(isSet);

			checkBox.setOnCheckedChangeListener(new FingerprintCheckedListener(this));
		}
		return v;
	}

}
