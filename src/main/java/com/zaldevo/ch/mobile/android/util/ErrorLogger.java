package com.zaldevo.ch.mobile.android.util;

/**
 * Prints only when enabled is true; stackTraceEnabled is not read here.
 */
public final class ErrorLogger {
    public static boolean stackTraceEnabled = true;

    public static void logStackTrace(final Throwable e, boolean enabled) {
        if (enabled) {
            e.printStackTrace();
        }
    }
}
