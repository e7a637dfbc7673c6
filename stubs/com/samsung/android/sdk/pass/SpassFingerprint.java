// Stand-in for Samsung's pass SDK SpassFingerprint, the fingerprint sensor of Samsung devices.
// No Samsung pass service runs here, so its calls fail with UnsupportedOperationException, and
// the app uses the platform fingerprint service instead.
package com.samsung.android.sdk.pass;

import android.content.Context;

public class SpassFingerprint {

    public SpassFingerprint(Context context) {
    }

    public boolean hasRegisteredFinger() {
        throw new UnsupportedOperationException("no Samsung pass service");
    }

    public void startIdentify(IdentifyListener listener) {
        throw new UnsupportedOperationException("no Samsung pass service");
    }

    public void cancelIdentify() {
        throw new UnsupportedOperationException("no Samsung pass service");
    }

    public interface IdentifyListener {

        void onFinished(int eventStatus);

        void onReady();

        void onStarted();
    }
}
