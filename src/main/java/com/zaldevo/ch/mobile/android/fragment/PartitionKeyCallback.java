/*
 * Handles the outcome of the fingerprint check started by a key press on a partition view. On
 * success it cancels the fragment's running tasks and replays a click on that view. On failure,
 * and also on start, it removes the current partition's entry from the shared progressStates map,
 * or clears the whole map when no partition is current, and hides the countdown.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.callback.ProgressCallback;

final class PartitionKeyCallback implements ProgressCallback
{
	private PartitionKeyListener owner;
	private View view;

	PartitionKeyCallback(PartitionKeyListener keyListener, View v)
	{
		owner = keyListener;
		view = v;
	}

	@Override
	  public final void onResult(boolean success, int state)
	{
		if (success)
		{
			owner.fragment.cancelRunningTasks();
			view.performClick();
		}
		else
		{
			if (owner.fragment.gatewaySnapshot.getCurrentPartitionId() != null)
			{
				PartitionsFragment.progressStates.remove(owner.fragment.gatewaySnapshot.getCurrentPartitionId());
			}
			else
			{
				// With no current partition id there is no single entry to pick, so every entry is
				// dropped.
				PartitionsFragment.progressStates.clear();
			}
			owner.fragment.updateCountDown(owner.fragment.gatewaySnapshot.getCurrentPartitionId(), View.INVISIBLE);

		}
	}

	@Override
	public final void onStart()
	{
		//On start remove the previously entered map entry.
		if (owner.fragment.gatewaySnapshot.getCurrentPartitionId() != null)
		{
			PartitionsFragment.progressStates.remove(owner.fragment.gatewaySnapshot.getCurrentPartitionId());
		}
		else
		{
			PartitionsFragment.progressStates.clear();
		}
		owner.fragment.updateCountDown(owner.fragment.gatewaySnapshot.getCurrentPartitionId(), View.INVISIBLE);
	}
}
