package com.zaldevo.ch.mobile.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaldevo.ch.mobile.android.util.NotificationHelper;

/**
 * Broadcast receiver for notifications
 */
public class NotificationReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive (Context context, Intent intent)
    {
        // Retrieve scenario ID from received intent
        Long scenarioID = intent.getLongExtra ("EXTRA_SCENARIO_ID", -1);

        // Handle scenario run request only if scenario id is contained inside intent
        if (scenarioID != -1)
        {
            // If accept notification button is pressed
            if ((context.getPackageName () + ".ACTION_NOTIFICATION_ACCEPT")
                .equals (intent.getAction ()))
            {
                // Remove notification from notification panel
                NotificationHelper.cancelNotification (context, scenarioID.intValue ());
                // Run scenario with provided id
                new ScenarioRunThread (context, scenarioID).start ();
            }
            // If dismiss notification button is pressed
            else if ((context.getPackageName () + ".ACTION_NOTIFICATION_DISMISS")
                .equals (intent.getAction ()))
            {
                // Remove notification from notification panel
                NotificationHelper.cancelNotification (context, scenarioID.intValue ());
            }
        }
    }
}
