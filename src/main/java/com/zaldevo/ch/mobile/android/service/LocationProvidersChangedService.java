/*
 * Foreground service that keeps a LocationProviderChangeReceiver registered for as long as it
 * lives. onCreate registers it, onStartCommand posts the ongoing notification and promotes the
 * service, and onDestroy unregisters it. The static instance field lets other code ask whether the
 * service is running without binding to it.
 */
package com.zaldevo.ch.mobile.android.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.receiver.LocationProviderChangeReceiver;

/**
 * Foreground service which registers location provider changed receiver.
 */
public class LocationProvidersChangedService extends Service
{
    /**
     * Set in onCreate and cleared in onDestroy; isRunning reads nothing else.
     */
    private static LocationProvidersChangedService instance = null;
    private static BroadcastReceiver providerChangeReceiver;

    public static boolean isRunning ()
    {
        return instance != null;
    }

    @Override
    public IBinder onBind (Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate ()
    {
        instance = this;
        // The receiver is registered at runtime rather than through the manifest, so provider
        // changes are heard only while this service exists.
        providerChangeReceiver = new LocationProviderChangeReceiver ();
        IntentFilter filter = new IntentFilter (LocationManager.PROVIDERS_CHANGED_ACTION);
        registerReceiver (providerChangeReceiver, filter);
    }

    @Override
    public int onStartCommand (Intent intent, int flags, int startId)
    {
        // Start the service in the foreground
        Intent notificationIntent = new Intent (this, CHActivity.class);
        notificationIntent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity (this, 0, notificationIntent, 0);

        Notification notification =
            new NotificationCompat.Builder (this, "location")
                .setContentTitle (
                    getString (R.string.location_providers_changed_service_title))
                .setContentIntent (pendingIntent)
                .setSmallIcon (R.drawable.ic_notification).setOngoing (true).build ();

        // Notification id 1 identifies the ongoing notification. START_STICKY asks the system to
        // recreate the service after killing it, which runs onCreate again and re-registers the
        // receiver.
        startForeground (1, notification);
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy ()
    {
        instance = null;
        unregisterReceiver (providerChangeReceiver);
        providerChangeReceiver = null;
    }
}
