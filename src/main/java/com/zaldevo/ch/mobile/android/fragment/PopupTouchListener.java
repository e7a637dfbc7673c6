/*
 * Handles touches on popup menu items: a press tints the item's icon orange, and a release or
 * cancel clears the tint. If the fragment is not visible, it dismisses all five type menus instead
 * and consumes the touch.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;

final class PopupTouchListener implements View.OnTouchListener {

	/* ______________________________ Stored Objects _______________________________ */
	private DestinationAlertsFragment fragment;
	
	/* ________________________ Constructor / Initialization _________________________ */
	private PopupTouchListener(DestinationAlertsFragment fragment) {
		this.fragment = fragment;
	}
	
	PopupTouchListener(DestinationAlertsFragment fragment, byte marker) {
		this(fragment);
	}
	
	/* _____________________________ Utility/Control Methods _________________________ */
	@SuppressLint("ClickableViewAccessibility") @Override
	public final boolean onTouch(View v, MotionEvent event) {
		
		// Returning true consumes the event, so the touched item gets no click while the menus
		// close.
		if (!this.fragment.isVisible()) {
			this.fragment.alarmMenu.dismiss();
			this.fragment.safetyMenu.dismiss();
			this.fragment.armMenu.dismiss();
			this.fragment.entranceMenu.dismiss();
			this.fragment.technicalMenu.dismiss();
			return true;
			
		} else {
			final ImageView typeIcon = (ImageView) v.findViewById(R.id.popup_item_imageview);
		
			if (typeIcon != null)
				switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						typeIcon.setColorFilter(
								AppHelper.getColorCompat(this.fragment.getResources(), R.color.alerts_orange),
								PorterDuff.Mode.SRC_ATOP);
						break;
					// Cancel is handled like up so the tint does not stay when the gesture is
					// taken away.
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						typeIcon.clearColorFilter();
						break;
				}
		}
		// Returning false lets the view handle the touch as usual, so the item's click still fires
		// after the tint change.
		return false;
	}
}
