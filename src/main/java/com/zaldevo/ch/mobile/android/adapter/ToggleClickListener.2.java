package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

/**
 * Description: Implementation of OnClickListener specific to HistoryListAdapter
 */
final class ToggleClickListener implements View.OnClickListener
{
	private HistoryListAdapter	owner;
	private int					position;
	private boolean				checked;

	ToggleClickListener(HistoryListAdapter owner, int position, boolean checked)
	{
		super();
		this.owner = owner;
		this.position = position;
		this.checked = checked;
	}

	public final void onClick(View v)
	{
		// Inverts the state captured at bind time, not the live one, then tells the selector which
		// row toggled.
		owner.selector.setChecked(position, !checked, false);
		owner.selector.onItemToggled(position);
	}
}
