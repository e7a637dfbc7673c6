package com.zaldevo.ch.mobile.android.fragment;

import android.util.Log;

import com.zaldevo.ch.mobile.android.task.CancellableThread;

/**
 * Panel refresh thread
 */
final class PanelRefreshThread extends CancellableThread
{
	private PartitionsFragment owner = null;

	PanelRefreshThread( PartitionsFragment owner )
	{
		super();
		this.owner = owner;
	}

	@Override
	public void run()
	{
		this.owner.lock.lock();

		try
		{
			// Refresh the Security Panel state and the gateway details,
			// stopping early if the thread was interrupted.
			throwIfInterrupted();
			this.owner.gatewaySnapshot.updateSecurityPanelState();
			this.owner.onGatewayStateChanged();

			throwIfInterrupted();
			this.owner.gatewaySnapshot.updateGatewayDetails();
			this.owner.refreshArmingPartitions();

			throwIfInterrupted();
		}
		catch( final Throwable t )
		{
			Log.e( "PanelRefreshThread", "Panel refresh failed", t );
		}
		finally
		{
			this.owner.lock.unlock();
		}
	}
}
