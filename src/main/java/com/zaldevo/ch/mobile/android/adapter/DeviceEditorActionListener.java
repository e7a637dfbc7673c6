/*
 * Commits an edited device name. When the editor reports Done, a null action or an Enter key, the
 * adapter's focus is reset and the device id plus the field's current text go to the fragment's
 * onEvent.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

final class DeviceEditorActionListener 
	implements TextView.OnEditorActionListener {

	private Long deviceId;
	private DeviceListFragmentAdapter owner;
	
	/**
	 * Constructor.
	 */
	DeviceEditorActionListener(DeviceListFragmentAdapter owner, Long deviceId) {
		this.owner = owner;
		this.deviceId = deviceId;
	}
	
	/**
	 * It is used to save the name edited.
	 */
	@SuppressLint("DefaultLocale")
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		if ((actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL || 
				(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
				&& (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
			owner.resetFocus();
			owner.fragment.onEvent(new Object[]{deviceId, ((EditText) v).getText().toString()});
		}
		return false;
	}

}
