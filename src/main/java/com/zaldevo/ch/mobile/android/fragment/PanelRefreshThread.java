package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.task.CancellableThread;

/**
 * Panel refresh thread
 */
final class PanelRefreshThread extends CancellableThread
{
	private PartitionsFragment owner = null;

	/**
	 * Private, so only code inside this class can create an instance.
	 */
	private PanelRefreshThread( PartitionsFragment owner )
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
			isInterrupt();
			this.owner.gatewayData.updateSecurityPanelState();
			this.owner.hideInterruptionsBar();

			isInterrupt();
			this.owner.gatewayData.updateGatewayDetails();
			this.owner.updateGatewayViews();

			isInterrupt();
		}
		catch( final Throwable t ) {}
		finally
		{
			this.owner.lock.unlock();
		}
	}
}
