/*
 * Service that cannot be bound and whose onStartCommand returns START_NOT_STICKY, so the system
 * does not recreate it after killing it. onDestroy attempts to unregister the receiver held in its
 * field.
 */
package com.zaldevo.ch.mobile.android.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;

import java.text.SimpleDateFormat;

public class NotificationService extends Service
{
    private BroadcastReceiver receiver = new IdleReceiver();

    @Override
    public IBinder onBind (Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate ()
    {
        super.onCreate ();

        Context appContext = getApplicationContext ();
        String DATE_FORMAT = appContext.getString (R.string.list_item_date_format);
        SimpleDateFormat dateFormat = new SimpleDateFormat (DATE_FORMAT,
            M2MBox.mLocale);
        long currentTime = System.currentTimeMillis ();
    }

    @Override
    public int onStartCommand (Intent intent, int flags, int startId)
    {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy ()
    {
        try
        {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered with this context. The catch absorbs that, so onDestroy completes either
            // way.
            unregisterReceiver (receiver);
        }
        catch (Exception ex)
        {
            // Ignore exception
        }
    }
}
