package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Listener that consumes long clicks.
 */
final class ConsumeLongClickListener implements View.OnLongClickListener
{
	/**
	 * Listener that consumes long clicks.
	 */
	ConsumeLongClickListener()
	{
	}
	
	/**
	 * Returning true consumes the long click, so no further long-press handling, such as a context
	 * menu, follows.
	 */
	@Override
	public final boolean onLongClick(View view)
	{
		// Consume the long click.
		return true;
	}
}
