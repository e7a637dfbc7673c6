/*
 * Fills a device name field just before it draws, then unregisters itself. The text comes from
 * savedSelections, which holds the edit in progress, or else from the device name, and is
 * capitalized unless pendingFocus is set for the device. It is shown against filterText, prefixed
 * to the shared builder and used for the accessibility description. The cursor goes to the end of
 * the text when the field carries the focus-requested tag, and otherwise back to the position
 * stored in cursorPositions.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.ViewTreeObserver;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.AccessoriesEditText;
import com.mellano.ch.api.model.CustomerDevice;

final class DeviceTextPreDrawListener 
	implements ViewTreeObserver.OnPreDrawListener {

	private Long deviceId;
	private CustomerDevice device;
	private DeviceListFragmentAdapter owner;
	private ViewHolder holder;
	private StringBuilder builder;
	private AccessoriesEditText editText;
	
	/**
	 * Constructor.
	 */
	DeviceTextPreDrawListener(DeviceListFragmentAdapter owner, Long deviceId, CustomerDevice device,
			AccessoriesEditText editText, StringBuilder builder, ViewHolder holder) {
		this.owner = owner;
		this.deviceId = deviceId;
		this.device = device;
		this.editText = editText;
		this.builder = builder;
		this.holder = holder;
	}
	
	@Override
	public final boolean onPreDraw() {
		String text = (String) owner.savedSelections.get(deviceId, device.getName());
		
		// Capitalize the name unless the flag is set for this device
		if(!((Boolean) owner.pendingFocus.get(deviceId, false)))
			text = UiUtils.capitalize(text);
		
		Boolean rFocusRequested = (Boolean) editText.getTag(R.string.focus_requested_tag_key);
		boolean wasFocused = rFocusRequested != null ? rFocusRequested : false;
		
		Integer newPos = text != null ? text.length() : 0;
		
		if(!wasFocused)
			newPos = (Integer) owner.cursorPositions.get(deviceId, 0);
		
		if(text != null) {
			
			// Show the text, ellipsized if needed
			editText.setEllipsizedText(text, owner.filterText);
			builder.insert(0, text);
			holder.iconLayout.setContentDescription(text + ". " 
					+ owner.activity.getString(R.string.accessibility_hint_double_tap_to_select));
		} else {
			editText.setText(R.string.undefined);
		}
		
		int editLength = editText.getText().length();
		// Clamps the cursor to what the field now holds, which can differ from text; for example,
		// a saved position of 12 with 8 characters shown becomes 8.
		if(newPos > editLength) 
			newPos = editLength;
		
		if(owner.isFocusRequested(deviceId))
			editText.setSelection(newPos);

		if(holder.nameText != null)
			holder.nameText.getViewTreeObserver().removeOnPreDrawListener(this);

		return true;
	}

}
