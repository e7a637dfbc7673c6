/*
 * Forwards a tap on one grid cell to the adapter's item click listener, if one is set, passing the
 * position as both position and id, with no parent view.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class GridItemClickListener implements View.OnClickListener
{
	private MenuGridAdapter	adapter;
	private int				position;

	GridItemClickListener(MenuGridAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onItemClick(null, v, position, position);
		}
	}
}
