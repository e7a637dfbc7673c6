/*
 * Shows a non-cancellable fingerprint prompt and reports its outcome through a ProgressCallback.
 * showFingerprintLogin stores the settings, prepares a cipher-backed CryptoObject when the
 * fingerprint service, permission and hardware are present, and then shows the fragment.
 * onCreateDialog builds the AlertDialog and picks which StateHandler drives the icon and status
 * views. That handler is given this dialog as its IndexCallback. onDone and onIndexChanged each
 * pass the result to the callback and dismiss.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.callback.IndexCallback;
import com.zaldevo.ch.mobile.android.callback.ProgressCallback;
import com.zaldevo.ch.mobile.android.callback.StateHandler;
import com.zaldevo.ch.mobile.android.util.FingerprintAuthenticator;
import com.zaldevo.ch.mobile.android.util.FingerprintHandler;
import com.zaldevo.ch.mobile.android.util.FingerprintKeyHelper;
import com.zaldevo.ch.mobile.android.util.UiUtils;

import javax.crypto.Cipher;

public final class FingerprintLoginDialog extends DialogFragment implements IndexCallback {
    /**
     * Package-visible so NegativeButtonListener can call onStart on it; it may be null, and every
     * use checks for that.
     */
    ProgressCallback callback;
    private AppCompatActivity activity;
    private StateHandler fingerprintAuthenticator;
    private FingerprintManager.CryptoObject cryptoObject;
    private String title = null;
    private String description = null;
    private Integer negativeButtonTextId = null;

    @SuppressLint("NewApi")
    public final void showFingerprintLogin(AppCompatActivity activity, ProgressCallback callback, String title, String description, Integer negativeButtonTextId) {
        this.activity = activity;
        this.callback = callback;
        this.title = title;
        this.description = description;
        this.negativeButtonTextId = negativeButtonTextId;

        Object systemService = this.activity.getSystemService("fingerprint");

        // Below API 23, or without a fingerprint service, no CryptoObject is prepared and the
        // dialog is still shown with cryptoObject null.
        if (systemService != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            try {
                // Missing permission or hardware likewise leaves cryptoObject null without
                // reporting anything.
                if (ActivityCompat.checkSelfPermission(this.activity.getApplicationContext(), Manifest.permission.USE_FINGERPRINT) ==
                        PackageManager.PERMISSION_GRANTED && ((FingerprintManager) systemService).isHardwareDetected()) {

                    FingerprintKeyHelper fingerprintKeyHelper = FingerprintKeyHelper.getInstance();
                    // createKey runs before createCipher on the shared helper. A null cipher or a
                    // failing CryptoObject constructor is reported as onResult(false, -2), and the
                    // method returns without showing the dialog.
                    fingerprintKeyHelper.createKey();
                    Cipher cipher = fingerprintKeyHelper.createCipher();

                    if (cipher == null) {
                        if (this.callback != null) {
                            this.callback.onResult(false, -2);
                        }
                        return;
                    } else {
                        try {
                            this.cryptoObject = new FingerprintManager.CryptoObject(cipher);
                        } catch (Exception e) {
                            if (this.callback != null) {
                                this.callback.onResult(false, -2);
                            }
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This works with dialog.setCancelable(false) in onCreateDialog: back presses and outside
        // touches cannot close the prompt. It ends only through the button or the handler's
        // callbacks.
        this.setCancelable(false);
        this.show(this.activity.getSupportFragmentManager(), "FingerprintLoginDialog");
    }

    @SuppressLint("InlinedApi")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so callback and cryptoObject survive
        // recreation; activity is taken from each attach.
        this.setRetainInstance(true);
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

    @SuppressLint({"InflateParams", "InlinedApi"})
    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The theme is set on the host activity context itself before the builder reads it:
        // Material Light Dialog from Lollipop, Holo Light before.
        Context context = getActivity();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            context.setTheme(android.R.style.Theme_Material_Light_Dialog);
        } else {
            context.setTheme(android.R.style.Theme_Holo_Light);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.enable_fingerprint_login_dialog, null);

        // Both handlers get the same icon and status views and this dialog. FingerprintHandler is
        // also given the system FingerprintManager.
        if (FingerprintAuthenticator.isFingerprintSupported(this.activity)) {
            this.fingerprintAuthenticator = new FingerprintAuthenticator(this.activity, (ImageView) view.findViewById(R.id.fingerprint_icon), (TextView) view.findViewById(R.id.fingerprint_status), this);
        } else {
            this.fingerprintAuthenticator = new FingerprintHandler((FingerprintManager) this.getActivity().getSystemService("fingerprint"), (ImageView) view.findViewById(R.id.fingerprint_icon), (TextView) view.findViewById(R.id.fingerprint_status), this);
        }

        // The listener reports a press as callback.onStart() rather than through onResult.
        builder.setNegativeButton(this.negativeButtonTextId != null ? this.negativeButtonTextId : R.string.cancel_button, new NegativeButtonListener(this));
        builder.setView(view);

        if (this.title != null) {
            builder.setTitle(this.title);
        }

        if (this.description != null) {
            ((TextView) view.findViewById(R.id.fingerprint_description)).setText(this.description);
        }

        AlertDialog dialog = builder.create();

        UiUtils.showDialog(dialog);

        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.fingerprintAuthenticator != null) {
            // This runs on every resume, including after recreation, and passes the same retained
            // cryptoObject each time. reset in onPause is its counterpart.
            this.fingerprintAuthenticator.notifyEvent(this.cryptoObject);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.fingerprintAuthenticator != null) {
            this.fingerprintAuthenticator.reset();
        }
    }

    @Override
    public final void onDone() {
        if (this.callback != null) {
            // Success is reported as (true, -1). dismissAllowingStateLoss lets this run even after
            // the host has saved its state.
            this.callback.onResult(true, -1);
        }
        this.dismissAllowingStateLoss();
    }

    @Override
    public final void onIndexChanged(int buttonIndex) {
        if (this.callback != null) {
            // Any other outcome reports false with the handler's index as the second value.
            this.callback.onResult(false, buttonIndex);
        }
        this.dismissAllowingStateLoss();
    }
}
