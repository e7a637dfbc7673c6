/*
 * Decides off the UI thread whether the fingerprint dialog starts in fingerprint or password mode,
 * then either shows the dialog or hands control back through the callback.
 * FingerprintDialogFragment.authenticate starts it. run reads the dialog's activity and may build
 * the keystore key and cipher through createKey and initCipher. It stores the chosen mode with
 * setState before showing, so onCreateDialog sees the final state. An interrupt from
 * cancelAuthentication is checked once, after the mode is chosen and before anything is shown.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.zaldevo.ch.mobile.android.callback.ProgressCallback;
import com.zaldevo.ch.mobile.android.task.CancellableThread;
import com.zaldevo.ch.mobile.android.util.FingerprintAuthenticator;

final class AuthThread extends CancellableThread {
    private FingerprintDialogFragment dialog;
    private Fragment fragment;
    private ProgressCallback callback;

    AuthThread(FingerprintDialogFragment dialog, Fragment fragment, ProgressCallback callback) {
        super();
        this.dialog = dialog;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // -1 means undecided, 1 fingerprint, 0 password; only 1 leads to FINGERPRINT, so a run
        // where neither check applies ends in PASSWORD.
        int state = -1;

        Object fingerprintService = null;
        // A failed lookup is swallowed and leaves null, which skips the platform branch below.
        try {
            fingerprintService = dialog.activity.getSystemService(Context.FINGERPRINT_SERVICE);
        } catch (Exception e) {}

        // When this helper reports support, the key and cipher setup is skipped and no crypto
        // object is set.
        if (FingerprintAuthenticator.isFingerprintSupported(dialog.activity)) {
            state = 1;
        } else if (fingerprintService != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Only when the app has been granted permission to use fingerprint authentication.
                if (ActivityCompat.checkSelfPermission(dialog.activity.getApplicationContext(), Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                    // If hardware detected.
                    if (((FingerprintManager) fingerprintService).isHardwareDetected()) {
                        // createKey's result is not checked; only initCipher's result picks the
                        // mode.
                        dialog.createKey();
                        if (dialog.initCipher()) {
                            // Set up the crypto object for later. The object will be authenticated by use
                            // of the fingerprint.
                            dialog.setCryptoObject(new FingerprintManager.CryptoObject(dialog.cipher));
                            state = 1;
                        } else {
                            state = 0;
                        }
                    } else {
                        state = 0;
                    }
                } else {
                    state = 0;
                }
            } catch (Exception e) {
                // Any exception in the platform setup falls back to password mode.
                state = 0;
            }
        }

        dialog.setState(state == 1 ? FingerprintState.FINGERPRINT : FingerprintState.PASSWORD);
        // Back and outside touches cannot close the dialog, so only its buttons end it.
        dialog.setCancelable(false);
        try {
            // If cancelAuthentication interrupted this thread, this throws and run ends without
            // showing the dialog or calling the callback.
            throwIfInterrupted();

            // A fragment that is given but not visible gets onStart instead of a dialog; a null
            // fragment (the three-argument authenticate) always goes on to show.
            if(fragment != null && ! fragment.isVisible()) {
                callback.onStart();
            } else {
                try {
                    dialog.show(dialog.activity.getSupportFragmentManager(), "fingerprintDialogFragment");
                } catch (Exception e) {
                    // A failed show is treated like the no-dialog case.
                    callback.onStart();
                }
            }
        } catch (InterruptedException e) {}
    }
}
