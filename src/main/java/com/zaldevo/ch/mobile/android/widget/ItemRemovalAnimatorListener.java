package com.zaldevo.ch.mobile.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * A {@link AnimatorListenerAdapter} implementation that calls the item removal callback.
 */
final class ItemRemovalAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Reports the swiped item to the stack's callback when the last stack animation ends.
     */
    private SwipeStackListener parent;
    private Object item;

    /**
     * Constructor.
     * 
     * @param parent
     *            the parent {@link SwipeStackListener}.
     * @param view
     *            the selected {@link View}.
     * @param item
     *            the selected {@link Object}.
     */
    ItemRemovalAnimatorListener(SwipeStackListener parent, View view, Object item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Read when the animation ends, so a callback set or cleared during the animation is
        // honoured.
        if (parent.stack.callback != null) {
            parent.stack.callback.onItemSwiped(item);
        }
    }

}
