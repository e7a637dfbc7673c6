package com.zaldevo.ch.mobile.android.util;

import android.view.View;

import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;

final class DropdownButtonClickListener implements View.OnClickListener {

	/**
	 * Package-visible so ViewClickRunnable can show the same menu later.
	 */
	final PopupMenu menu;
	private CHBaseActivity activity;

	DropdownButtonClickListener(PopupMenu menu, CHBaseActivity activity) {
		this.menu = menu;
		this.activity = activity;
	}

	@Override
	public final void onClick(final View dropdownButton) {
		TextArrayAdapter adapter = menu.getAdapter();
		// A missing adapter counts as empty, so no menu is shown.
		int count = adapter != null ? adapter.getCount() : 0;
		// don't try to show an empty list
		if (count > 0) {
			// set dummy focus, reporting whether the keyboard is being hidden
			boolean keyboardHiding = UiUtils.focusDummyLayout(activity);

			// keep the selection within the adapter's range
			int selectionIndex = Math.min(menu.getSelectedIndex(),
					adapter.getCount() - 1);
			menu.setSelectedIndex(selectionIndex);
			
			// show the menu, delayed a bit while the keyboard is hiding
			if(keyboardHiding) {
				// Shows the menu 100 ms later through ViewClickRunnable, so it opens after the
				// keyboard is gone rather than behind it.
				dropdownButton.postDelayed(new ViewClickRunnable(this, dropdownButton), 100);
			} 
			else
				menu.show(dropdownButton);
			
		}
	}
	
}
