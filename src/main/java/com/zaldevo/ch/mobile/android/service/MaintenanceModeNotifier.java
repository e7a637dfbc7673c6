package com.zaldevo.ch.mobile.android.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.CHApplication;
import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.zaldevo.ch.mobile.android.Login;
import com.zaldevo.ch.mobile.android.SettingsActivity;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

/**
 * This class is responsible for finding the correct UI process to notify when
 * Maintenance Mode goes on and off.
 *
 */
public class MaintenanceModeNotifier 
{
	private static final String TAG = MaintenanceModeNotifier.class.getSimpleName();
	
    private CHApplication application;
    
    public MaintenanceModeNotifier( Context context )
    {
        // The application object must be a CHApplication, or this cast throws ClassCastException.
        this.application = (CHApplication) context.getApplicationContext();
    }
    
    /**
     * Does nothing when no activity is current.
     */
    public final void notifyMaintenanceStarted()
    {
        Log.d( TAG , "onMaintenanceModeStarted");
        
        // Get the current activity instance. This is the UI element currently
        // on screen, so it's the activity we wish to notify
        CHBaseActivity currentActivity = this.application.getCurrentActivity();
        
        if ( currentActivity != null )
        {
            Log.d( TAG , "Activity in foreground, sending" );
            
            Class gatewayClass;
            
    		// A gateway id of -1 routes to the settings activity; any other id routes to the main
    		// gateway activity.
    		if ( M2MBoxSingleton.getInstance( this.application ).getGatewayId() == -1 )
    		{
    			gatewayClass = SettingsActivity.getActivityClass();
    		} else
    		{
    			gatewayClass = CHActivity.getActivityClass();
    		}

            // Notify the activity that we are now in Maintenance mode
            Intent intent = new Intent( this.application, gatewayClass );
            intent.putExtra( "maintenance_mode" , true);
            // NEW_TASK is needed to start an activity from the application context. SINGLE_TOP
            // lets an instance already on top receive the intent instead of creating a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            if ( gatewayClass.isInstance( currentActivity ) == false 
            			&& (currentActivity instanceof Login) == false )
            {
            	// Finish the current activity unless it is already of the
            	// target class or the login screen
               	currentActivity.isTaskRoot = true;
               	currentActivity.finish();
            }
            
            // Start the activity
            this.application.startActivity( intent );
        }
    }
    
    /**
     * Unlike the start case, no activity is launched; only the current one is refreshed.
     */
    public final void notifyMaintenanceStopped()
    {
        Log.d( TAG , "onMaintenanceModeStopped" );
        
        // Get the current activity instance. This is the UI element currently
        // on screen, and as such, the only one we can notify
        CHBaseActivity currentActivity = this.application.getCurrentActivity();
        
        // Notify the activity
        if ( currentActivity != null )
        {
        	currentActivity.onMaintenanceModeStopped();
        }
    }
}
