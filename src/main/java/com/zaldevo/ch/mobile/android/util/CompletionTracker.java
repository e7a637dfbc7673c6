package com.zaldevo.ch.mobile.android.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Trivial tracker for a set of completable tasks.
 */

public final class CompletionTracker {
    /**
     * false means tracked but not done. An absent tag is not tracked at all.
     */
    private HashMap<Object, Boolean>  flags = new HashMap<>();

    public CompletionTracker() {
    }

    /**
     * Add the specified task to the list.
     *
     * @param tag any unique object (HINT: use something fast to <code>equals()</code>)
     */
    public final void track(Object tag) {
        // Tracking a tag that is already done resets it to not done.
        this.flags.put(tag, false);
    }

    /**
     * Remove the specified task from the list.
     *
     * @param tag any unique object (HINT: use something fast to <code>equals()</code>)
     */
    public final void untrack(Object tag) {
        this.flags.remove(tag);
    }

    /**
     * Flag the specified task as completed.
     *
     * @param tag any unique object (HINT: use something fast to <code>equals()</code>)
     */
    public final void markDone(Object tag) {
        // Marking an untracked tag adds it as done, so it never blocks allDone.
        this.flags.put(tag, true);
    }

    /**
     * Check if all tasks have been completed.
     *
     * @return true when all tasks are flagged as completed, and also if there are no tasks in the
     * list; false if at least one isn't
     */
    public final boolean allDone() {
        for (Map.Entry<Object, Boolean> entry : this.flags.entrySet()) {
            if (!entry.getValue()) {
                return false;
            }
        }
        return true;
    }
}
