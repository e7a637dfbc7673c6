package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 *	OnClickListener for MonitoredEntrance alert rows.
 *	
 *	Handles clicks on a row's delete button.
 */
final class MonitoredEntranceDeleteClickListener implements View.OnClickListener {

	/* ______________________________ Stored Objects _______________________________ */
	final DestinationAlertsFragment fragment;

	/* ________________________ Constructor / Initialization _________________________ */
	private MonitoredEntranceDeleteClickListener(
			DestinationAlertsFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The byte parameter is never read; it only tells this package-visible constructor apart from
	 * the private one.
	 */
	MonitoredEntranceDeleteClickListener(
			DestinationAlertsFragment fragment, byte marker) {
		this(fragment);
	}

	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final void onClick(View v) {
		try {
			// A fragment without a view has no layout for the lookup below, so the click is
			// dropped.
			if (this.fragment.getView() == null) return;
				
			/** Get the row position from the list based on the 
				(delete) ImageButton View that was pressed.	*/
			final int position = DestinationAlertsFragment.indexOfDeleteButton(
					this.fragment.entranceRows, v);
			
			/** Check if row was found */
			if (position != -1) {
				final LinearLayout mainLayout = (LinearLayout) this.fragment
						.getView().findViewById(R.id.monitored_entrance_event_layout);
				
				/** Get the row's main input field */
				final TextView field = this.fragment.entranceRows
						.get(position).textField;
				/**	If field exists AND has focus AND contact access is enabled, 
					run the search for this row instead of deleting it	*/
				if (field != null
						&& field.hasFocus()
						&& (this.fragment.contactsPermitted
								|| this.fragment.contactsReady)) {
					/** Shows what row will get data */
					this.fragment.activeRow = this.fragment.entranceRows
							.get(position);
					this.fragment.activity.hideSoftKeyboard();
					// activeRow is set before this post because the runnable only runs 250 ms
					// later, after the keyboard has been hidden.
					field.postDelayed(new MonitoredEntranceFocusRunnable(this),
							250);

				} else {
					/** Otherwise, remove or clear the row */
					if (position > 0 || this.fragment.entranceRows.size() > 1) {
						/**	Remove the whole row... */
						mainLayout.removeView(this.fragment.entranceRows
								.get(position).rowView);
						// The first row stays unless other rows exist. rowView is read before the
						// entry is removed, while get(position) still refers to it.
						this.fragment.entranceRows.remove(position);
						
					/** Just clear the field... */
					} else if (field != null
							&& field.getText().length() > 0) {
						field.setText(null);
						
						// -1 is the EventRowHolder default for both ids, so the kept row is
						// saved with no user or user site set.
						this.fragment.entranceRows.get(position).userId = -1;
						this.fragment.entranceRows.get(position).userSiteId = -1;
						/** Save the data since the last row always stays. */
						this.fragment.bindTargetRow(this.fragment.entranceRows.get(position));
					}

					this.fragment.markDuplicatePushTargets(this.fragment.entranceRows);
					/** Update row validation */
					this.fragment.saveValidator.markChecked(field);
					this.fragment.setSaveEnabled(true);
				}
				// This is set whether the click started a search or removed or cleared a row.
				this.fragment.changed = true;
			}
			/**	Finally, re-enable the Add button while below the type limit */
			if (this.fragment.entranceRows.size() < this.fragment.countAllowedTargets(this.fragment.entranceTypes)) {
				this.fragment.addEntranceButton.setEnabled(true);
				// A WHITE MULTIPLY filter leaves the background colors unchanged and replaces any
				// earlier multiply tint.
				this.fragment.addEntranceButton.getBackground().setColorFilter(
						Color.WHITE, PorterDuff.Mode.MULTIPLY);
			}
		} catch (final Exception e) {
			// A thrown exception is only printed. Changes made before it stay in place.
			e.printStackTrace();
		}
	}
}
