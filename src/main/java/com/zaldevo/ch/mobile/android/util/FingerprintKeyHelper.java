package com.zaldevo.ch.mobile.android.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The Android key store key that a fingerprint unlocks for the fingerprint login, and the cipher
 * to use it with.
 */
@SuppressLint("NewApi")
public final class FingerprintKeyHelper {
    private static final String TAG = FingerprintKeyHelper.class.getSimpleName();
    private static final String KEY_NAME = "fingerprint_login_key";

    private static FingerprintKeyHelper instance = null;

    public static synchronized FingerprintKeyHelper getInstance() {
        if (instance == null) {
            instance = new FingerprintKeyHelper();
        }
        return instance;
    }

    /**
     * True on Android M and later with the fingerprint permission, a sensor and an enrolled
     * finger.
     */
    public static boolean isFingerprintAvailable(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || context.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        try {
            return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Creates the AES key, replacing an earlier one; it can only be used after a fingerprint
     * authentication.
     */
    public final void createKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (Exception e) {
            Log.e(TAG, "Fingerprint key not created", e);
        }
    }

    /**
     * Removes the key, once fingerprints are no longer available.
     */
    public final void deleteKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(KEY_NAME);
        } catch (Exception e) {
            Log.e(TAG, "Fingerprint key not deleted", e);
        }
    }

    /**
     * A cipher initialised for encryption with the key, null when the key is missing or was
     * invalidated.
     */
    public final Cipher createCipher() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher;
        } catch (Exception e) {
            return null;
        }
    }
}
