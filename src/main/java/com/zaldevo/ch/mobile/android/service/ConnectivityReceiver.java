/*
 * Listens for the broadcasts that ConnectivityRetryScheduler registers it for. When the active
 * network reports connected, it asks the scheduler's owning TaskRetryManager to rerun failed
 * tasks; otherwise it only logs.
 */
package com.zaldevo.ch.mobile.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

final class ConnectivityReceiver 
	extends BroadcastReceiver
{
	private ConnectivityRetryScheduler scheduler;
	
	ConnectivityReceiver( ConnectivityRetryScheduler scheduler )
	{
		this.scheduler = scheduler;
	}
	
	@Override
    public final void onReceive( Context context, Intent intent )
    {
		Log.d( TaskRetryManager.TAG , "Received broadcast " + intent );
    	
		ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The null check on getActiveNetworkInfo stops the chain before isConnected is called when
		// there is no active network.
		if ( connMgr != null 
				&& connMgr.getActiveNetworkInfo() != null 
				&& connMgr.getActiveNetworkInfo().isConnected() )
		{
			Log.d( TaskRetryManager.TAG , "We should have connectivity. Rerunning tasks" );
			// rerunFailedTasks starts a runner only if none is alive, so repeated broadcasts do
			// not start parallel runs.
			this.scheduler.owner.rerunFailedTasks( context );
		} else
		{
			Log.d( TaskRetryManager.TAG , "No connectivity" );
		}
    }
}
