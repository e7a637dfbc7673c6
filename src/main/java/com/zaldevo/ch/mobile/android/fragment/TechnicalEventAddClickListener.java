package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.mellano.ch.api.model.enums.NotificationCategory;

/**
 *	OnClickListener for the add button of the technical event section.
 *	
 *	Appends a blank row of the category's default type, set up as the rebuilt rows are.
 */
final class TechnicalEventAddClickListener implements View.OnClickListener {

	/* ______________________________ Stored Objects _______________________________ */
	final DestinationAlertsFragment fragment;

	/* ________________________ Constructor / Initialization _________________________ */
	TechnicalEventAddClickListener(DestinationAlertsFragment fragment) {
		this.fragment = fragment;
	}

	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final void onClick(View v) {
		final View newTarget = this.fragment.addBlankTarget(R.id.technical_event_layout, NotificationCategory.TECHNICAL, this.fragment.technicalRows);
		// A fragment without a view has no section to add to.
		if (newTarget == null)
			return;

		final View mediaButton = newTarget.findViewById(R.id.media_button);
		mediaButton.setOnClickListener(new TechnicalItemClickListener(this, (TargetTag) mediaButton.getTag()));
		newTarget.findViewById(R.id.delete).setOnClickListener(new TechnicalEventDeleteClickListener(this.fragment, (byte) 0));
	}
}
