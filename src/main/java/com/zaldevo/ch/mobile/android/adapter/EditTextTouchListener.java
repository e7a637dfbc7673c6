/*
 * Routes touches on a device name field. For an unselected device the event is passed to the
 * enclosing row layout and consumed, so the field itself never handles it. For a selected device
 * the touch is consumed only while more than one device is selected.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.zaldevo.ch.mobile.android.widget.AccessoriesEditText;

final class EditTextTouchListener
	implements View.OnTouchListener {

	private Long deviceId;
	private AccessoriesEditText editText;
	
	/**
	 * Constructor.
	 */
	EditTextTouchListener(DeviceListFragmentAdapter owner, Long deviceId,
			AccessoriesEditText editText) {
		this.deviceId = deviceId;
		this.editText = editText;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		
		if(!DeviceListFragmentAdapter.isSelected(deviceId)) {
			((RelativeLayout) editText.getParent().getParent()).onTouchEvent(event);
			return true;
		} else
			return DeviceListFragmentAdapter.countSelected() > 1;
	}

}
