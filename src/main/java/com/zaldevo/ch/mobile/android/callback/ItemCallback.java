/*
 * Listener contract for item changes, given previous id and current index, and for removals.
 */
package com.zaldevo.ch.mobile.android.callback;

public interface ItemCallback {

    void onItemChanged(final Long previousItemId, final int currentIndex);

    void onItemRemoved(final Long itemId);

}
