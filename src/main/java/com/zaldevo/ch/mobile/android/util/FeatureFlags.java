/*
 * Global mutable switches: debugMode starts false, enabled starts true.
 */
package com.zaldevo.ch.mobile.android.util;

public final class FeatureFlags {
    public static boolean debugMode = false;
    public static boolean enabled = true;
}
