package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 *	OnClickListener for Arm/Disarm alert rows.
 *	
 *	Handles clicks on a row's delete button.
 */
final class DestinationAlertsArmDeleteClickListener implements View.OnClickListener {

	/* ______________________________ Stored Objects _______________________________ */
	final DestinationAlertsFragment fragment;
	
	/* ________________________ Constructor / Initialization _________________________ */
	private DestinationAlertsArmDeleteClickListener (DestinationAlertsFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * The byte parameter is never read; it only tells this package-visible constructor apart from
	 * the private one.
	 */
	DestinationAlertsArmDeleteClickListener (DestinationAlertsFragment fragment, byte marker) {
		this(fragment);
	}
	
	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final void onClick(View v) {
		try {
			// A fragment without a view has no layout to look up below, so the click is ignored.
			if (this.fragment.getView() == null)
				return;
			
			/** Get the row position from the list based on the (delete) 
			 * 	ImageButton View that was pressed.	*/
			final int position = DestinationAlertsFragment.indexOfDeleteButton(this.fragment.armRows, v);
			/** Check if row was found */
			if (position != -1) {
				final LinearLayout mainLayout = (LinearLayout) this.fragment.getView()
						.findViewById(R.id.arm_disarm_event_layout);
				
				/** Get the row's main input field */
				final TextView field = this.fragment.armRows.get(position).textField;
				/** If field exists AND has focus AND contact access is enabled, 
				 * 	run the search for this row instead of deleting it */
				if (field != null
						&& field.hasFocus()
						&& (this.fragment.contactsPermitted
								|| this.fragment.contactsReady)) {
					/** Shows what row will get data */
					this.fragment.activeRow = this.fragment.armRows.get(position);

					this.fragment.activity.hideSoftKeyboard();
					// activeRow is set first because the runnable fires 250 ms later, after the
					// keyboard is hidden.
					field.postDelayed(new ArmDisarmFocusRunnable(this), 250);

				} else {
					/** Otherwise, remove or clear the row */
					if (position > 0 || this.fragment.armRows.size() > 1) {
						/** Remove the whole row... */
						mainLayout.removeView(this.fragment.armRows.get(position).rowView);
						// Row 0 is kept only when it is the only row. The view is removed before
						// the list entry, so get(position) still names that row.
						this.fragment.armRows.remove(position);
						
					} else if (field != null && field.getText().length() > 0) {
						/** Just clear the field... */
						field.setText(null);
						
						// -1 matches the EventRowHolder defaults, so the cleared row is saved with
						// no user or user site set.
						this.fragment.armRows.get(position).userId = -1;
						this.fragment.armRows.get(position).userSiteId = -1;
						/** Save the data since the last row always stays. */
						this.fragment.bindTargetRow(this.fragment.armRows.get(position));
					}

					this.fragment.markDuplicatePushTargets(this.fragment.armRows);
					/** Update row validation */
					this.fragment.saveValidator.markChecked(field);
					this.fragment.setSaveEnabled(true);
				}
				// This is set on both the search path and the delete path, so any handled click on
				// a found row counts as a change.
				this.fragment.changed = true;
			}
				
			/** Finally, re-enable the Add button while below the type limit */
			if (this.fragment.armRows.size() < this.fragment.countAllowedTargets(this.fragment.armTypes)) {
				this.fragment.addArmButton.setEnabled(true);
				// Multiplying by white leaves every color as it is, so any earlier multiply tint
				// is replaced by a neutral one.
				this.fragment.addArmButton.getBackground().setColorFilter(Color.WHITE,	PorterDuff.Mode.MULTIPLY);
			}
		} catch (final Exception e) {
			// Any exception ends the handler after it is printed. Steps already done are not
			// undone.
			e.printStackTrace();
		}
	}
}
