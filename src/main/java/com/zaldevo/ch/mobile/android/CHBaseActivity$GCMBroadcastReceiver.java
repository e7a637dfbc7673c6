/*
 * Routes local push broadcasts to the fragment in the activity's R.id.screen container, but only
 * when that fragment is a BaseFragment. A badge-update message sets the badge count (0 when the
 * extra is missing) and tells the fragment to refresh its push history with no arguments. An
 * UPDATE message passes the entry reason and content, either of which may be null. Any other type
 * is ignored. CHBaseActivity registers this receiver in onCreate and unregisters it in onDestroy.
 */
package com.zaldevo.ch.mobile.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.BaseFragment;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.notification.enums.MessageDataType;
import com.mellano.ch.notification.enums.MessageType;

public class CHBaseActivity$GCMBroadcastReceiver extends BroadcastReceiver {
    private CHBaseActivity activity;

    protected CHBaseActivity$GCMBroadcastReceiver(CHBaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Fragment fragment = activity.fragmentManager.findFragmentById(R.id.screen);
        if (fragment != null && fragment instanceof BaseFragment) {
            String messageType = intent.getStringExtra(MessageDataType.MESSAGE_TYPE.getValueString());
            if ("UPDATE_NOTIFICATION_BADGE".equals(messageType)) {
                int count = intent.getIntExtra("NOTIFICATION_BADGE_COUNTER", 0);
                UiUtils.updateNotificationBadge(activity, count);
                ((BaseFragment) fragment).onMessage("UPDATE_PUSH_HISTORY", new Object[0]);
            } else if (MessageType.UPDATE.getValueString().equals(messageType)) {
                String entryReason = intent.getStringExtra(MessageDataType.ENTRY_REASON.getValueString());
                String messageContent = intent.getStringExtra(MessageDataType.MESSAGE_CONTENT.getValueString());
                ((BaseFragment) fragment).onMessage(messageType, new Object[]{entryReason, messageContent});
            }
        }
    }
}
