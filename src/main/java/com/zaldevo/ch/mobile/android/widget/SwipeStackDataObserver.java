package com.zaldevo.ch.mobile.android.widget;

import android.database.DataSetObserver;

/**
 * A {@link DataSetObserver} implementation that refreshes the stack when new data is available.
 */
final class SwipeStackDataObserver extends DataSetObserver {

    private SwipeStackView stack;

    /**
     * Constructor.
     * 
     * @param stack
     *            the parent {@link SwipeStackView}.
     */
    SwipeStackDataObserver(SwipeStackView stack) {
        this.stack = stack;
    }

    /**
     * Any data change rebuilds the stack through refresh; invalidation is not handled and leaves
     * the stack as it is.
     */
    @Override
    public void onChanged() {
        stack.refresh();
    }

}
