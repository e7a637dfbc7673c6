/*
 * Records the tapped user entry as the popup's selection and closes the popup. The save listener
 * later reads that index, where 0 means no user.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;

final class UserSpinnerItemClickListener implements AdapterView.OnItemClickListener {

	private DevicePairingResultFragment fragment;

	UserSpinnerItemClickListener(DevicePairingResultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		this.fragment.userAssignSpinner.setSelectedIndex(position);
		this.fragment.userAssignSpinner.dismiss();
	}

}
