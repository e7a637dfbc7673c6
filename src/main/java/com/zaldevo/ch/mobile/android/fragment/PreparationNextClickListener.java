package com.zaldevo.ch.mobile.android.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 * Opens the pairing screen. deviceIndex is passed on and pairingMode becomes pairingStep,
 * which DevicePairingModeSetCallback switches on.
 */
final class PreparationNextClickListener implements View.OnClickListener {
	
	private DevicePreparationFragment fragment;
	private View rootView;

	PreparationNextClickListener(DevicePreparationFragment fragment, View rootView) {
		this.fragment = fragment;
		this.rootView = rootView;
	}

	@Override
	public final void onClick(View view) {
		final DevicePairingFragment pairingFragment = new DevicePairingFragment();
		pairingFragment.deviceIndex = this.fragment.deviceIndex;
		pairingFragment.pairingStep = this.fragment.pairingMode;
		// latchkey is set only while the radio group is visible. Otherwise the pairing screen
		// keeps its own default, which matters only for step 1 where it is sent with
		// PAIRING_POWERG.
		if (((RadioGroup) this.rootView.findViewById(R.id.device_preparation_radio_group)).getVisibility() == View.VISIBLE) {
			pairingFragment.latchkey = ((RadioButton) this.rootView.findViewById(R.id.latchkey_user)).isChecked();
		}
		FragmentManager fragmentManager = this.fragment.activity.getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
		fragmentTransaction.replace(R.id.screen, pairingFragment);
		fragmentTransaction.commitAllowingStateLoss();
	}

}
