/*
 * Shows preparation instructions for the chosen pairing mode and lets the user move on to pairing
 * or back to the device list. onCreateView fills the step texts by pairingMode. The Next button's
 * PreparationNextClickListener then reads deviceIndex, pairingMode and the radio group from this
 * fragment and its root view. canSave returns to DevicePairingPickerFragment with the same
 * deviceIndex.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

public final class DevicePreparationFragment extends BaseFragment {

	/**
	 * Stays -1 until the caller sets it, and is passed unchanged to both the pairing screen and
	 * the device list.
	 */
	public int deviceIndex = -1;
	/**
	 * Becomes the pairing screen's pairingStep. Modes 0, 1 and 3 have their own instructions here.
	 */
	public int pairingMode = -1;

	public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		this.layoutId = R.layout.device_preparation;
		// Unlike the result screen, view is used without a null check, so the base class has to
		// return a view.
		View view = super.onCreateView(inflater, parent, savedInstanceState);
		TextView textView = this.getTitleView();
		if (textView != null) {
			textView.setText(R.string.device_pairing_preparation_title);
		}
		Button nextButton = (Button) view.findViewById(R.id.btn_next);
		UiUtils.disableAllCaps(nextButton);
		UiUtils.applyFontRecursive(this.activity, nextButton, 0, "sans-serif");
		// The listener keeps this root view so it can read the radio group later.
		nextButton.setOnClickListener(new PreparationNextClickListener(this, view));
		// Other modes, including 2, 4 and -1, have no case and keep the layout's own texts.
		switch (this.pairingMode) {
			case 0:
				((TextView) view.findViewById(R.id.device_preparation_step_1)).setText(R.string.device_pairing_camera_preparation);
				break;
			case 1:
				((TextView) view.findViewById(R.id.device_preparation_step_1)).setText(R.string.device_pairing_tags_keyfob_preparation_1);
				((TextView) view.findViewById(R.id.device_preparation_step_2)).setVisibility(View.VISIBLE);
				// Showing the radio group is what makes PreparationNextClickListener read the
				// latch-key choice, so only mode 1 sets latchkey.
				view.findViewById(R.id.device_preparation_radio_group).setVisibility(View.VISIBLE);
				TextView textView1 = (TextView) view.findViewById(R.id.device_preparation_step_3);
				textView1.setText(R.string.device_pairing_tags_keyfob_preparation_3);
				textView1.setVisibility(View.VISIBLE);
				break;
			// Mode 3 sets steps 1 and 3 and leaves step 2 and the radio group untouched.
			case 3:
				((TextView) view.findViewById(R.id.device_preparation_step_1)).setText(R.string.device_pairing_power_g_preparation_1);
				TextView textView2 = (TextView) view.findViewById(R.id.device_preparation_step_3);
				textView2.setText(R.string.device_pairing_power_g_preparation_3);
				textView2.setVisibility(View.VISIBLE);
				break;
		}
		this.setHasOptionsMenu(true);
		return view;
	}

	public final void onResume() {
		super.onResume();
		this.activity.updateActionBar(true);
	}

	/**
	 * Leaves for a new device list that carries deviceIndex. The transaction is always committed
	 * and true is returned.
	 */
	public final boolean canSave() {
		DevicePairingPickerFragment deviceListFragment = new DevicePairingPickerFragment();
		deviceListFragment.selectedPosition = this.deviceIndex;
		FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
		fragmentTransaction.replace(R.id.screen, deviceListFragment);
		fragmentTransaction.commitAllowingStateLoss();
		return true;
	}

	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Settings items stay and logout is hidden and disabled, the same as on the result screen.
		menu.clear();
		inflater.inflate(R.menu.settings_menu, menu);
		try {
			MenuItem logoutItem = menu.findItem(R.id.menu_item_logout);
			if (logoutItem != null) {
				logoutItem.setEnabled(false);
				logoutItem.setVisible(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onCreateOptionsMenu(menu, inflater);
	}
}
