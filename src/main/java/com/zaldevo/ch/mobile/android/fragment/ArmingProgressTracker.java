/*
 * Records which keys are still pending through markPending, and accepts each completion through
 * onItemChanged. Once the CompletionTracker reports that every tracked key is done, it asks the
 * partitions fragment to play the arming sound for the stored mode. All three methods synchronize
 * on this instance, so calls from several threads update the tracker one at a time.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.Context;

import com.zaldevo.ch.mobile.android.callback.ItemCallback;
import com.zaldevo.ch.mobile.android.util.CompletionTracker;
import com.mellano.ch.api.model.enums.GatewayArmingMode;

public final class ArmingProgressTracker implements ItemCallback
{
	/**
	 * Reference to partitions fragment
	 */
	private PartitionsFragment fragment;

	/**
	 * Context passed on with the status update
	 */
	private Context context;
	/**
	 * Tracks items to be completed
	 */
	private CompletionTracker pendingSet;
	/**
	 * Holds the new arming mode
	 */
	private GatewayArmingMode mode;

	ArmingProgressTracker(PartitionsFragment partitionsFragment, Context ctx, GatewayArmingMode armingMode)
	{
		fragment = partitionsFragment;
		context = null;
		pendingSet = new CompletionTracker();
		mode = null;

		context = ctx;
		mode = armingMode;
	}

	public final synchronized void markPending(Long key)
	{
		pendingSet.track(key);
	}

	@Override
	public final synchronized void onItemRemoved(Long key)
	{
		pendingSet.untrack(key);
	}

	@Override
	public final synchronized void onItemChanged(Long key, int error)
	{
		pendingSet.markDone(key);

		if (pendingSet.allDone())
		{
			// The error passed here is the one from the key that completed the set, not a
			// combination of the earlier errors.
			fragment.playArmingSound(context, mode, mode, error);
		}
	}
}
