package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

/**
 * The pull-to-refresh row above a RefreshableExpandableListView. Its height follows the pull; its
 * one child, the refresh content, is aligned to its bottom. Pulled to the child's full height it
 * is ready to refresh; it then holds that height while the refresh runs and closes again after.
 */
public class RefreshableExpandableListViewHeader extends ViewGroup {
    static final Interpolator interpolator = new CubicEaseOutInterpolator();

    /**
     * The list, told its new pull state once an animation of the header ends.
     */
    final RefreshableExpandableListView list;
    ViewStateListener viewStateListener = null;
    /**
     * The list state, as a PullDownState ordinal, reached at the end of the animation, -1 for
     * none.
     */
    int targetState = -1;
    int startHeight;
    int heightDelta;
    Runnable refreshTask = null;

    private int headerHeight = 0;
    private boolean readyToRefresh = false;

    public RefreshableExpandableListViewHeader(Context context, RefreshableExpandableListView list) {
        super(context);
        this.list = list;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        if (content != null) {
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), headerHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContent();
        if (content != null) {
            int height = getMeasuredHeight();
            content.layout(0, height - content.getMeasuredHeight(), content.getMeasuredWidth(), height);
        }
    }

    /**
     * Sets the height, never below 0; crossing the content's height tells the listener whether a
     * release would refresh now.
     */
    public final void setHeaderHeight(int height) {
        headerHeight = Math.max(height, 0);
        View content = getContent();
        boolean ready = content != null && content.getMeasuredHeight() > 0 && headerHeight >= content.getMeasuredHeight();
        if (ready != readyToRefresh) {
            readyToRefresh = ready;
            if (viewStateListener != null && targetState == -1) {
                viewStateListener.onViewStateChanged(content, ready);
            }
        }
        requestLayout();
    }

    public final boolean isReadyToRefresh() {
        return readyToRefresh;
    }

    /**
     * Settles at the content's height, then runs the task on its own thread.
     */
    public final void startRefresh(Runnable task) {
        View content = getContent();
        refreshTask = task;
        animateTo(content != null ? content.getMeasuredHeight() : 0, RefreshableExpandableListView.PullDownState.ATTACHED_TO_LIST.ordinal());
    }

    /**
     * Closes the header; the list can then be pulled again.
     */
    public final void collapse() {
        animateTo(0, RefreshableExpandableListView.PullDownState.IDLE.ordinal());
    }

    private void animateTo(int height, int state) {
        startHeight = headerHeight;
        heightDelta = startHeight - height;
        targetState = state;
        new ExpandableHeaderAnimationTimer(this, 300L).startAnimation();
    }

    /**
     * Called once the list has reached targetState: the listener hears that a refresh runs or is
     * over.
     */
    final void onTargetStateReached() {
        if (viewStateListener != null && getContent() != null) {
            if (targetState == RefreshableExpandableListView.PullDownState.ATTACHED_TO_LIST.ordinal()) {
                viewStateListener.onViewActivated(getContent());
            } else {
                viewStateListener.onViewDeactivated(getContent());
            }
        }
        targetState = -1;
    }

    final void clearRefreshTask() {
        refreshTask = null;
    }
}
