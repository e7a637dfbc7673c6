/*
 * Runs when the user confirms the clear-all dialog: dismisses every notification on the owning
 * history fragment, empties its adapter, hides the stack and resets the push message count to
 * zero.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class ClearAllConfirmListener implements DialogInterface.OnClickListener {
    private ClearAllLongClickListener longClickListener;

    ClearAllConfirmListener(ClearAllLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        longClickListener.owner.dismissAllNotifications();
        longClickListener.owner.notificationAdapter.clear();
        longClickListener.owner.animateHideNotifications();
        longClickListener.owner.updatePushMessageCount(0);
    }
}
