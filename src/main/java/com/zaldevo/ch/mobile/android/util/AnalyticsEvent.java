package com.zaldevo.ch.mobile.android.util;

/**
 * The user actions whose duration is measured by Analytics.
 */
public enum AnalyticsEvent {
    LOGIN,
    RECORDINGS_DOWNLOAD
}
