/*
 * Turns each key release on a view into a fingerprint authentication: it shows the current
 * partition's countdown, then hands a PartitionKeyCallback for that view to a new dialog.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.KeyEvent;
import android.view.View;

import com.zaldevo.ch.mobile.android.widget.FingerprintDialogFragment;

final class PartitionKeyListener implements View.OnKeyListener
{
	/**
	  * Reference to partitions fragment
	  */
	final PartitionsFragment fragment;

	/**
	  * Constructor
	  * @param partitionsFragment is fragment
	  */
	private PartitionKeyListener(PartitionsFragment partitionsFragment)
	{
		fragment = partitionsFragment;
	}

	/**
	 * The byte argument is not read; this constructor only forwards to the private one.
	 */
	PartitionKeyListener(PartitionsFragment partitionsFragment, byte b)
	{
		this(partitionsFragment);
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event)
	{
		boolean consumed = false;

		// Only ACTION_UP is consumed; key down and other actions return false and pass on.
		if (event.getAction() == KeyEvent.ACTION_UP)
		{
			fragment.updateCountDown(fragment.gatewaySnapshot.getCurrentPartitionId(), View.VISIBLE);

			FingerprintDialogFragment fingerprintDialog = new FingerprintDialogFragment();
			fingerprintDialog.authenticate(fragment.activity, fragment, new PartitionKeyCallback(this, v), 0);
			consumed = true;
		}

		return consumed;
	}
}
