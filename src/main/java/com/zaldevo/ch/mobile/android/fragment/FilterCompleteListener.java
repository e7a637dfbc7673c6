package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.Filter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Listens to a complete filter operation.
 */
final class FilterCompleteListener implements Filter.FilterListener {

    /** Weak reference to the invoking fragment. */
    private final WeakReference fragmentRef;

    /**
     * Sole constructor.
     * @param fragment reference to the invoking fragment.
     */
    FilterCompleteListener(VideoRecordingListFragment fragment) {
        // Weak reference so a pending filter does not keep a destroyed fragment alive.
        fragmentRef = new WeakReference(fragment);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onFilterComplete(int count) {
        // Make sure that the fragment has not been destroyed before this call returned
        VideoRecordingListFragment owner = (VideoRecordingListFragment) fragmentRef.get();
        if (owner != null && owner.isAdded()) {
            // Update expand/collapse state
            owner.expandOnLoad |= (count != 0 && owner.errorMessageView.getVisibility() == 
                View.VISIBLE);
            // Replace instantaneously the grouping information
            owner.updateFilterOptions(owner.gatewaySnapshot.getVideoRecords());
            owner.updatePanelHighlight();
            // Defaults to the no-match text; replaced with noDataText below when the snapshot
            // holds no records at all.
            owner.errorMessageView.setText(owner.noFilterDataText);
            owner.loadingProgress.setVisibility(View.INVISIBLE);
            List filteredRecords = owner.gatewaySnapshot.getVideoRecords();
            boolean hasRecords = filteredRecords != null && !filteredRecords.isEmpty();
            if (hasRecords) {
                // Post a delayed message 104 to the handler
                owner.handler.removeMessages(104);
                owner.handler.sendMessageDelayed(owner.handler.obtainMessage(104, 
                    0, 0), 200L);
            } else {
                owner.updateSearchMenuState(false);
                owner.errorMessageView.setText(owner.noDataText);
            }
            // count is the filtered result size; zero hides the list even when the snapshot has
            // records.
            if (count == 0) {
                owner.errorMessageView.setVisibility(View.VISIBLE);
                owner.recordsList.setVisibility(View.GONE);
            } else {
                owner.errorMessageView.setVisibility(View.GONE);
                if (owner.isTablet) {
                    // On tablets the list is shown through handler message 12 instead of directly.
                    owner.handler.sendEmptyMessage(12);
                } else {
                    owner.recordsList.setVisibility(View.VISIBLE);
                }
            }
            owner.restoreExpandedGroups();
        }
    }

}
