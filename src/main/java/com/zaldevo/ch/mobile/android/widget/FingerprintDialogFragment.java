/*
 * Shows a sign-in dialog that confirms the user by fingerprint or by the stored password and
 * reports success to a ProgressCallback. Callers go through getInstance and authenticate, which
 * either answers at once or starts an AuthThread that sets state and the crypto object, then shows
 * the dialog. onCreateDialog builds the views for that state and picks FingerprintAuthenticator or
 * FingerprintHandler as the StateHandler; onResume starts it and onPause resets it. Success
 * arrives through onDone or verifyPassword, which report onResult, clear the bypass flag in mode 1
 * and dismiss; dismissal clears the shared instance.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.callback.StateHandler;
import com.zaldevo.ch.mobile.android.callback.IndexCallback;
import com.zaldevo.ch.mobile.android.callback.ProgressCallback;
import com.zaldevo.ch.mobile.android.task.CancellableThread;
import com.zaldevo.ch.mobile.android.util.FingerprintAuthenticator;
import com.zaldevo.ch.mobile.android.util.FingerprintHandler;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class FingerprintDialogFragment extends DialogFragment implements TextView.OnEditorActionListener, IndexCallback {
    /**
     * Shared instance from getInstance; onDismiss and cancelAuthentication (when not visible) set
     * it to null, so the next getInstance creates a fresh fragment.
     */
    private static FingerprintDialogFragment instance = null;

    public static FingerprintDialogFragment getInstance() {
        if (instance == null) {
            instance = new FingerprintDialogFragment();
        }
        return instance;
    }

    /**
     * Unlike getInstance, never creates one; returns null when none is live.
     */
    public static FingerprintDialogFragment peekInstance() {
        return instance;
    }

    /**
     * With no fragment, AuthThread always tries to show the dialog.
     */
    public final void authenticate(AppCompatActivity activity, ProgressCallback callback, int mode) {
        authenticate(activity, null, callback, mode);
    }

    @SuppressLint("NewApi")
    public final void authenticate(AppCompatActivity activity, Fragment fragment, ProgressCallback callback, int mode) {
        this.activity = activity;
        this.callback = callback;
        this.mode = mode;

        // Mode 1 with M2MBox.mIsBypassPasswordConfirmationRequired false reports success at once
        // and shows nothing; mode 1 with the flag true falls through to default, like every other
        // mode.
        switch (this.mode) {
            case 1:
                if (!M2MBox.mIsBypassPasswordConfirmationRequired) {
                    callback.onResult(true, -1);
                    break;
                }
            default:
                authThread = new AuthThread(this, fragment, callback);
                authThread.start();
                break;
        }
    }

    @Override
    public final void dismiss() {
        // Cancelling first interrupts a pending AuthThread before it can show the dialog;
        // exceptions from super.dismiss are ignored.
        cancelAuthentication();

        try {
            super.dismiss();
        } catch (final Exception e) {
            // Nothing
        }
    }

    public final void cancelAuthentication() {
        // Acts only when the dialog is not on screen; a visible dialog keeps its thread reference
        // and the shared instance.
        if (!isVisible()) {
            if (authThread != null) {
                authThread.interrupt();
            }

            instance = null;
        }
    }

    /**
     * Set by authenticate and by onAttach, cleared by onDetach; AuthThread reads it from its own
     * thread.
     */
    AppCompatActivity activity;
    ProgressCallback callback;

    /**
     * FingerprintState.FINGERPRINT or PASSWORD; AuthThread writes it before show, switchToPassword
     * changes it, and updateButtons and PositiveButtonClickListener read it.
     */
    int state = FingerprintState.PASSWORD;
    /**
     * 1 enables the immediate-success path in authenticate and clears the bypass flag after a
     * confirmed login; other values only start AuthThread.
     */
    private int mode = 0;

    private CancellableThread authThread = null;

    @Override
    @SuppressLint("InlinedApi")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment survives configuration changes, keeping the callback, mode and state set by
        // authenticate.
        setRetainInstance(true);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    @SuppressLint({"InflateParams", "InlinedApi"})
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getActivity();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The theme is set on the host activity's context before the builder reads it.
            context.setTheme(android.R.style.Theme_Material_Light_Dialog);
        } else {
            context.setTheme(android.R.style.Theme_Holo_Light);
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View v = inflater.inflate(R.layout.fingerprint_dialog_container, null);

        // Viewの初期化
        fingerprintContainer = v.findViewById(R.id.fingerprint_container);
        backupContainer = v.findViewById(R.id.backup_container);

        passwordField = (EditText) v.findViewById(R.id.password);
        passwordField.setOnEditorActionListener(this);

        passwordStatus = (TextView) v.findViewById(R.id.password_status);

        // The helper is only built in FINGERPRINT state; in PASSWORD state it is not assigned
        // here, and the null checks in onResume, onPause and below skip it.
        if (state == FingerprintState.FINGERPRINT) {
            if (FingerprintAuthenticator.isFingerprintSupported(activity)) {
                fingerprintHelper = new FingerprintAuthenticator(activity,
                        (ImageView) v.findViewById(R.id.fingerprint_icon),
                        (TextView) v.findViewById(R.id.fingerprint_status),
                        this);
            } else {
                fingerprintHelper = new FingerprintHandler(
                        (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE),
                        (ImageView) v.findViewById(R.id.fingerprint_icon),
                        (TextView) v.findViewById(R.id.fingerprint_status), this);
            }
        }

        // Cancel dismisses and calls onStart; the positive listener here does nothing because the
        // button's click handling is replaced below.
        builder.setNegativeButton(com.zaldevo.ch.fd.mobile.android.demo.R.string.cancel_button, new NegativeClickListener(this));
        builder.setPositiveButton(com.zaldevo.ch.fd.mobile.android.demo.R.string.use_password, new PositiveClickListener());

        builder.setView(v).setTitle(getString(com.zaldevo.ch.fd.mobile.android.demo.R.string.sign_in));

        final AlertDialog dialog = builder.create();
        // AlertDialog.getButton returns null until the dialog has been shown, so the button
        // lookups come after this call.
        UiUtils.showDialog(dialog);

        dialog.setCancelable(false);
        cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // A View listener on the button replaces the dialog's default handling, so a wrong
        // password or a switch to password mode leaves the dialog open.
        positiveButton.setOnClickListener(new PositiveButtonClickListener(this));

        updateButtons();

        // A helper that cannot start (isReady false) sends the dialog straight to password entry.
        if (fingerprintHelper != null && !fingerprintHelper.isReady()) {
            switchToPassword();
        }

        return dialog;
    }

    private Button cancelButton;
    private Button positiveButton;
    private View fingerprintContainer;
    private View backupContainer;
    EditText passwordField;
    TextView passwordStatus;

    @Override
    public final void onResume() {
        super.onResume();
        // Starts the helper on each resume with the crypto object from AuthThread; on the
        // FingerprintAuthenticator path AuthThread never sets one, so it stays null unless set
        // earlier.
        if (state == FingerprintState.FINGERPRINT && fingerprintHelper != null) {
            fingerprintHelper.notifyEvent(cryptoObject);
        }
    }

    public final void setState(int state) {
        this.state = state;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (fingerprintHelper != null) {
            // Stops listening while paused; onResume starts it again.
            fingerprintHelper.reset();
        }
    }

    InputMethodManager inputMethodManager;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the instance lets getInstance build a new fragment for the next sign-in.
        instance = null;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME Go action submits; other actions return false so the editor handles them.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            // Complete password confirmation.
            verifyPassword();
            return true;
        }
        return false;
    }

    @Override
    public final void onDone() {
        // Called by the fingerprint helper on success and reports the same result as a correct
        // password.
        callback.onResult(true, -1);

        if (mode == 1) {
            // Disable password confirmation bypassing after once passcode is confirmed.
            M2MBox.mIsBypassPasswordConfirmationRequired = false;
        }

        dismissAllowingStateLoss();
    }

    @Override
    public final void onIndexChanged(int position) {
        // Every index change, whatever the position, moves the dialog to password entry.
        switchToPassword();
    }

    private FingerprintManager.CryptoObject cryptoObject;

    public final void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
    }

    private StateHandler fingerprintHelper;

    // Switches to password entry and stops the fingerprint helper.
    final void switchToPassword() {
        state = FingerprintState.PASSWORD;
        updateButtons();
        passwordField.requestFocus();
        passwordField.postDelayed(new ShowKeyboardTask(this), 500);
        fingerprintHelper.reset();
    }

    final void verifyPassword() {
        final String password = passwordField.getText().toString();
        final M2MBox box = M2MBoxSingleton.getInstance(activity.getApplicationContext());

        // An empty password is rejected without asking M2MBox.
        final boolean authenticated = password.length() > 0 && box.isPasswordMatch(password);
        if (authenticated) {
            // The typed password is cleared before success is reported.
            passwordField.setText("");

            callback.onResult(true, -1);

            if (mode == 1) {
                // Disable password confirmation bypassing after once passcode is confirmed.
                M2MBox.mIsBypassPasswordConfirmationRequired = false;
            }

            dismissAllowingStateLoss();
        } else {
            passwordField.setVisibility(View.INVISIBLE);
            passwordStatus.setVisibility(View.VISIBLE);
            // Removing the pending task first restarts the 1600 ms timer, so repeated failures
            // clear the field 1600 ms after the last one, not the first.
            passwordField.removeCallbacks(clearPasswordTask);
            passwordField.postDelayed(clearPasswordTask, 1600);
        }
    }

    /**
     * One shared task so removeCallbacks can cancel a pending reset.
     */
    private Runnable clearPasswordTask = new ClearPasswordTask(this);

    private void updateButtons() {
        // Sets the button labels and which container shows for the current state; any other state
        // value changes nothing.
        switch (state) {
            case FingerprintState.FINGERPRINT:
                cancelButton.setText(com.zaldevo.ch.fd.mobile.android.demo.R.string.cancel_button);
                positiveButton.setText(com.zaldevo.ch.fd.mobile.android.demo.R.string.use_password);
                fingerprintContainer.setVisibility(View.VISIBLE);
                backupContainer.setVisibility(View.GONE);
                break;
            case FingerprintState.PASSWORD:
                cancelButton.setText(com.zaldevo.ch.fd.mobile.android.demo.R.string.cancel_button);
                positiveButton.setText(com.zaldevo.ch.fd.mobile.android.demo.R.string.ok_button);
                fingerprintContainer.setVisibility(View.GONE);
                backupContainer.setVisibility(View.VISIBLE);
                // Runs in addition to ShowKeyboardTask when called from switchToPassword, so
                // showSoftInput may be called twice.
                passwordField.postDelayed(new ShowKeyboardOnStartTask(this), 500);
                break;
        }
    }

    private KeyStore keyStore;
    Cipher cipher;

    /**
     * Generates an AES key in AndroidKeyStore under a fixed name for CBC with PKCS7 padding,
     * usable only after user authentication. Returns false on any failure; IllegalStateException
     * and InvalidAlgorithmParameterException also show a toast asking to register a fingerprint,
     * but only while the fragment is added, since onDetach clears activity.
     */
    @SuppressLint({"NewApi", "TrulyRandom"})
    @TargetApi(Build.VERSION_CODES.M)
    public final boolean createKey() {
        boolean success = true;

        try {
            // Must match the name initCipher loads.
            String keyName = "password_confirmation_key";
            // The numbered log calls mark how far key creation got.
            UiUtils.logInfo("1");

            keyStore = KeyStore.getInstance("AndroidKeyStore");
            UiUtils.logInfo("2");

            // A null InputStream loads the default keystore.
            keyStore.load(null);
            UiUtils.logInfo("3");

            // Create key generator for encryption.
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            UiUtils.logInfo("4");

            // Init the key generator with a key that requires user authentication.
            KeyGenParameterSpec keyGenSpec = new KeyGenParameterSpec.Builder(keyName,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build();
            keyGenerator.init(keyGenSpec);
            UiUtils.logInfo("5");

            // Generates a key and returns it.
            keyGenerator.generateKey();
            UiUtils.logInfo("6");
        } catch (IllegalStateException e) {
            success = false;
            if(isAdded()) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.register_fingerprint),
                        Toast.LENGTH_LONG).show();
            }
        } catch (InvalidAlgorithmParameterException e) {
            success = false;
            if(isAdded()) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.register_fingerprint),
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            success = false;
        }

        return success;
    }

    // Gets the cipher for fingerprint authentication.
    @TargetApi(Build.VERSION_CODES.M)
    final boolean initCipher() {
        // Loads the key stored by createKey and inits an AES/CBC/PKCS7 cipher for encryption;
        // AuthThread wraps that cipher in the crypto object. Any exception leaves success false,
        // and AuthThread then picks password mode.
        boolean success = false;

        try {
            String keyName = "password_confirmation_key";

            // reload keystore.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(keyName, null);

            // using Cipher of PKCS7 padding scheme with CBC.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +
                    KeyProperties.BLOCK_MODE_CBC + "/" +
                    KeyProperties.ENCRYPTION_PADDING_PKCS7);

            cipher.init(Cipher.ENCRYPT_MODE, key);

            success = true;
        } catch (Exception e) {
            // nothing
        }

        return success;
    }
}
