package com.zaldevo.ch.mobile.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The {@link ViewPager} with enable/disable paging.
 */
public class CustomViewPager extends ViewPager {
    private OnPageChangeListener pageChangeListener;
    private boolean pagingEnabled = true;
    
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        super.addOnPageChangeListener(listener);
        // Only the most recently added listener is kept for the extra page-0 notification. Earlier
        // listeners still get the normal callbacks from the superclass.
        pageChangeListener = listener;
    }

    /**
     * Set the currently selected page. When page 0 is selected while the
     * pager is already on page 0, the last added listener is notified too.
     * 
     * @param item Item index to select
     * @param smoothScroll True to smoothly scroll to the new item, false to
     *            transition immediately
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // This must be read before the superclass call, because after it getCurrentItem() already
        // returns the new item.
        boolean firstPage = getCurrentItem() == 0 && item == 0;
        super.setCurrentItem(item, smoothScroll);

        // Listeners are told only when page 0 is selected again while already on page 0. Other
        // repeats of the same page are not reported.
        if (firstPage && pageChangeListener != null) {
            pageChangeListener.onPageSelected(0);
        }
    }
    
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While paging is disabled, touches are neither handled nor intercepted, so swipes never
        // move the pager.
        return (this.pagingEnabled) ? super.onTouchEvent(event) : false;
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (this.pagingEnabled) ? super.onInterceptTouchEvent(event) : false;
    }

    /**
     * This takes effect with the next touch event. A drag already in progress is not cancelled.
     */
    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
