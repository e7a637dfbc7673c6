/*
 * Runnable that, when run, passes RecordingsExpandableAdapter.countSelected() to the given
 * recordings fragment's updateSelection, with true as the second argument.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.adapter.RecordingsExpandableAdapter;

final class DelayedRefresh implements Runnable {
    private VideoRecordingListFragment viewFragment;

    DelayedRefresh(VideoRecordingListFragment videorecordinglistfragment) {
        viewFragment = videorecordinglistfragment;

    }

    @Override
    public final void run() {
        VideoRecordingListFragment videorecordinglistfragment = viewFragment;
        videorecordinglistfragment.updateSelection(
                RecordingsExpandableAdapter.countSelected(), true);
    }
}
