package com.zaldevo.ch.mobile.android.widget;

/**
 * Swipe callback for a {@link SwipeStackView}.
 */
public interface SwipeStackCallback {

    /**
     * Called after the item is swiped away.
     * 
     * @param item
     *            the swiped {@link Object}.
     */
    void onItemSwiped(Object item);

}
