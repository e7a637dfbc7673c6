package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.zaldevo.ch.mobile.android.storage.VideoRecordingDetailsStore;

import java.util.List;

/**
 * Listens to the user wanting to clear their records history.
 */
final class ClearHistoryListener implements DialogInterface.OnClickListener {

    /** Reference to parent fragment. */
    private VideoRecordingListFragment owner;

    /**
     * Sole constructor.
     * @param fragment reference to the invoking fragment.
     */
    ClearHistoryListener(VideoRecordingListFragment fragment) {
        this.owner = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The list is hidden and progress shown before any data is cleared, so the list is not
        // visible while emptied.
        owner.loadingProgress.setVisibility(View.VISIBLE);
        owner.recordsList.setVisibility(View.INVISIBLE);
        owner.updateSearchMenuState(false);
        owner.errorMessageView.setVisibility(View.INVISIBLE);
        owner.unregisterForContextMenu(owner.recordsList);
        // Reset expand/collapse group data.
        VideoRecordingListFragment.expandedGroups.clear();
        owner.expandOnLoad = true;
        owner.restoreExpandedGroups();
        // Clear thumbnails and data right away
        owner.recordsAdapter.clearThumbnails();
        VideoRecordingDetailsStore dbStore = new VideoRecordingDetailsStore(owner.activity
                .getApplicationContext());
        dbStore.deleteRecords(null);
        owner.recordStore.clear();
        // Delete all records on the server
        List allRecordIds = owner.gatewaySnapshot.getAllVideoRecordIds();
        DeleteRecordsTask deleteTask = new DeleteRecordsTask(owner);
        deleteTask.execute(new List[]{allRecordIds});
    }

}
