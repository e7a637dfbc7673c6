/*
 * Every one of the four action mode calls goes unchanged to the wrapped callback, so its return
 * values decide whether the mode is created, whether its menu is updated and whether a click
 * counts as handled.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Passes the text selection action mode of an AccessoriesEditText on to the callback it was
 * started with.
 */
final class ListenerHolder implements ActionMode.Callback {
    /**
     * Package-visible, so other classes of this package can reach the edit text the mode belongs
     * to.
     */
    final AccessoriesEditText owner;
    private ActionMode.Callback callback;

    ListenerHolder(AccessoriesEditText owner, ActionMode.Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return callback.onCreateActionMode(mode, menu);
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return callback.onPrepareActionMode(mode, menu);
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return callback.onActionItemClicked(mode, item);
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        callback.onDestroyActionMode(mode);
    }
}
