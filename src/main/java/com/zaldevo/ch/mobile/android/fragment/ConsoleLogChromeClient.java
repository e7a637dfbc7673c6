/*
 * Writes each WebView JavaScript console message to the Android warning log with its source and
 * line, and returns true to mark it handled.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class ConsoleLogChromeClient extends WebChromeClient {

    @Override
    public final boolean onConsoleMessage(ConsoleMessage msg) {
        Log.w("javascript", "Console (" + msg.sourceId() + " l." + msg.lineNumber() + "): " + msg.message());
        return true;
    }
}
