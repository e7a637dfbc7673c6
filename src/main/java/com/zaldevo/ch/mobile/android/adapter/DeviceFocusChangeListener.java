/*
 * The first time a selected device's name field gains focus, scrolling of the device list is
 * disabled, the device is marked as focus-requested, the fragment's selection count is refreshed
 * and message 1 goes to the adapter's handler; the focusRequested check makes later focus gains do
 * nothing until that mark is cleared.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

import com.zaldevo.ch.mobile.android.fragment.DeviceListFragment;

final class DeviceFocusChangeListener
	implements View.OnFocusChangeListener {

	private Long deviceId;
	private DeviceListFragmentAdapter owner;
	
	/**
	 * Constructor.
	 */
	DeviceFocusChangeListener(DeviceListFragmentAdapter owner, Long deviceId) {
		this.owner = owner;
		this.deviceId = deviceId;
	}
	
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {

		if(hasFocus && !owner.isFocusRequested(deviceId)) {
			
			if(DeviceListFragmentAdapter.isSelected(deviceId)) {
				((DeviceListFragment) owner.fragment).setListScrollingEnabled(false);	
				owner.focusRequested.put(deviceId, true);
				owner.fragment.updateSelection(DeviceListFragmentAdapter.countSelected(), false);
				owner.handler.sendEmptyMessage(1);
			}
		}
	}

}
