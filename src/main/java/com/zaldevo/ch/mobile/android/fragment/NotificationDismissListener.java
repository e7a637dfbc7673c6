/*
 * Handles a swipe on a notification card: removes that push message from the adapter, updates the
 * count label and hides the stack once it empties, stores the new count, then passes the message
 * to NotificationHelper.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.NotificationHelper;
import com.zaldevo.ch.mobile.android.widget.SwipeStackCallback;
import com.mellano.ch.notification.PushMessage;

final class NotificationDismissListener implements SwipeStackCallback {
    private HistoryFragment owner;
    private TextView countView;

    NotificationDismissListener(HistoryFragment owner, TextView countView) {
        this.owner = owner;
        this.countView = countView;
    }

    @Override
    public final void onItemSwiped(Object target) {
        owner.notificationAdapter.remove((PushMessage) target);
        int count = owner.notificationAdapter.getCount();
        // View updates need resources, so they run only while the fragment is attached; the count
        // update and push handling below run regardless.
        if(owner.isAdded()) {
            countView.setText(owner.getResources().getQuantityString(R.plurals.pending_notifications, count, count));
            if(count==0)
              owner.animateHideNotifications();
        }
        owner.updatePushMessageCount(count);
        NotificationHelper.handlePush(owner.getContext(), (PushMessage) target);
    }
}
