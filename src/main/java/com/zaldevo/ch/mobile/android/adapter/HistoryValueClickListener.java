package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Description: Implementation of OnClickListener specific to HistoryListAdapter
 */
final class HistoryValueClickListener implements View.OnClickListener
{
	private HistoryListAdapter	owner;
	private String[]			values;
	private TextView			view;

	HistoryValueClickListener(HistoryListAdapter owner, String[] values, TextView view)
	{
		super();
		this.owner = owner;
		this.values = values;
		this.view = view;
	}

	public final void onClick(View v)
	{
		// Only the first value is the URL; the stored text view, not the clicked one, is passed
		// on.
		String url = values[0];

		owner.showFullTextDialog(view, url);
	}
}
