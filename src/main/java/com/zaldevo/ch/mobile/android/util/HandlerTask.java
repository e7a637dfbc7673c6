package com.zaldevo.ch.mobile.android.util;

import android.os.Handler;

/**
 * Work that a fragment runs against its own handler.
 */
public interface HandlerTask {
    Object execute(Handler handler);
}
