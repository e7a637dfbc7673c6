/*
 * Turns each touch release on a view into a fingerprint authentication: it shows the current
 * partition's countdown, then has the dialog from getInstance authenticate with a
 * PartitionTouchCallback for that view.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.zaldevo.ch.mobile.android.widget.FingerprintDialogFragment;

final class PartitionTouchListener implements View.OnTouchListener
{
	/**
	  * Reference to partitions fragment
	  */
	final PartitionsFragment fragment;

	/**
	  * Constructor
	  * @param partitionsFragment is fragment
	  */
	private PartitionTouchListener(PartitionsFragment partitionsFragment)
	{
		fragment = partitionsFragment;
	}

	/**
	 * The byte argument is not read; it only forwards to the private constructor.
	 */
	PartitionTouchListener(PartitionsFragment partitionsFragment, byte b)
	{
		this(partitionsFragment);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			fragment.updateCountDown(fragment.gatewaySnapshot.getCurrentPartitionId(), View.VISIBLE);

			FingerprintDialogFragment fingerprintDialog = FingerprintDialogFragment.getInstance();
			fingerprintDialog.authenticate(fragment.activity, fragment, new PartitionTouchCallback(this, v), 0);
		}

		// Returning true for every action consumes the whole gesture, so the view's own touch
		// handling and click never run.
		return true;
	}
}
