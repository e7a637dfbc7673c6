/*
 * Handles a click on a device row of EnergyDeviceListAdapter: it records the check box's current
 * state for the device, redraws the icon and updates the header for rowInfo.second, then posts
 * message 102 to the adapter's handler.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.mellano.ch.api.model.CustomerDevice;

final class EnergyDeviceClickListener implements View.OnClickListener {

	private EnergyDeviceListAdapter owner;
	private CustomerDevice device;
	private CheckBox checkBox;
	private ImageView icon;
	private int index;
	private IndexPair rowInfo;

	EnergyDeviceClickListener(EnergyDeviceListAdapter owner, CustomerDevice device, 
			CheckBox checkBox, ImageView icon, int index, IndexPair rowInfo) {
		
		this.owner = owner;
		this.device = device;
		this.checkBox = checkBox;
		this.icon = icon;
		this.index = index;
		this.rowInfo = rowInfo;
	}

	@Override
	public void onClick(View v) {	
		owner.setDeviceSelected(device, checkBox.isChecked());
		owner.bindDeviceIcon(icon, device, index);
		owner.updateHeaderState(rowInfo.second);
		
		// selectAll is called, with false, only when the click leaves the device selected.
		if(owner.isDeviceSelected(device)){
			// selectAll(false, ...) runs with type 1 when rowInfo.second is 0, and with type 0
			// otherwise.
			int selectType = rowInfo.second == 0 ? 1 : 0;
			owner.selectAll(false, selectType);
		}
		owner.handler.sendEmptyMessage(102);
	}

}
