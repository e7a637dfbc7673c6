/*
 * Carries the filtered entries and search text from performFiltering to publishResults.
 */
package com.zaldevo.ch.mobile.android.adapter;

import java.util.List;

final class HistoryFilterResults
{
	public List		entries		= null;
	public String	filterText	= "";

	HistoryFilterResults()
	{
		super();
	}
}
