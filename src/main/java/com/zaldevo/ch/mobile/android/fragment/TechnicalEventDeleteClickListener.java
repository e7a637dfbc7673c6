package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 *	OnClickListener for Technical alert rows.
 *	
 *	Handles clicks on a row's delete button.
 */
final class TechnicalEventDeleteClickListener implements View.OnClickListener {

	/* ______________________________ Stored Objects _______________________________ */
	final DestinationAlertsFragment fragment;
	
	/* ________________________ Constructor / Initialization _________________________ */
	private TechnicalEventDeleteClickListener(DestinationAlertsFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * The byte parameter is never read; it only tells this package-visible constructor apart from
	 * the private one.
	 */
	TechnicalEventDeleteClickListener(DestinationAlertsFragment fragment, byte marker) {
		this(fragment);
	}
	
	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final void onClick(View v) {
		try {
			// With no fragment view there is no technical layout for the lookup, so the click is
			// ignored.
			if (this.fragment.getView() == null) 
				return;
				
			/** Get the row position from the list based on the (delete) 
				ImageButton View that was pressed.	*/
			final int position = DestinationAlertsFragment.indexOfDeleteButton(this.fragment.technicalRows, v);
			
			/** Check if row was found */
			if (position != -1) {
				final LinearLayout mainLayout = (LinearLayout) this.fragment.getView()
						.findViewById(R.id.technical_event_layout);
				
				/** Get the row's main input field */
				final TextView field = this.fragment.technicalRows.get(position).textField;
				/** If field exists AND has focus AND contact access is enabled, 
					run the search for this row instead of deleting it	*/
				if (field != null
						&& field.hasFocus()
						&& (this.fragment.contactsPermitted
								|| this.fragment.contactsReady)) {
					/** Shows what row will get data */
					this.fragment.activeRow = this.fragment.technicalRows.get(position);
					
					this.fragment.activity.hideSoftKeyboard();
					// activeRow is assigned before posting, since this runnable runs 250 ms later,
					// after the keyboard is hidden.
					field.postDelayed(new TechnicalEventFocusRunnable(this), 250);

				} else {
					/** Otherwise, remove or clear the row */
					if (position > 0 || this.fragment.technicalRows.size() > 1) {
						/** Remove the whole row... */
						mainLayout.removeView(this.fragment.technicalRows.get(position).rowView);
						// A single remaining row at position 0 is kept. Its view is removed before
						// the list entry, so get(position) is still valid.
						this.fragment.technicalRows.remove(position);
						
					} else if (field != null && field.getText().length() > 0) {
						/** Just clear the field... */
						field.setText(null);
						
						// Resetting to -1 matches the EventRowHolder defaults, so the kept row is
						// saved with no user or user site.
						this.fragment.technicalRows.get(position).userId = -1;
						this.fragment.technicalRows.get(position).userSiteId = -1;
						/** Save the data since the last row always stays. */
						this.fragment.bindTargetRow(this.fragment.technicalRows
								.get(position));
					}
					this.fragment.markDuplicatePushTargets(this.fragment.technicalRows);
					/** Update row validation */
					this.fragment.saveValidator.markChecked(field);
					this.fragment.setSaveEnabled(true);
				}
				// Set on every handled click on a found row, including a click that only starts a
				// search.
				this.fragment.changed = true;
			}
			/**	Finally, re-enable the Add button while below the type limit */
			
			if (this.fragment.technicalRows.size() < this.fragment.countAllowedTargets(this.fragment.technicalTypes)) {
				this.fragment.addTechnicalButton.setEnabled(true);
				// A white MULTIPLY filter leaves the colors unchanged, replacing any earlier
				// multiply tint with a neutral one.
				this.fragment.addTechnicalButton.getBackground().setColorFilter(
						Color.WHITE, PorterDuff.Mode.MULTIPLY);
			}
		} catch (final Exception e) {
			// A thrown exception is printed and ends the click. Earlier changes are kept.
			e.printStackTrace();
		}
	}
}
