package com.zaldevo.ch.mobile.android.service;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.notification.MobilePushUserID;
import com.mellano.ch.notification.enums.DeviceType;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * Service for refreshing tokens
 */
public class MyInstanceIDListenerService extends InstanceIDListenerService
{
    @Override
    public void onTokenRefresh ()
    {
        try
        {
            // Refresh registration id and register it to box
            Context appContext = getApplicationContext ();
            M2MBox box = M2MBoxSingleton.getInstance (appContext);
            // If box is initialized
            if (box != null)
            {
                // Retrieve registration ID from google cloud service
                String registrationId = InstanceID.getInstance (appContext)
                    .getToken (appContext.getString (R.string.gcm_project_number),
                        GoogleCloudMessaging.INSTANCE_ID_SCOPE);

                // If there is registration ID
                if (registrationId != null && !registrationId.equals (""))
                {
                    // Build push notification ID object
                    MobilePushUserID mobilePushUserID = new MobilePushUserID ();
                    mobilePushUserID.setToken (registrationId);
                    mobilePushUserID.setDeviceType (DeviceType.ANDROID);
                    mobilePushUserID.setDeviceModel (android.os.Build.MODEL);
                    mobilePushUserID.setDeviceName (UiUtils.getDeviceName ());
                    mobilePushUserID.setSystemVersion (Build.VERSION.RELEASE);

                    // Send registration ID to register it as new ID
                    box.register (mobilePushUserID);
                }
            }
        }
        catch (Throwable tw)
        {
            // Log the failure so it is not lost
            Log.e ("MyInstanceIDListenerService", "Token refresh registration failed", tw);
        }
    }
}
