package com.zaldevo.ch.mobile.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Scheduler for pre-Lollipop platforms. It keeps a connectivity receiver registered while failed
 * tasks remain, so that each network change triggers a rerun.
 */
final class ConnectivityRetryScheduler 
		implements RetryScheduler
{
	/**
	 * "Parent" task manager
	 */
	final TaskRetryManager owner;

	/**
	 * Flag indicating whether or not we've registered the broadcast receiver
	 */
	private boolean registered;
	
	private BroadcastReceiver receiver;
	
	ConnectivityRetryScheduler( TaskRetryManager owner )
	{
		this.owner = owner;
		this.registered = false;
		
		this.receiver = new ConnectivityReceiver( this );
	}

	@Override
	public void schedule( Context context ) 
	{
		// Register an intent filter to respond to network broadcasts
		if ( !this.registered )
		{
			// The flag keeps repeated schedule calls from registering the same receiver twice.
			IntentFilter intentFilter = new IntentFilter( "android.net.conn.CONNECTIVITY_CHANGE" );
			
			context.registerReceiver( this.receiver , intentFilter );
			
			this.registered = true;
		}
	}

	@Override
	public void cancel( Context context ) 
	{
		// Unregistering a receiver that is not registered throws, so the flag is checked first.
		if ( this.registered )
		{
			context.unregisterReceiver( this.receiver );
			this.registered = false;
		}
	}

}
