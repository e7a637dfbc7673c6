package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

import com.zaldevo.ch.mobile.android.widget.PopupItem;
import com.mellano.ch.api.model.enums.DeviceFault;

import java.util.List;

final class DeviceFaultClickListener 
	implements View.OnClickListener {

	private List faults;
	private boolean deviceActive;
	private DeviceListFragmentAdapter owner;
	
	/**
	 * Constructor.
	 */
	DeviceFaultClickListener(DeviceListFragmentAdapter owner, boolean deviceActive, 
			List faults) {
		this.owner = owner;
		this.deviceActive = deviceActive;
		this.faults = faults;
	}
	
	@Override
	public final void onClick(View v) {
		// faultMenu is shared by all rows, so it is cleared before each fill.
		owner.faultMenu.clearItems();
		
		int i = 0;
		
		// For an inactive device, the first row is the inactive message. It ends with a comma when
		// faults follow it.
		if(!deviceActive) {
			// Shows inactive device information
			owner.faultMenu.addItem(new PopupItem(i, owner.deviceInactiveMessage + (faults != null && faults.size() > 0 ? "," : ""), null));
			i++;
		}
		
		if(faults != null)
			for(int j = 0; j < faults.size(); j++, i++) { // Shows each device fault information
				owner.faultMenu.addItem(new PopupItem(i, 
						DeviceListFragmentAdapter.faultMessageOf(owner, (DeviceFault) faults.get(j)) + 
						DeviceListFragmentAdapter.separatorAfter(j, faults.size()), null));
			}
		
		// Shown only when there is at least one row: any fault, or the inactive row. For an active
		// device without faults nothing appears.
		if((faults != null && faults.size() > 0) || !deviceActive)
			// Shows device fault information
			owner.faultMenu.showAtAnchor(v);
	}
}
