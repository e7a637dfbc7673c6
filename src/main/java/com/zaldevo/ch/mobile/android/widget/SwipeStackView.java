package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

import com.zaldevo.ch.mobile.android.swipe.SwipeTouchListener;

/**
 * Shows the first items of an adapter as a stack of up to three cards, the first item on top. The
 * top card can be swiped away, or dismissed with dismissTopView; the callback then gets its item.
 * A change of the adapter's data rebuilds the stack from its first item.
 */
public class SwipeStackView extends FrameLayout {
    static long animationDuration = 300L;
    /**
     * How much lower, in pixels, each card sits than the one in front of it.
     */
    static float stackOffset = 0;

    Adapter adapter = null;
    int currentIndex = 0;
    SwipeTouchListener topTouchListener = null;
    SwipeStackListener swipeCallbacks;
    SwipeStackCallback callback = null;
    private SwipeStackDataObserver dataObserver;

    public SwipeStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stackOffset = 8 * context.getResources().getDisplayMetrics().density;
        swipeCallbacks = new SwipeStackListener(this);
        dataObserver = new SwipeStackDataObserver(this);
    }

    public final void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        refresh();
    }

    public final void setOnDismissCallback(SwipeStackCallback callback) {
        this.callback = callback;
    }

    /**
     * Rebuilds the stack from the adapter's first item.
     */
    final void refresh() {
        removeAllViews();
        currentIndex = 0;
        topTouchListener = null;
        if (adapter == null) {
            return;
        }
        int size = Math.min(adapter.getCount(), 3);
        // The deepest card is added first, so the first item is the last child, drawn on top.
        for (int i = size - 1; i >= 0; i--) {
            View card = adapter.getView(i, null, this);
            float scale = 1.0f - 0.025f * i;
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationY(stackOffset * i);
            addView(card);
        }
        if (size > 0) {
            View topCard = getChildAt(getChildCount() - 1);
            topTouchListener = new SwipeTouchListener(topCard, adapter.getItem(0), swipeCallbacks);
            topCard.setOnTouchListener(topTouchListener);
        }
    }

    /**
     * Slides the top card out as a swipe would.
     */
    public final void dismissTopView() {
        if (topTouchListener != null) {
            topTouchListener.slideOut();
        }
    }
}
