/*
 * Service started with ACTION_START_POLLING that launches a ForegroundResyncTask thread and keeps
 * the GatewaySnapshot instance in gatewaySnapshot. The two static helpers take the service as an
 * argument. One drains the IntStack queue looking for codes 202 to 205, and the other refreshes
 * user details through gatewaySnapshot. Both report to the application's current activity through
 * sendMessage when there is one.
 */
package com.zaldevo.ch.mobile.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zaldevo.ch.mobile.android.CHApplication;
import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.zaldevo.ch.mobile.android.consent.IntStack;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.mobile.api.model.UserPersonalDetails;

public class M2MBoxStateService extends Service
{
    static final String LOG_TAG = M2MBoxStateService.class.getSimpleName ();

    static final Object lock = new Object ();

    /**
     * Null until onStartCommand handles ACTION_START_POLLING; checkUserDetailsChanged reads it
     * through the service and needs it to be set.
     */
    GatewaySnapshot gatewaySnapshot = null;

    /**
     * Takes queued state codes until one of 202..205 is found, passes it to the current
     * activity and clears the queue.
     *
     * @return true if such a code was found
     */
    static boolean processPendingStateCodes (M2MBoxStateService service)
    {
        IntStack queue = IntStack.getInstance ();
        CHBaseActivity activity = ((CHApplication) service.getApplicationContext ()).getCurrentActivity ();
        // Codes outside 202..205 are popped and dropped. For a queue that pops 100, 203, 204, the
        // 100 is discarded, 203 is sent, and 204 is removed by clear. An empty queue returns false
        // at once.
        Integer code = queue.pop ();
        while (code != null)
        {
            switch (code)
            {
                case 202:
                case 203:
                case 204:
                case 205:
                    // The queue is cleared and true returned even when no activity is current, so
                    // the code is consumed without being delivered.
                    if (activity != null)
                    {
                        activity.sendMessage (code);
                    }
                    queue.clear ();
                    return true;
                default:
                    code = queue.pop ();
            }
        }
        return false;
    }

    /**
     * Refreshes user personal details and notifies the current activity if user code or
     * permissions have changed.
     */
    static void checkUserDetailsChanged (M2MBoxStateService service)
    {
        UserPersonalDetails oldDetails = service.gatewaySnapshot.getUserPersonalDetails ();
        service.gatewaySnapshot.updateUserPersonalDetails ();
        UserPersonalDetails newDetails = service.gatewaySnapshot.getUserPersonalDetails ();

        boolean changed = true;
        // Details count as unchanged only when both user codes are null or equal, and the
        // permission collections have the same size with every new permission present in the old
        // ones. Any other case leaves changed true.
        if ((newDetails.getUserCode () == null) == (oldDetails.getUserCode () == null)
            && (newDetails.getUserCode () == null
                || newDetails.getUserCode ().equals (oldDetails.getUserCode ()))
            && newDetails.getPermissions ().size () == oldDetails.getPermissions ().size ())
        {
            changed = false;
            for (CustomerPermissions permission : newDetails.getPermissions ())
            {
                if (!oldDetails.getPermissions ().contains (permission))
                {
                    changed = true;
                    break;
                }
            }
        }

        if (changed)
        {
            CHBaseActivity activity = ((CHApplication) service.getApplicationContext ()).getCurrentActivity ();
            if (activity != null)
            {
                activity.sendMessage (201);
            }
        }
    }

    @Override
    public IBinder onBind (Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand (Intent intent, int flags, int startId)
    {
        try
        {
            if ((getPackageName () + ".ACTION_START_POLLING").equals (intent.getAction ()))
            {
                new Thread (new ForegroundResyncTask (this, this)).start ();
                gatewaySnapshot = GatewaySnapshot.getInstance (getApplicationContext ());
            }
        }
        catch (Throwable e)
        {
            // Do nothing
        }

        return super.onStartCommand (intent, flags, startId);
    }

}
