/*
 * A menu grid whose type alone makes MenuGridAdapter attach a GridItemClickListener to each cell.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.content.Context;

import java.util.List;

public final class PagedMenuGridAdapter extends MenuGridAdapter
{
	public static int	itemsPerPage	= 4;
	public static int	pageThreshold	= 5;

	public PagedMenuGridAdapter(Context context, List items)
	{
		super(context, items);
		if (items.size() > pageThreshold) {
			double pages = StrictMath.ceil((double) items.size() / itemsPerPage);
		}
	}
}
