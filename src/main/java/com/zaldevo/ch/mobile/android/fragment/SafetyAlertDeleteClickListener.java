package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 *	OnClickListener for Safety alert rows.
 *	
 *	Handles clicks on a row's delete button.
 */
final class SafetyAlertDeleteClickListener implements View.OnClickListener {

	/* ______________________________ Stored Objects _______________________________ */
	final DestinationAlertsFragment fragment;
	
	/* ________________________ Constructor / Initialization _________________________ */
	private SafetyAlertDeleteClickListener(DestinationAlertsFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * The byte parameter is never read; it only separates this package-visible constructor from
	 * the private one.
	 */
	SafetyAlertDeleteClickListener(DestinationAlertsFragment fragment, byte marker) {
		this(fragment);
	}
	
	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final void onClick(View v) {
		try {
			// With no view there is no safety layout to look up, so the click is ignored.
			if (this.fragment.getView() == null) 
				return;
			
			/** Get the row position from the list based on the (delete) 
			*ImageButton View that was pressed.	*/
			final int position = DestinationAlertsFragment.indexOfDeleteButton(this.fragment.safetyRows, v);
			
			/** Check if row was found */
			if (position != -1) {
				final LinearLayout mainLayout = (LinearLayout) this.fragment.getView()
						.findViewById(R.id.safety_alert_layout);
				
				/** Get the row's main input field */
				final TextView field = this.fragment.safetyRows.get(position).textField;
				/**If field exists AND has focus AND contact access is enabled, 
				*run the search for this row instead of deleting it	*/
				if (field != null
						&& field.hasFocus()
						&& (this.fragment.contactsPermitted
								|| this.fragment.contactsReady)) {
					/** Shows what row will get data */
					this.fragment.activeRow = this.fragment.safetyRows.get(position);
					
					this.fragment.activity.hideSoftKeyboard();
					
					// activeRow must already be set, because this runnable fires 250 ms later,
					// once the keyboard has been hidden.
					field.postDelayed(new SafetyAlertFocusRunnable(this), 250);

				} else {
					/** Otherwise, remove or clear the row */
					if (position > 0 || this.fragment.safetyRows.size() > 1) {
						/** Remove the whole row... */
						mainLayout.removeView(this.fragment.safetyRows.get(position).rowView);
						// A lone row at position 0 is never removed. The view is removed before
						// the list entry, so both steps use the same index.
						this.fragment.safetyRows.remove(position);
						
					} else if (field != null
							&& field.getText().length() > 0) {
						/** Just clear the field... */
						field.setText(null);
						
						// -1 is EventRowHolder's default for no id, so the kept row is saved
						// with its ids reset.
						this.fragment.safetyRows.get(position).userId = -1;
						this.fragment.safetyRows.get(position).userSiteId = -1;
						/** Save the data since the last row always stays. */
						this.fragment.bindTargetRow(this.fragment.safetyRows
								.get(position));
					}

					this.fragment.markDuplicatePushTargets(this.fragment.safetyRows);
					/** Update row validation */
					this.fragment.saveValidator.markChecked(field);
					this.fragment.setSaveEnabled(true);
				}
				// Both the search branch and the remove-or-clear branch mark the fragment as
				// changed.
				this.fragment.changed = true;
			}
			/**	Finally, re-enable the Add button while below the type limit */
			if (this.fragment.safetyRows.size() < this.fragment.countAllowedTargets(this.fragment.safetyTypes)) {
				this.fragment.addSafetyButton.setEnabled(true);
				// A white MULTIPLY filter keeps each color as it is, neutralising any earlier
				// multiply tint on the button.
				this.fragment.addSafetyButton.getBackground().setColorFilter(
						Color.WHITE, PorterDuff.Mode.MULTIPLY);
			}
		} catch (final Exception e) {
			// An exception is printed and ends the handler. Earlier steps in this click are not
			// reverted.
			e.printStackTrace();
		}
	}
}
