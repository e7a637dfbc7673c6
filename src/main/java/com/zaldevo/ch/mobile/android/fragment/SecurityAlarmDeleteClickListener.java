package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 *	OnClickListener for SecurityAlarm alert rows.
 *	
 *	Handles clicks on a row's delete button.
 */
final class SecurityAlarmDeleteClickListener implements View.OnClickListener {

	/* ______________________________ Stored Objects _______________________________ */
	final DestinationAlertsFragment fragment;
	
	/* ________________________ Constructor / Initialization _________________________ */
	private SecurityAlarmDeleteClickListener(
			DestinationAlertsFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The byte parameter is never read; it only separates this package-visible constructor from
	 * the private one.
	 */
	SecurityAlarmDeleteClickListener(
			DestinationAlertsFragment fragment, byte marker) {
		this(fragment);
	}

	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final void onClick(View v) {
		try {
			// When the fragment has no view, the alarm layout lookup cannot succeed, so the click
			// does nothing.
			if (this.fragment.getView() == null) 
				return;

			/** Get the row position from the list based on the (delete) 
				ImageButton View that was pressed.	*/
			final int position = DestinationAlertsFragment.indexOfDeleteButton(this.fragment.alarmRows, v);
			
			/** Check if row was found */
			if (position != -1) {
				final LinearLayout mainLayout = (LinearLayout) this.fragment.getView()
						.findViewById(R.id.security_alarm_layout);
				
				/** Get the row's main input field */
				final TextView field = this.fragment.alarmRows
						.get(position).textField;
				/** If field exists AND has focus AND contact access is enabled, 
					run the search for this row instead of deleting it	*/
				if (field != null
						&& field.hasFocus()
						&& (this.fragment.contactsPermitted
								|| this.fragment.contactsReady)) {
					/** Shows what row will get data */
					this.fragment.activeRow = this.fragment.alarmRows.get(position);
					this.fragment.activity.hideSoftKeyboard();
					// activeRow is set before posting because this runnable runs 250 ms later,
					// after the keyboard hides.
					field.postDelayed(new SecurityAlarmFocusRunnable(this), 250);

				} else {
					/** Otherwise, remove or clear the row */
					if (position > 0 || this.fragment.alarmRows.size() > 1) {
						
						/** Remove the whole row... */
						mainLayout.removeView(this.fragment.alarmRows.get(position).rowView);
						// Position 0 is removed only when other rows remain. The view goes first,
						// so get(position) still finds the same row.
						this.fragment.alarmRows.remove(position);
						
					/* Just clear the field... */
					} else if (field != null
							&& field.getText().length() > 0) {
						
						field.setText(null);
						
						// Both ids go back to the EventRowHolder default of -1 before the kept
						// row is saved.
						this.fragment.alarmRows.get(position).userId = -1;
						this.fragment.alarmRows.get(position).userSiteId = -1;
						/* Save the data since the last row always stays. */
						this.fragment.bindTargetRow(this.fragment.alarmRows
								.get(position));
					}
					
					this.fragment.markDuplicatePushTargets(this.fragment.alarmRows);
					/** Update row validation */
					this.fragment.saveValidator.markChecked(field);
					this.fragment.setSaveEnabled(true);
				}
				// A found row marks the fragment changed, whether the click searched, removed or
				// cleared.
				this.fragment.changed = true;
			}
			/**	Finally, re-enable the Add button while below the type limit */
			if (this.fragment.alarmRows.size() < this.fragment.countAllowedTargets(this.fragment.alarmTypes)) {
				this.fragment.addAlarmButton.setEnabled(true);
				// MULTIPLY with white changes no color, so the button's background shows untinted
				// again.
				this.fragment.addAlarmButton.getBackground().setColorFilter(
						Color.WHITE, PorterDuff.Mode.MULTIPLY);
			}
		} catch (final Exception e) {
			// An exception is printed and stops the handler. Steps already applied remain.
			e.printStackTrace();
		}
	}
}
