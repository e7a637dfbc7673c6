/*
 * Holds one static, non-final flag that starts out false.
 */
package com.zaldevo.ch.mobile.android.util;

/**
 * Static build switches.
 */
public final class AppConfig {
    public static boolean userCodeEditingDisabled = false;
}
