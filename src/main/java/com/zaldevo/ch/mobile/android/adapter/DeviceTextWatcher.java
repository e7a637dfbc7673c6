/*
 * Records edits to a device name while that device is selected and focus-requested, and only when
 * this text view is the one registered for it in viewHashes. Each such change stores the text in
 * savedSelections. The first change the watcher sees only sets pendingFocus, and later changes
 * save the focused field's cursor into cursorPositions. firstChange is cleared after every call,
 * including ignored ones.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

final class DeviceTextWatcher 
	implements TextWatcher {

	private DeviceListFragmentAdapter owner;
	private Long deviceId = null;
	private TextView textView = null;
	private boolean firstChange = true;

	
	public DeviceTextWatcher(DeviceListFragmentAdapter owner, Long deviceId, TextView textView) {
		this.owner = owner;
		this.deviceId = deviceId;
		this.textView = textView;
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		
		if(DeviceListFragmentAdapter.isSelected(deviceId) && owner.isFocusRequested(deviceId)
				&& (Integer) owner.viewHashes.get(deviceId) == textView.hashCode()) {
			// Save the text being edited
			owner.savedSelections.put(deviceId, s.toString());
			
			if(!firstChange)
				// Save the cursor position after the latest text change
				owner.cursorPositions.put(deviceId, owner.focusedEditText.getSelectionStart());
			else
				// The first text change only sets the flag
				owner.pendingFocus.put(deviceId, true);
		}

		firstChange = false;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public final void afterTextChanged(Editable s) {}

}
