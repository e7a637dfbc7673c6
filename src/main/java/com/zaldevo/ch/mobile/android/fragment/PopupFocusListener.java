/*
 * Tints a popup item's icon orange while the item has focus and clears the tint when focus leaves,
 * so focus gets the same highlight that PopupTouchListener gives a press.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;

final class PopupFocusListener implements View.OnFocusChangeListener {

	/* ______________________________ Stored Objects _______________________________ */
	private DestinationAlertsFragment fragment;
	
	/* ________________________ Constructor / Initialization _________________________ */
	private PopupFocusListener(DestinationAlertsFragment fragment) {
		this.fragment = fragment;
	}
	
	PopupFocusListener(DestinationAlertsFragment fragment, byte marker) {
		this(fragment);
	}
	
	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// The icon is looked up inside the view whose focus changed, so a view without a
		// popup_item_imageview child is left untouched.
		final ImageView typeIcon = (ImageView) v.findViewById(R.id.popup_item_imageview);
		if (typeIcon != null)
			if (hasFocus)
				typeIcon.setColorFilter(AppHelper.getColorCompat(this.fragment
						.getResources(), R.color.alerts_orange),
						PorterDuff.Mode.SRC_ATOP);
			else
				typeIcon.clearColorFilter();
	}
}
