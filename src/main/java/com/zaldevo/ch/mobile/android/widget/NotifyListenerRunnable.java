/*
 * Posted task that calls the owner's listener when it runs; the null check happens at run time, so
 * a listener cleared after posting is skipped.
 */
package com.zaldevo.ch.mobile.android.widget;

/**
 * Notify listener runnable
 */
final class NotifyListenerRunnable implements Runnable {
    private ListenerHolder holder;

    NotifyListenerRunnable(ListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (holder.owner.listener != null) {
            holder.owner.listener.onNotify();
        }
    }
}
