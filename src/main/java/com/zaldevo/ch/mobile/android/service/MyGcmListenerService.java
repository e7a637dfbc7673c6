package com.zaldevo.ch.mobile.android.service;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHApplication;
import com.zaldevo.ch.mobile.android.DialogActivity;
import com.zaldevo.ch.mobile.android.NotificationPanelActivity;
import com.zaldevo.ch.mobile.android.SettingsActivity;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.NotificationHelper;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.notification.enums.MessageDataType;
import com.mellano.ch.notification.enums.MessageType;
import com.google.android.gms.gcm.GcmListenerService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Receives Push Notification messages and handles them according to message type
 */
public class MyGcmListenerService extends GcmListenerService
{
    private static final String LOG_TAG = MyGcmListenerService.class.getSimpleName();

    @Override
    public void onMessageReceived (String from, Bundle data)
    {
        Log.d (LOG_TAG, "onMessageReceived " + data);

        Context context = getApplicationContext ();
        boolean acquireScreen = false;

        if (data.isEmpty ())
        {
            return;
        }

        // Intent for communicating with current started activity
        Intent intent = new Intent ("com.zaldevo.ch.mobile.android.GCM_RECEIVE");
        LocalBroadcastManager channel = LocalBroadcastManager.getInstance (this);

        // Retrieve message type
        String messageType =
            data.getString (MessageDataType.MESSAGE_TYPE.getValueString ());

        // Retrieve gateway ID
        String gatewayId = data.getString (MessageDataType.GATEWAY_ID.getValueString ());

        // Retrieve last box initialization gateway ID
        SharedPreferences sharedPreferences =
            context.getSharedPreferences ("USER_DETAILS_PREFERENCES", Context.MODE_PRIVATE);
        long lastGatewayId = sharedPreferences.getLong ("last_gateway_id_key",
            -1);

        // Get box instance
        M2MBoxSingleton.getInstance(context);

        // Get notification setting from PreferenceStore and
        // set notificationEnabled parameter accordingly
        SettingsActivity.notificationEnabled = PreferenceStore.isNotificationEnabled(context);

        // If new version of application is available
        if (MessageType.NEW_APP_VERSION_AVAILABLE.getValueString ().equals (messageType))
        {
            // Retrieve current installed version number
            String versionName = null;
            try
            {
                versionName = getPackageManager ().getPackageInfo (getPackageName (), 0).versionName;
            }
            catch (Exception e)
            {
                // Do nothing
            }

            // Retrieve last released version name
            M2MBoxResponse lastVersionNameResponse =
                UiUtils.fetchStringFromUrl (getString (R.string.last_version_file_uri));
            String lastVersionName = (String) lastVersionNameResponse.mResponse;
            boolean isNewVersionAvailable = false;

            // If last version is successfully retrieved and installed version is older than it
            if (lastVersionNameResponse.mSuccess)
            {
                if (versionName != null && lastVersionName != null)
                {
                    int installedVersionCode = UiUtils.parseVersionCode (versionName);
                    int lastVersionCode = UiUtils.parseVersionCode (lastVersionName);

                    if (lastVersionCode > installedVersionCode)
                    {
                        isNewVersionAvailable = true;
                    }
                }
            }

            // If newer version is available notify user on UI
            if (isNewVersionAvailable)
            {
                intent = new Intent (getApplicationContext (), DialogActivity.class);

                // Populate intent for dialog display and start it
                intent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra (MessageDataType.MESSAGE_TYPE.getValueString (),
                    MessageType.NEW_APP_VERSION_AVAILABLE.getValueString ());
                startActivity (intent);
                acquireScreen = true;
            }

            // If push notification is sent at last active gateway
            if (gatewayId != null && Long.parseLong (gatewayId) == lastGatewayId)
            {
                // Update push notification badge
                updateBadgeFromBundle (data);
            }
        }
        // If user notification is received
        else if (MessageType.USER_NOTIFICATION.getValueString ()
            .equals (messageType))
        {
            // Extract message title and content
            String entryReason = data.getString (
                MessageDataType.ENTRY_REASON.getValueString ());
            String title = data.getString (MessageDataType.MESSAGE_TITLE.getValueString ());
            String content = data.getString (MessageDataType.MESSAGE_CONTENT.getValueString ());
            int id = NotificationHelper.parseHexSum (data.getString (
                MessageDataType.UNIQUE_ID.getValueString ()));
            String url = data.getString (MessageDataType.URL.getValueString ());
            String timestampString = null;
            try
            {
                // Extract message receive time
                long timestamp = Long.parseLong (data.getString (
                    MessageDataType.MESSAGE_TIMESTAMP_LONG.getValueString ()));

                SimpleDateFormat format = new SimpleDateFormat (context.getString (
                    R.string.list_item_date_format),
                    M2MBox.mLocale);
                SharedPreferences prefs = context.getSharedPreferences ("OTHERS_PREFERENCES",
                    Context.MODE_PRIVATE);
                String timeZone = prefs.getString ("TIME_ZONE_KEY", "UTC");
                if (timeZone != null)
                {
                    format.setTimeZone (TimeZone.getTimeZone (timeZone));
                }
                Calendar calendar = Calendar.getInstance (format.getTimeZone ());
                calendar.setTimeInMillis (timestamp);

                timestampString = format.format (calendar.getTime ());
            }
            catch (Exception ex)
            {
                if (data.containsKey (MessageDataType.MESSAGE_TIMESTAMP.getValueString ()))
                {
                    timestampString = data.getString (MessageDataType.MESSAGE_TIMESTAMP
                        .getValueString ());
                }
            }

            // If message is sent at last active gateway
            if (gatewayId != null && Long.parseLong (gatewayId) == lastGatewayId)
            {
                // Update push notification badge
                updateBadgeFromBundle (data);
            }

            try
            {
                // If notifications are enabled
                if (SettingsActivity.notificationEnabled)
                {
                    // Detect mode
                    UiModeManager uiModeManager = (UiModeManager) getSystemService (Context.UI_MODE_SERVICE);
                    boolean isTelevision = uiModeManager != null &&
                        uiModeManager.getCurrentModeType () == Configuration.UI_MODE_TYPE_TELEVISION;

                    // If run on a television device with Android 5.0+
                    if (isTelevision && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        // open notifications activity
                        Intent panelIntent = new Intent (getApplicationContext (), NotificationPanelActivity.class);

                        // Populate intent for notification display and start it
                        panelIntent.addFlags (Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NEW_TASK);
                        panelIntent.putExtra (MessageDataType.MESSAGE_TITLE.getValueString (), title);
                        panelIntent.putExtra (MessageDataType.MESSAGE_CONTENT.getValueString (), content);
                        startActivity (panelIntent);
                    }
                    // If message should be displayed as Status Bar notification
                    else
                    {
                        NotificationHelper.showNotification (context, title, content, id, url,
                            timestampString, entryReason != null);
                    }
                    acquireScreen = true;
                }
            }
            catch (Exception innerEx)
            {
                Log.e (LOG_TAG, "Failed to display user notification", innerEx);
            }

            // Update Notification history table
            intent.putExtra (MessageDataType.MESSAGE_TYPE.getValueString (), "UPDATE_PUSH_HISTORY");
            channel.sendBroadcast (intent);
        }
        // If message dialog is received
        else if (MessageType.DIALOG.getValueString ().equals (messageType))
        {
            // Retrieve message title and content
            String title = data.getString (MessageDataType.MESSAGE_TITLE.getValueString ());
            String content = data.getString (MessageDataType.MESSAGE_CONTENT.getValueString ());

            // Add to message content timestamp value
            if (data.containsKey (MessageDataType.MESSAGE_TIMESTAMP.getValueString ()))
            {
                content += "\n\n" +
                    data.getString (MessageDataType.MESSAGE_TIMESTAMP.getValueString ());
            }

            // Populate intent for dialog display and start it
            intent = new Intent (getApplicationContext (), DialogActivity.class);
            intent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra (MessageDataType.MESSAGE_TITLE.getValueString (), title);
            intent.putExtra (MessageDataType.MESSAGE_CONTENT.getValueString (), content);
            intent.putExtra (MessageDataType.MESSAGE_TYPE.getValueString (), MessageType.DIALOG.getValueString ());
            startActivity (intent);
            acquireScreen = true;

            // If push notification is sent at last active gateway
            if (gatewayId != null && Long.parseLong (gatewayId) == lastGatewayId)
            {
                // Update push notification badge
                updateBadgeFromBundle (data);
            }
        }
        // If only notification badge is updated
        else if (MessageType.UPDATE_BADGE.getValueString ().equals (messageType))
        {
            // If push notification is sent at last active gateway
            if (gatewayId != null && Long.parseLong (gatewayId) == lastGatewayId)
            {
                // Update to given badge value, if badge counter is lower than current
                int notificationBadgeCounter = Integer.parseInt (data.getString (MessageDataType.BADGE.getValueString ()));

                if (notificationBadgeCounter < PreferenceStore.getPushMessageCounter (getApplicationContext()))
                {
                    // Save updated notification count
                    PreferenceStore.savePushMessageCounter (getApplicationContext(),
                        notificationBadgeCounter);

                    // Update push notification badge
                    broadcastBadgeCount (notificationBadgeCounter);
                }
            }
        }
        // If regular update message is received
        else if (MessageType.UPDATE.getValueString ().equals (messageType))
        {
            // If application context is initialized
            if(getApplicationContext() != null &&
               getApplicationContext() instanceof CHApplication)
            {
                // Handle push notification
                PushMessageHandler handler = new PushMessageHandler(this);
                handler.dispatchPushUpdate(data);
            }

            // Retrieve message reason
            String messageEntryReason = data.getString (MessageDataType.ENTRY_REASON.getValueString ());

            // If message reason is different than image snapshot uploaded
            if (!com.mellano.ch.api.message.MessageType.IMAGE_SNAPSHOT_UPLOADED.name ().equals (messageEntryReason))
            {
                // Extra string for message type
                intent.putExtra (MessageDataType.MESSAGE_TYPE.getValueString (), messageType);
                // Extra string for entry reason
                intent.putExtra (MessageDataType.ENTRY_REASON.getValueString (), messageEntryReason);
                // Extra string for message content
                intent.putExtra (MessageDataType.MESSAGE_CONTENT.getValueString (), data.getString (
                    MessageDataType.MESSAGE_CONTENT.getValueString (), null));
                channel.sendBroadcast (intent);
            }
        }

        // Turn on the display if it is off
        if (acquireScreen)
        {
            PowerManager powerManager = (PowerManager) context.getSystemService (Context.POWER_SERVICE);
            @SuppressWarnings ("deprecation")
            boolean isScreenOn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ?
                powerManager.isInteractive () : powerManager != null && powerManager.isScreenOn ();
            if (powerManager != null && !isScreenOn)
            {
                try
                {
                    PowerManager.WakeLock screenLock = powerManager.newWakeLock (PowerManager.FULL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "CHNotificationWakeLock");
                    screenLock.acquire (10000);
                    powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "CHNotificationCpuWakeLock").acquire (10000);
                }
                catch (Throwable tw)
                {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Updates notification badge count using message bundle
     *
     * @param bundle message object
     */
    private void updateBadgeFromBundle (Bundle bundle)
    {
        int notificationBadgeCounter = 0;

        // If bundle contains badge value
        if (bundle.containsKey (MessageDataType.BADGE.getValueString ()))
        {
            // Extract updated notification count
            String bundleNotificationBadgeCounter =
                bundle.getString (MessageDataType.BADGE.getValueString ());
            if (bundleNotificationBadgeCounter != null)
            {
                notificationBadgeCounter = Integer.parseInt (bundleNotificationBadgeCounter);
            }
        }

        // Save notification count into preferences
        PreferenceStore.savePushMessageCounter (getApplicationContext (), notificationBadgeCounter);

        // Broadcast notification badge counter update
        broadcastBadgeCount (notificationBadgeCounter);
    }

    /**
     * Broadcasts push notification badge counter for update UI elements
     *
     * @param notificationBadgeCounter notifications count to be set in badge
     */
    private void broadcastBadgeCount (int notificationBadgeCounter)
    {
        // Intent for communicating with current started activity
        Intent intent = new Intent ("com.zaldevo.ch.mobile.android.GCM_RECEIVE");
        LocalBroadcastManager channel = LocalBroadcastManager.getInstance (this);

        // Extra string for message type
        intent.putExtra (MessageDataType.MESSAGE_TYPE.getValueString (), "UPDATE_NOTIFICATION_BADGE");
        // Notification count
        intent.putExtra ("NOTIFICATION_BADGE_COUNTER", notificationBadgeCounter);
        channel.sendBroadcast (intent);

        // Update push notification badge on launcher
        UiUtils.setBadgeCount (getApplicationContext (), notificationBadgeCounter);
    }
}
