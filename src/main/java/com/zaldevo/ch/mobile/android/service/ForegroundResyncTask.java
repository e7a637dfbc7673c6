/*
 * While holding M2MBoxStateService.lock, this runnable refreshes gateway state over the shared
 * M2MBox session. It requests error codes. Unless pending state codes were processed, it then
 * updates the snapshot's panel, partitions and maintenance mode, tells the UI the maintenance
 * state, checks user details and resyncs geofence scenarios. If there is no connected session, it
 * stops the service instead.
 */
package com.zaldevo.ch.mobile.android.service;

import android.content.Context;
import android.util.Log;

import com.zaldevo.ch.mobile.android.util.GeofenceManager;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

final class ForegroundResyncTask 
	implements Runnable
{
	private M2MBoxStateService service;
	private Context context;
	
    ForegroundResyncTask( M2MBoxStateService service , Context context )
    {
        this.service = service;
        this.context = null;
        
        this.context = context;
    }
    
	@Override
	public final void run()
	{
		// Any exception, including one from the geofence calls, ends the resync and is logged.
		try
		{
	        // Synchronizing on the shared static lock keeps this resync from running at the same
	        // time as other blocks that lock the same object.
	        synchronized ( M2MBoxStateService.lock )
	        {
	        	Log.d( M2MBoxStateService.LOG_TAG , "Foreground resync" );
	        	
	        	M2MBox boxServices = M2MBoxSingleton.getInstance( this.context );
	        	
	        	// Check - do we have a valid session?
	        	if ( boxServices != null && boxServices.isConnected() )
	        	{
	        		boxServices.getErrorCode( true, true, 30 );
	        		
	                // The refresh runs only when processPendingStateCodes returns false and a
	                // snapshot exists. updateMaintenanceMode must run before isMaintenanceMode is
	                // read below.
	                if ( !M2MBoxStateService.processPendingStateCodes( this.service ) && this.service.gatewaySnapshot != null )
	                {
	                	this.service.gatewaySnapshot.updateSecurityPanelState();
	                	this.service.gatewaySnapshot.updateArmingPartitions( false );
	                	this.service.gatewaySnapshot.updateMaintenanceMode();
	    				
	                	// Notify the UI about the current maintenance mode
	                	if ( this.service.gatewaySnapshot.isMaintenanceMode() )
	                	{
	                		MaintenanceModeNotifier notifier = new MaintenanceModeNotifier( this.service );
	                		notifier.notifyMaintenanceStarted();
	                	} else
	                	{
	                		MaintenanceModeNotifier notifier = new MaintenanceModeNotifier( this.service );
	                		notifier.notifyMaintenanceStopped();
	                	}
	                	
	                	M2MBoxStateService.checkUserDetailsChanged( this.service );
	                	
	                	GeofenceManager.getInstance( this.service.getApplicationContext() ).fetchScenarios( boxServices );
	                	GeofenceManager.getInstance( this.service.getApplicationContext() ).syncWithScenarios( true );
	                }
	        	} else
	        	{
	        		// When the session is missing or disconnected there is nothing to resync, so
	        		// the service stops itself.
	        		this.service.stopSelf();
	        	}
	        }
		} catch ( Exception e )
		{
			// Errors during a resync are logged
			Log.e( M2MBoxStateService.LOG_TAG , "Foreground resync failed" , e );
		}
	}
}
