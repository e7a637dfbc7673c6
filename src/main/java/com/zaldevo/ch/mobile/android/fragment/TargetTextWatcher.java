/*
 * Marks the fragment changed on every edit. After each change it revalidates the text against this
 * watcher's target type, sets the view's colour and updates saveValidator and the save button.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;

final class TargetTextWatcher implements TextWatcher {
	private DestinationAlertsFragment fragment;
	private TextView view = null;
	/**
	 * VOICE is only an initial value; the constructor always assigns the passed type over it.
	 */
	private EventNotificationTargetType type = EventNotificationTargetType.VOICE;
	
	public TargetTextWatcher(DestinationAlertsFragment outerInstance, TextView view, EventNotificationTargetType type) {
		fragment = outerInstance;
		this.view = view;
		this.type = type;
	}

	@Override
	public void afterTextChanged(Editable s) {
		fragment.changed = true;
		
		// With a null view only the changed flag is set and no validation runs.
		if (view != null) {
			// For example, text that UiUtils rejects for the type turns red, is registered and
			// disables save until a later edit passes.
			if (UiUtils.isValidTarget(s.toString(), type)) {
				view.setTextColor(fragment.orangeColor);
				fragment.saveValidator.markChecked(view);
				fragment.setSaveEnabled(true);
			} else {
				view.setTextColor(Color.RED);
				fragment.saveValidator.register(view);
				fragment.setSaveEnabled(false);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		fragment.changed = true;
	}
	
}
