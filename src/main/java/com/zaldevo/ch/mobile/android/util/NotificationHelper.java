/*
 * Builds and cancels the app's system notifications. An alert notification opens a URL or an app
 * screen and is tagged with the package name plus a caller id. The permission notification is
 * ongoing and offers an accept action that leads to the permission request screen. On API 26 and
 * later, the "alert" and "location" channels the builders name must already exist. Push handling
 * derives a numeric id from a message's unique id by summing its hex runs, then cancels the
 * notification with that id.
 */
package com.zaldevo.ch.mobile.android.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.ConnectedHome;
import com.zaldevo.ch.mobile.android.RequestPermissionActivity;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.receiver.NotificationReceiver;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.notification.PushMessage;
import com.mellano.ch.notification.enums.MessageDataType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility class to trigger notifications from any clients, full screen and background services.
 */

public class NotificationHelper {
    private static final String TAG = NotificationHelper.class.getSimpleName();
    /**
     * Matches each maximal run of hex digits in either case; any other character separates runs.
     */
    private static final Pattern HEX_PATTERN = Pattern.compile("[0-9a-fA-F]+");

    /**
     * Creates the "alert" and "location" channel ids that showNotification and
     * showPermissionNotification pass to their builders on API 26 and later. A null
     * NotificationManager makes this a no-op.
     */
    @TargetApi(26)
    public static void createNotificationChannels(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            CharSequence alertChannelName = context.getString(R.string.notification_channel_name_alerts);
            notificationManager.createNotificationChannel(new NotificationChannel("alert", alertChannelName, NotificationManager.IMPORTANCE_DEFAULT));
            CharSequence serviceChannelName = context.getString(R.string.notification_channel_name_location);
            NotificationChannel channel = new NotificationChannel("location", serviceChannelName, NotificationManager.IMPORTANCE_HIGH);
            // On a secure lock screen, this channel's notifications appear with their content
            // hidden.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * @param optRedirectUrl URL opened from the notification; "http://" is prepended when it has no scheme.
     */
    public static void showNotification(Context context, String title, String message, int notificationId, @Nullable String optRedirectUrl, String bigText, boolean alertsOnly) {
        Intent activityIntent;
        String channelId;
        if (optRedirectUrl != null) {
            activityIntent = new Intent(Intent.ACTION_VIEW);
            if (optRedirectUrl.startsWith("http://") || optRedirectUrl.startsWith("https://")) {
                activityIntent.setData(Uri.parse(optRedirectUrl));
            }
            else {
                // no scheme given: default to http
                activityIntent.setData(Uri.parse("http://" + optRedirectUrl));
            }
            channelId = "alert";
        }
        else {
            // Without a URL, a tap opens the main activity when the box is connected, with
            // fragment key 8 when alertsOnly is set, and ConnectedHome otherwise.
            if (UiUtils.isBoxConnected(M2MBoxSingleton.getInstance(context))) {
                activityIntent = new Intent(context, CHActivity.getActivityClass());
                if (alertsOnly) {
                    activityIntent.putExtra("current_fragment_key", 8);
                }
            }
            else {
                activityIntent = new Intent(context, ConnectedHome.class);
            }
            channelId = "alert";
        }
        // If the target activity is already on top, it receives the intent through onNewIntent
        // instead of being created again.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code is part of a PendingIntent's identity. A new timestampId value
        // therefore gives this notification its own PendingIntent, while a matching earlier one
        // would have its extras replaced under FLAG_UPDATE_CURRENT.
        int activityRequestCode = UiUtils.timestampId();
        PendingIntent activityPendingIntent = PendingIntent.getActivity(context, activityRequestCode, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        activityRequestCode = UiUtils.timestampId();
        // Sent to NotificationReceiver with the package-scoped clear action when the user clears
        // the notification.
        Intent deleteIntent = new Intent(context, NotificationReceiver.class);
        deleteIntent.setAction(context.getPackageName() + ".ACTION_NOTIFICATION_CLEAR");
        PendingIntent deleteReceiverPendingIntent = PendingIntent.getBroadcast(context, activityRequestCode, deleteIntent, 0);

        NotificationCompat.Builder mBuilder;
        // From API 26 a notification must name a channel; older releases use the constructor
        // without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = new NotificationCompat.Builder(context, channelId);
        }
        else {
            mBuilder = new NotificationCompat.Builder(context);
        }
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);
        mBuilder.setDefaults(Notification.DEFAULT_ALL);

        mBuilder.setSmallIcon(R.drawable.ic_notification);
        mBuilder.setColor(AppHelper.getColorCompat(context.getResources(), R.color.custo_theme_color));

        BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon_demo);
        // Example: a counter of 3 shows "3" as content info and sets number to 3. A counter of 1
        // sets number to 1 but shows no content info.
        int counter = PreferenceStore.getPushMessageCounter(context);
        if (counter > 1) {
            mBuilder.setContentInfo(String.valueOf(counter));
        }
        mBuilder.setContentIntent(activityPendingIntent);
        mBuilder.setDeleteIntent(deleteReceiverPendingIntent);
        mBuilder.setTicker(title);
        // Tapping the notification also dismisses it.
        mBuilder.setAutoCancel(true);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        // The expanded view shows the message, a blank line, then bigText.
        bigTextStyle.bigText(message + "\n\n" + bigText);
        mBuilder.setStyle(bigTextStyle);

        Notification notification = mBuilder.build();
        notification.number = counter;
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Package-name tag plus notificationId identify the notification. The same pair replaces it,
        // and cancelNotification must use the same pair.
        notificationManager.notify(context.getPackageName(), notificationId, notification);
    }

    /**
     * Posted on the high-importance "location" channel. It is ongoing and not auto-cancelled, so
     * it stays until it is replaced or cancelled with the package tag and id 0. Its only action
     * opens RequestPermissionActivity carrying the permission name.
     */
    public static void showPermissionNotification(Context context, String permissionRequired, String permissionDescription) {
        NotificationCompat.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = new NotificationCompat.Builder(context, "location");
        }
        else {
            mBuilder = new NotificationCompat.Builder(context);
        }
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setCategory(Notification.CATEGORY_CALL);
        mBuilder.setSmallIcon(R.drawable.ic_notification);
        mBuilder.setColor(AppHelper.getColorCompat(context.getResources(), R.color.custo_theme_color));
        mBuilder.setTicker(permissionDescription);
        mBuilder.setAutoCancel(false);
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        // The title is the app's own label, read from the package manager.
        mBuilder.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        mBuilder.setContentText(permissionDescription);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(permissionDescription);
        mBuilder.setStyle(bigTextStyle);

        // Hides the description on a secure lock screen.
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);

        mBuilder.setOngoing(true);

        // Fixed id 0 under the package tag, so a showNotification with notificationId 0 replaces
        // this notification.
        int notificationId = 0;
        Intent requestPermissionIntent = new Intent(context, RequestPermissionActivity.class);
        requestPermissionIntent.putExtra("EXTRA_PERMISSION_NAME", permissionRequired);
        int activityRequestCode = UiUtils.timestampId();
        PendingIntent activityPendingIntent = PendingIntent.getActivity(context, activityRequestCode, requestPermissionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.addAction(R.drawable.ic_action_enable, context.getString(R.string.accept_button), activityPendingIntent);
        Notification notification = mBuilder.build();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(context.getPackageName(), notificationId, notification);
    }

    /**
     * Example: "1a-2b" has runs worth 26 and 43, giving 69; null, or text without hex digits,
     * gives 0. The cast keeps only the low 32 bits, so "100000000" (2^32) yields 0. A single run
     * above Long.MAX_VALUE makes parseLong throw NumberFormatException.
     */
    public static int parseHexSum(String s) {
        long sum = 0;
        if (s != null) {
            Matcher matcher = HEX_PATTERN.matcher(s);
            while (matcher.find()) {
                sum += Long.parseLong(matcher.group(), 16);
            }
        }
        return (int) sum;
    }

    public static void handlePush(Context context, PushMessage pushMessage) {
        // If the lookup yields null, parseHexSum returns 0, and id 0 under the package tag is
        // cancelled. That is also the id showPermissionNotification posts with.
        String uniqueId = pushMessage.getData().get(MessageDataType.UNIQUE_ID.getValueString());
        int pushNotificationId = parseHexSum(uniqueId);
        // Removes only a notification posted with the package tag and this same derived id.
        cancelNotification(context, pushNotificationId);
    }

    public static void cancelNotification(Context context, int pushNotificationId) {
        // A null context makes this a no-op.
        if (context != null) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.cancel(context.getPackageName(), pushNotificationId);
        }
    }
}
