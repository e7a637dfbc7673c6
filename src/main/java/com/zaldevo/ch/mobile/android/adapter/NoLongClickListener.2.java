package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

/**
 * Description: Implementation of OnLongClickListener specific to HistoryListAdapter
 */
final class NoLongClickListener implements View.OnLongClickListener
{
	public final boolean onLongClick(View v)
	{
		// Leaves the long press unconsumed, so default handling still applies.
		return false;
	}
}
