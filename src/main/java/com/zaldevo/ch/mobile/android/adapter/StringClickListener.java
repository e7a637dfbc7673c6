/*
 * Opens the first string of its values array as a URL through HistoryEntryUtil; the clicked view
 * is ignored, and the array must not be empty.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

import com.zaldevo.ch.mobile.android.util.HistoryEntryUtil;

/**
 * Description: Implementation of OnClickListener specific to HistoryListAdapter
 */
final class StringClickListener implements View.OnClickListener
{
	private HistoryListAdapter	owner;
	private String[]			values;

	StringClickListener(HistoryListAdapter owner, String[] values)
	{
		super();
		this.owner = owner;
		this.values = values;
	}

	public final void onClick(View v)
	{
		HistoryEntryUtil.openUrl(owner.activity, values[0]);
	}
}
