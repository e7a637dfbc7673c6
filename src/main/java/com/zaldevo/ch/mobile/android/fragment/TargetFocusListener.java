package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;

final class TargetFocusListener implements View.OnFocusChangeListener {

	/* ______________________________ Stored Objects _______________________________ */
	private DestinationAlertsFragment fragment;
	private TextView editText;
	private EventNotificationTargetType targetType;

	/* ________________________ Constructor / Initialization _________________________ */
	TargetFocusListener(DestinationAlertsFragment fragment,
			TextView editText, EventNotificationTargetType targetType) {
		this.fragment = fragment;
		this.editText = null;
		this.targetType = EventNotificationTargetType.VOICE;

		this.editText = editText;
		this.targetType = targetType;
	}

	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		try {
			// The field must sit two levels below the row layout, and that layout's tag must hold
			// the row's EventRowHolder.
			final LinearLayout layout = (LinearLayout) v.getParent().getParent();
			if (hasFocus) {
				// PUSH targets hide the keyboard and leave the row background unhighlighted. Every
				// other type gets the highlighted background.
				if (this.targetType == EventNotificationTargetType.PUSH) {
					fragment.activity.hideSoftKeyboard();
					
				} else {
					layout.setBackgroundResource(R.drawable.notification_target_highlighted_bg);
				}

				// menusReady is true while a target field has focus and false after the field
				// loses it.
				fragment.menusReady = true;
				
			} else  {
				/* Restore the normal background */
				layout.setBackgroundResource(R.drawable.notification_target_bg);
				/* Save the row's changes upon losing focus */
				fragment.bindTargetRow((EventRowHolder) layout.getTag());
				
				fragment.menusReady = false;
			}

			/* If the row lost focus with invalid input, mark it red and stop save. */
			if (!hasFocus
					&& !UiUtils.isValidTarget(this.editText.getText().toString(), this.targetType)) {
				// Validation runs only on focus loss. Gaining focus always marks the field valid
				// in saveValidator and passes true to setSaveEnabled.
				this.editText.setTextColor(Color.RED);
				fragment.saveValidator.register(editText);
				fragment.setSaveEnabled(false);

				/* Otherwise, mark the row valid */
			} else {
				fragment.saveValidator.markChecked(editText);
				fragment.setSaveEnabled(true);	
			}
			
			/* If contacts allowed, toggle the buttons' functionality */
			if (fragment.contactsPermitted
					|| fragment.contactsReady) {
				/* Set the delete button state (Delete/Search) */
				final ImageButton deleteButton = (ImageButton) 
						((View) v.getParent().getParent()).findViewById(R.id.delete);
				// While the field has focus, the delete button shows the search icon. The click
				// listeners likewise search instead of delete when the field has focus.
				AppHelper.setBackgroundCompat(deleteButton,
						AppHelper.getDrawableCompat(fragment.getResources(),
								hasFocus ? R.drawable.icon_search
								: R.drawable.selector_alert_delete_btn));
				
				/* Update the description */
				deleteButton.setContentDescription(fragment.getString(hasFocus ? R.string.accessibility_search
								: R.string.accessibility_delete));
			}
		} catch (final Exception e) { e.printStackTrace(); }
	}
}
