package com.zaldevo.ch.mobile.android.swipe;

/**
 * The callback interface used by {@link SwipeDismissTouchListener} to inform its client
 * about a successful dismissal of one or more list item positions.
 */
public interface DismissCallbacks {

    /**
     * Called to determine whether items can currently be dismissed.
     */
    boolean canDismiss();

    /**
     * Called once the user dismisses the item views at the given positions.
     */
    void onDismissed(final int[] indexes);
}
