/*
 * Forwards item clicks from an adapter view to a BottomMenuFragment and shifts each position by a
 * fixed offset. For example, with positionOffset 4, a click on item 2 reaches the fragment as
 * position 4 + 2 = 6.
 */
package com.zaldevo.ch.mobile.android;

import android.view.View;
import android.widget.AdapterView;

import com.zaldevo.ch.mobile.android.fragment.BottomMenuFragment;

final class FragmentItemClickListener implements AdapterView.OnItemClickListener {
	private BottomMenuFragment fragment;
	private int positionOffset;

	FragmentItemClickListener(BottomMenuFragment fragment, int positionOffset) {
		this.fragment = fragment;
		this.positionOffset = positionOffset;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.onItemClick(parent, view, positionOffset + position, id);
	}
}
