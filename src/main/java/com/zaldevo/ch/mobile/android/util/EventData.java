package com.zaldevo.ch.mobile.android.util;

/**
 * The data of an event passed on to a screen.
 */
public final class EventData {
}
