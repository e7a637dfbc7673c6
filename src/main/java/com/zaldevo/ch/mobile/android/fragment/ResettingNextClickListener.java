package com.zaldevo.ch.mobile.android.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 * Next handler. It opens pairing for the same deviceIndex and slides forward, mirroring the back
 * animation in exitPairingMode.
 */
final class ResettingNextClickListener implements View.OnClickListener {

	private DeviceResettingFragment owner = null;
	
	ResettingNextClickListener(DeviceResettingFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		DevicePairingFragment fragment = new DevicePairingFragment();
		fragment.deviceIndex = owner.deviceIndex;
		FragmentTransaction transaction = owner.activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
		transaction.replace(R.id.screen, fragment);
		transaction.commitAllowingStateLoss();
	}

}
