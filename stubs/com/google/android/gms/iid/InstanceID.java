// Stand-in for Google Play services' InstanceID: push registration. There is no push server here,
// so the token for a sender and scope is made on this device once and kept in its preferences.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class InstanceID {

    private final SharedPreferences tokens;

    private InstanceID(Context context) {
        this.tokens = context.getSharedPreferences("InstanceID", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context.getApplicationContext());
    }

    public String getToken(String authorizedEntity, String scope) {
        String key = authorizedEntity + "|" + scope;
        synchronized (InstanceID.class) {
            String token = tokens.getString(key, null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                tokens.edit().putString(key, token).commit();
            }
            return token;
        }
    }
}
