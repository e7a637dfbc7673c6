/*
 * Provides the StateHandler side of a fingerprint screen: notifyEvent starts an authentication,
 * reset cancels it, and the platform then calls the AuthenticationCallback methods on this same
 * object. Failures and help messages all go through showError, which shows the message in warning
 * colours and schedules hintTask to bring back the idle hint. Success removes that pending hint
 * before showing its own state. The cancelled flag lets reset silence the error that its own
 * cancel produces.
 */
package com.zaldevo.ch.mobile.android.util;

import android.annotation.SuppressLint;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.callback.IndexCallback;
import com.zaldevo.ch.mobile.android.callback.StateHandler;

/**
 * Runs a fingerprint authentication with the platform's FingerprintManager and shows its progress
 * in an icon and a message: the callback gets onDone after a success, onIndexChanged(-1) after an
 * error that ended the authentication.
 */
@SuppressLint("NewApi")
public final class FingerprintHandler extends FingerprintManager.AuthenticationCallback implements StateHandler {

    /**
     * Set once by the constructor; manager may be null, which isReady reports as not ready.
     */
    private final FingerprintManager manager;
    private final ImageView          icon;
    private final TextView           messageView;
    private final IndexCallback      callback;
    /**
     * Created by notifyEvent and cleared by reset, which only cancels while it is set.
     */
    private CancellationSignal       cancellationSignal = null;
    /**
     * Set by reset, so the error reported for our own cancel is not shown.
     */
    private boolean                  cancelled;

    /**
     * Restores the idle look (hint text, hint colour, plain fingerprint icon); showError posts it
     * 1600 ms after a message, and success removes it so it cannot overwrite the success state.
     */
    private final Runnable hintTask = new Runnable() {
        @Override
        public void run() {
            messageView.setTextColor(AppHelper.getColorCompat(messageView.getResources(), R.color.hint_color));
            messageView.setText(messageView.getResources().getString(R.string.fingerprint_hint));
            icon.setImageResource(R.drawable.ic_fp_40px);
        }
    };

    public FingerprintHandler(FingerprintManager manager, ImageView icon, TextView messageView, IndexCallback callback) {
        this.manager = manager;
        this.icon = icon;
        this.messageView = messageView;
        this.callback = callback;
    }

    /**
     * Ready when the sensor exists and at least one finger is enrolled.
     */
    @Override
    public final boolean isReady() {
        try {
            // Any exception from the manager calls, such as a missing permission, counts as not
            // ready.
            return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Starts the authentication with the FingerprintManager.CryptoObject given first.
     */
    @Override
    public final void notifyEvent(Object... args) {
        // When not ready nothing starts and no signal is created, so a later reset does nothing.
        if (isReady()) {
            // Cleared first so that errors of this new run are shown even after an earlier reset.
            cancelled = false;
            cancellationSignal = new CancellationSignal();
            icon.setImageResource(R.drawable.ic_fp_40px);
            // args[0] must be a CryptoObject; with no arguments the authentication runs without a
            // crypto object.
            FingerprintManager.CryptoObject cryptoObject = (args != null && args.length > 0)
                    ? (FingerprintManager.CryptoObject) args[0] : null;
            try {
                manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
            } catch (SecurityException e) {
                // no permission: nothing starts
            }
        }
    }

    @Override
    public final void reset() {
        if (cancellationSignal != null) {
            // Set before cancel so that the error reported for this cancel is ignored by
            // onAuthenticationError.
            cancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        if (!cancelled) {
            showError(errString);
            // The callback hears of the end 1600 ms after the error appears, the same delay
            // hintTask uses, so the message stays visible that long.
            icon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onIndexChanged(-1);
                }
            }, 1600L);
        }
    }

    @Override
    public final void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        // Help messages leave the authentication running, so only the display changes and the
        // callback is not told.
        showError(helpString);
    }

    @Override
    public final void onAuthenticationFailed() {
        // An unrecognised finger also leaves the authentication running; only the message changes.
        showError(icon.getResources().getString(R.string.fingerprint_not_recognized));
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // Drops a hint still pending from an earlier error, which would otherwise replace the
        // success message.
        messageView.removeCallbacks(hintTask);
        icon.setImageResource(R.drawable.ic_fingerprint_success);
        messageView.setTextColor(AppHelper.getColorCompat(messageView.getResources(), R.color.success_color));
        messageView.setText(messageView.getResources().getString(R.string.fingerprint_success));
        // onDone follows 150 ms after the success icon and text are set.
        icon.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onDone();
            }
        }, 150L);
    }

    private void showError(CharSequence message) {
        icon.setImageResource(R.drawable.ic_fingerprint_error);
        messageView.setText(message);
        messageView.setTextColor(AppHelper.getColorCompat(messageView.getResources(), R.color.warning_color));
        // Removing before posting restarts the 1600 ms window on each message: two messages 1000
        // ms apart bring the hint back 2600 ms after the first.
        messageView.removeCallbacks(hintTask);
        messageView.postDelayed(hintTask, 1600L);
    }
}
