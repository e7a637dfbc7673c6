package com.zaldevo.ch.mobile.android.swipe;

import java.util.List;

public interface BatchCallback {
    /**
     * items is a raw List, so element types are not checked at compile time.
     */
    void onItemsDismissed(final List items, final boolean isRight, int total, int opcode);
}
