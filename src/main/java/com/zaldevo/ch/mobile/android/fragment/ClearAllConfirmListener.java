package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class ClearAllConfirmListener implements DialogInterface.OnClickListener {
    private ClearAllLongClickListener longClickListener;

    ClearAllConfirmListener(ClearAllLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Clears stored notifications before the adapter, and the count is set straight to 0.
        HistoryFragment.clearStoredNotifications(longClickListener.owner);
        longClickListener.owner.notificationAdapter.clear();
        longClickListener.owner.animateHideNotifications();
        HistoryFragment.updatePendingCount(longClickListener.owner, 0);
    }
}
