package com.zaldevo.ch.mobile.android.swipe;

public interface ItemActionCallback {

    void onItemSwiped(final Long itemId);
    /**
     * Like onItemSwiped, but also passes an action string with the id.
     */
    void onItemSwipedWith(final String action, final Long itemId);

    void onItemDismissed(final Long itemId);
}
