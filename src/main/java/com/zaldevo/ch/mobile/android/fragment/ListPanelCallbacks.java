package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.widget.RefreshListener;

/**
 * The Class ListPanelCallbacks.
 */
final class ListPanelCallbacks implements RefreshListener {

    /** The fragment ListPanelCallbacks. */
    private HistoryFragment fragment;

    /**
     * Constructs a new ListPanelCallbacks with the specified fragment.
     * 
     * @param historyFragment
     *            the specified fragment.
     */
    ListPanelCallbacks(final HistoryFragment historyFragment) {
        super();
        this.fragment = historyFragment;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.zaldevo.ch.mobile.android.widget.RefreshListener#onRefreshStart()
     */
    @Override
    public void onRefreshStart() {
        // Both retrieve calls run while updateLock is held, so they don't interleave with other
        // code that holds the same lock.
        fragment.updateLock.lock();
        fragment.loadHistory(true, null, true);
        fragment.loadPushHistory(null);
        fragment.updateLock.unlock();

    }

    /**
     * {@inheritDoc}
     * 
     * @see com.zaldevo.ch.mobile.android.widget.RefreshListener#onRefreshEnd()
     */
    @Override
    public void onRefreshEnd() {
        // updateFilterHighlight runs only while the fragment is attached, since the refresh can end
        // after it has been detached.
        if (fragment.isAdded()) {
            fragment.updateFilterHighlight();
        }
        // The context menu is registered again only when no action mode is active.
        if (fragment.actionMode == null) {
            fragment.registerForContextMenu(fragment.historyList);
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.zaldevo.ch.mobile.android.widget.RefreshListener#onRefreshCancel()
     */
    @Override
    public void onRefreshCancel() {
        // On cancel, the context menu is removed and pending notifications are loaded through
        // PendingNotificationsTask.
        fragment.unregisterForContextMenu(fragment.historyList);
        new PendingNotificationsTask(fragment, (byte) 0).execute();
    }
}
