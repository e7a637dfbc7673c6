package com.zaldevo.ch.mobile.android.widget;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.zaldevo.ch.mobile.android.swipe.SwipeCallbacks;
import com.zaldevo.ch.mobile.android.swipe.SwipeTouchListener;

/**
 * A {@link SwipeCallbacks} implementation that adds a new item to the stack, and calls the
 * item removal callback when a view is swiped.
 */
final class SwipeStackListener implements SwipeCallbacks {

    /**
     * The last child is drawn on top and stands for the adapter item at currentIndex.
     */
    final SwipeStackView stack;

    /**
     * Constructor.
     * 
     * @param stack
     *            the parent {@link SwipeStackView}.
     */
    SwipeStackListener(SwipeStackView stack) {
        this.stack = stack;
    }

    /**
     * Removes the swiped top card, advances currentIndex, tops up the stack from the adapter and
     * animates the remaining cards forward.
     */
    @Override
    public void onSwipedOut(View view, Object obj) {
        // Only react when the top card was swiped
        if (view == stack.getChildAt(stack.getChildCount() - 1)) {
            // Remove View
            stack.removeView(view);

            // Swiped one. New position to populate
            stack.currentIndex++;

            // Add new last
            if (stack.adapter.getCount() - stack.currentIndex >= 3) {
                // Added only when items currentIndex to currentIndex + 2 all exist. Example: with
                // 10 items and currentIndex now 4, 10 - 4 = 6 >= 3, so item 6 goes in at the
                // bottom, behind items 4 and 5.
                int newViewIdx = stack.currentIndex + 3 - 1;
                View newView = stack.adapter.getView(newViewIdx, null, stack);
                // Starts at zero scale so the stack animation below grows it into place.
                newView.setScaleX(0);
                newView.setScaleY(0);
                stack.addView(newView, 0);
            }

            int stackSize = stack.getChildCount();

            // fix last touch listener
            if (stackSize != 0) {
                // Make last card swipeable
                View topCard = stack.getChildAt(stackSize - 1);
                // The new top card gets the swipe listener, bound to the adapter item at
                // currentIndex.
                stack.topTouchListener = new SwipeTouchListener(topCard, stack.adapter.getItem(stack.currentIndex),
                        stack.swipeCallbacks);
                topCard.setOnTouchListener(stack.topTouchListener);

                // Animate entire stack
                for (int i = 0; i < stackSize; i++) {
                    // i counts from the top card, so i = 0 is the last child.
                    View stackElement = stack.getChildAt(stackSize - i - 1);
                    // Each card further back is 2.5% smaller, lower by stackOffset and starts 50
                    // ms later: the third card gets scale 0.95, offset 2 * stackOffset and a delay
                    // of 100 ms.
                    float scale = 1.0f - 0.025f * i;
                    ViewPropertyAnimator animator = stackElement.animate().setDuration(SwipeStackView.animationDuration)
                            .setStartDelay(i * 50).translationY(SwipeStackView.stackOffset * i).scaleX(scale)
                            .scaleY(scale);

                    // Only on the last animation
                    if (i == stackSize - 1) {
                        // The deepest card finishes last, so the callback fires after the whole
                        // stack has settled.
                        animator.setListener(new ItemRemovalAnimatorListener(this, view, obj));
                    }
                }
            } else { // Reached end of the stack, call callback
                // With no cards left there is nothing to animate, so the callback is called at
                // once.
                if (stack.callback != null) {
                    stack.callback.onItemSwiped(obj);
                }
            }
        }
    }

    @Override
    public void onLongPress() {
        stack.performLongClick();
    }

}
