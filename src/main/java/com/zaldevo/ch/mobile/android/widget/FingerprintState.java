package com.zaldevo.ch.mobile.android.widget;

/**
 * What the sign-in dialog asks for: the password or a fingerprint.
 */
final class FingerprintState {
    static final int PASSWORD = 0;
    static final int FINGERPRINT = 1;
}
