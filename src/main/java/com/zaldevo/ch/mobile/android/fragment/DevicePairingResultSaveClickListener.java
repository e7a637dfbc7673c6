/*
 * Collects the edits on the device details screen when Save is tapped and hands them to an
 * asynchronous SaveAsyncCallback. The name and the room become DeviceAttribute entries only when
 * they are non-blank after trimming, yet the stored value keeps the untrimmed text. The user name
 * stays empty unless the user popup exists and a real user is picked.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.EditText;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.UserSite;

import java.util.ArrayList;
import java.util.List;

final class DevicePairingResultSaveClickListener implements View.OnClickListener {

	final DevicePairingResultFragment fragment;
	private View rootView;

	DevicePairingResultSaveClickListener(DevicePairingResultFragment fragment, View rootView) {
		this.fragment = fragment;
		this.rootView = rootView;
	}

	@Override
	public final void onClick(View v) {
		// Shown before any work starts. SaveAsyncCallback hides it once the request finishes.
		this.fragment.progressBar.setVisibility(View.VISIBLE);
		final M2MBox box = M2MBoxSingleton.getInstance(this.fragment.activity.getApplicationContext());
		this.fragment.deviceNameEdit = (EditText) rootView.findViewById(R.id.device_name_edit_text);
		EditText locationEditText = (EditText) rootView.findViewById(R.id.device_locations_edit_text);
		final List attributes = new ArrayList();
		if (this.fragment.deviceNameEdit.getText().toString().trim().length() > 0) {
			DeviceAttribute attribute = new DeviceAttribute();
			attribute.setName("device.name");
			attribute.setValue(this.fragment.deviceNameEdit.getText().toString());
			attributes.add(attribute);
		}
		if (locationEditText.getText().toString().trim().length() > 0) {
			DeviceAttribute locationAttribute = new DeviceAttribute();
			locationAttribute.setName("room");
			locationAttribute.setValue(locationEditText.getText().toString());
			attributes.add(locationAttribute);
		}
		String assignedUserName = "";
		if (this.fragment.userAssignSpinner != null) {
			int selectedPosition = this.fragment.userAssignSpinner.getSelectedIndex();
			// Example: position 3 reads site index 2 from a fresh getUserSites(false) call, so
			// that list must not have changed since the popup was filled.
			if (selectedPosition > 0) {
				final List site = this.fragment.gatewaySnapshot.getUserSites(false);
				assignedUserName = ((UserSite)site.get(selectedPosition - 1)).getUserName();
			}
		}
		box.executorAsync(false, new SaveAsyncCallback(this, box, attributes, assignedUserName));
	}

}
