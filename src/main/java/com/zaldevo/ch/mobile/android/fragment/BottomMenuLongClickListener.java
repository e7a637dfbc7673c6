/*
 * Handles a long press on the bottom menu: it collapses the menu, flips the fragment's fold mode
 * and confirms the new mode in a long toast.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.Toast;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class BottomMenuLongClickListener implements View.OnLongClickListener {

	private BottomMenuFragment fragment;

	BottomMenuLongClickListener(BottomMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onLongClick(View v) {
		this.fragment.activity.collapseBottomMenu();
		BottomMenuFragment bottomMenuFragment = this.fragment;
		// Only UNFOLD turns into SIDE, and any other state, SIDE included, turns into UNFOLD.
		FoldMode foldMode = this.fragment.getFoldState() == FoldMode.UNFOLD ? FoldMode.SIDE : FoldMode.UNFOLD;
		bottomMenuFragment.setFoldState(foldMode);
		Toast.makeText(this.fragment.activity, this.fragment.getFoldState() == FoldMode.UNFOLD ? R.string.bottom_menu_more_mode_switched_to_unfold : R.string.bottom_menu_more_mode_switched_to_vertical, Toast.LENGTH_LONG).show();
		// Returning true consumes the long press.
		return true;
	}

}
