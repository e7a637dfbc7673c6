// Stand-in for Google Cloud Messaging's GoogleCloudMessaging: the scope of a push token. The app
// asks InstanceID for its push token under this scope and under "GCM", the same scope.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {

    public static final String INSTANCE_ID_SCOPE = "GCM";

    private GoogleCloudMessaging() {
    }
}
