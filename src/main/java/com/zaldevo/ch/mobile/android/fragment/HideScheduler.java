/*
 * Schedules or cancels a delayed message 4 on the owning fragment's handler4.
 */
package com.zaldevo.ch.mobile.android.fragment;

public class HideScheduler {

    private PanelClickListener host;

    public void cancelHide(){
        host.owner.handler4.removeMessages(4);
    }

    public void scheduleHide(){
        // Removing first makes repeated calls restart the 5-second delay rather than queue several
        // messages.
        host.owner.handler4.removeMessages(4);
        host.owner.handler4.sendEmptyMessageDelayed(4, 5000L);
    }

    HideScheduler(final PanelClickListener listener){
        this.host = listener;
    }
}
