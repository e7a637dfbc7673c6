// Stand-in for Google Play services' ConnectionResult: the outcome code of a services check or
// of a client connection. The app compares availability with SUCCESS (0).
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
