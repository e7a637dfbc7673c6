/*
 * Fetches pending push notifications in the background and shows them in the fragment's
 * notification stack. onPreExecute takes fetchLock on the main thread and onPostExecute releases
 * it there after the UI work, so the two steps come as a pair. The background step refreshes the
 * stored pending count from the server, passes it to a push-history request and adds a formatted
 * timestamp to each message. The UI step updates the badges, fills the adapter and animates the
 * stack open, or hides the stack when the list is empty.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.animation.ValueAnimator;
import android.os.AsyncTask;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.NotificationStackAdapter;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.notification.PushMessage;
import com.mellano.ch.notification.enums.MessageDataType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

final class PendingNotificationsTask extends AsyncTask {
    final HistoryFragment fragment;

    private PendingNotificationsTask( HistoryFragment fragment ) {
        super();
        this.fragment = fragment;
    }

    PendingNotificationsTask( HistoryFragment fragment, byte ignored ) {
        this( fragment );
    }

    protected final Object doInBackground( Object[] params ) {
        return this.fetchPendingNotifications();
    }

    protected final void onPostExecute( Object result ) {
        M2MBoxResponse response = ( M2MBoxResponse ) result;
        if( this.fragment.isAdded() ) {
            // The badge reads the stored counter, which the background step has just refreshed if
            // the server answered, so it updates even when the message fetch failed.
            int pendingCount = PreferenceStore.getPushMessageCounter( this.fragment.activity.getApplicationContext() );
            UiUtils.updateNotificationBadge( this.fragment.activity, pendingCount );
            UiUtils.setBadgeCount( this.fragment.activity.getApplicationContext(), pendingCount );
            // A failed fetch leaves the adapter and the stack as they were.
            if( response.mSuccess ) {
                List messages = ( List ) response.mResponse;
                // A successful response always carries a list here, because the background step
                // marks a null message list as failed and otherwise supplies an empty one.
                if( messages.size() > 0 ) {
                    NotificationStackAdapter adapter = this.fragment.notificationAdapter;
                    adapter.clear();
                    adapter.addAll( messages );
                    adapter.notifyDataSetChanged();
                    TextView summary = ( TextView ) this.fragment.notificationStackLayout.findViewById( R.id.pending_notifications_summary );
                    summary.setText( this.fragment.getResources().getQuantityString( R.plurals.pending_notifications, pendingCount, new Object[]{ Integer.valueOf( pendingCount ) } ) );
                    // Visibility 0 is View.VISIBLE, so only a stack that isn't already showing is
                    // animated open, over 200 ms.
                    if( this.fragment.notificationStackLayout.getVisibility() != 0 ) {
                        this.fragment.notificationStackLayout.measure( -1, -2 );
                        int measuredHeight = this.fragment.notificationStackLayout.getMeasuredHeight();
                        // Height runs from 0 to the measured height; ShowAnimatorListener makes
                        // the stack visible as the animation starts, and HeightAlphaUpdateListener
                        // applies each frame's height and alpha.
                        ValueAnimator animator = ValueAnimator.ofInt( new int[]{ 0, measuredHeight } ).setDuration( 200L );
                        LinearLayout.LayoutParams layoutParams = ( LinearLayout.LayoutParams ) this.fragment.notificationStackLayout.getLayoutParams();
                        animator.addListener( new ShowAnimatorListener( this ) );
                        animator.addUpdateListener( new HeightAlphaUpdateListener( this, layoutParams, measuredHeight ) );
                        animator.start();
                    }
                } else if( this.fragment.notificationStackLayout.getVisibility() == 0 ) {
                    this.fragment.animateHideNotifications();
                }
            }
        }

        // Released outside the isAdded check, so the lock taken in onPreExecute is freed even when
        // the fragment has been detached.
        this.fragment.fetchLock.unlock();
    }

    /**
     * Returns the message-list response, or, when no messages are pending, a successful response
     * holding an empty list.
     */
    private M2MBoxResponse fetchPendingNotifications() {
        M2MBox box = M2MBoxSingleton.getInstance( this.fragment.activity.getApplicationContext() );
        M2MBoxResponse counterResponse = box.executor( false, new PushMessageCounterCallback( box ) );
        Object result = counterResponse;
        int pendingCount;
        // When the counter call fails, the last stored count is used, so a saved 3 still leads to
        // a message fetch.
        if( counterResponse.mResponse != null && counterResponse.mSuccess ) {
            pendingCount = ( ( Integer ) counterResponse.mResponse ).intValue();
            PreferenceStore.savePushMessageCounter( this.fragment.activity.getApplicationContext(), pendingCount );
        } else {
            pendingCount = PreferenceStore.getPushMessageCounter( this.fragment.activity.getApplicationContext() );
        }

        if( pendingCount > 0 ) {
            result = box.executor( false, new PushHistoryFromIdCallback( box, pendingCount ) );
            M2MBoxResponse historyResponse = ( M2MBoxResponse ) result;
            if( historyResponse.mResponse == null ) {
                historyResponse.mSuccess = false;
            } else {
                Iterator iterator = ( ( List ) historyResponse.mResponse ).iterator();

                while( iterator.hasNext() ) {
                    PushMessage message = ( PushMessage ) iterator.next();

                    try {
                        Hashtable data = message.getData();
                        // Each message's long timestamp is reformatted with the fragment's date
                        // format in that format's time zone and stored under MESSAGE_TIMESTAMP, so
                        // the list shows times in the zone the receiver set.
                        long timestampMillis = Long.parseLong( ( String ) data.get( MessageDataType.MESSAGE_TIMESTAMP_LONG.getValueString() ) );
                        Calendar calendar = Calendar.getInstance( this.fragment.dateFormat.getTimeZone() );
                        calendar.setTimeInMillis( timestampMillis );
                        String formatted = this.fragment.dateFormat.format( calendar.getTime() );
                        data.put( MessageDataType.MESSAGE_TIMESTAMP.getValueString(), formatted );
                    } catch ( Exception e ) {
                        // messages without a parsable timestamp are left unchanged
                        ;
                    }
                }
            }
        } else {
            result = new M2MBoxResponse();
            ( ( M2MBoxResponse ) result ).mSuccess = true;
            ( ( M2MBoxResponse ) result ).mResponse = new ArrayList();
        }

        return ( M2MBoxResponse ) result;
    }

    protected final void onPreExecute() {
        this.fragment.fetchLock.lock();
    }
}
