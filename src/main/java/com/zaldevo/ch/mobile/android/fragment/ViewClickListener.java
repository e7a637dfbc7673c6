/*
 * Forwards each click to the fragment's onArmingModeSelected with the clicked view's id, leaving
 * the fragment to map that id to an action.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class ViewClickListener implements View.OnClickListener
{
	private PartitionsFragment fragment;

	private ViewClickListener(PartitionsFragment partitionsFragment)
	{
		fragment = partitionsFragment;
	}

	ViewClickListener(PartitionsFragment partitionsFragment, byte b)
	{
		this(partitionsFragment);
	}

	@Override
	public final void onClick(View v)
	{
		int id = v.getId();
		fragment.onArmingModeSelected(id);

	}
}
