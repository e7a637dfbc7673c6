package com.zaldevo.ch.mobile.android.swipe;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link View.OnTouchListener} that makes the list items in a {@link ListView}
 * dismissable.
 * <p>
 * Dismissal is triggered if the user makes a "swipe" motion, that is, moves their
 * finger quickly along the X axis of the view, or if they simply drag the list item
 * more than halfway across the view before releasing.
 * </p>
 * <p>
 * After each item is dismissed, {@link DismissCallbacks#onDismissed} is called
 * to notify the callback.
 * </p>
 */
public final class SwipeDismissTouchListener implements View.OnTouchListener {

    // Cached ViewConfiguration and system-wide constant values
    private int touchSlop;

    private int minFlingVelocity;

    private int maxFlingVelocity;

    /**
     * Package-private so the dismiss animator listeners can read it.
     */
    long animationDuration;

    // The ListView for which to allow dismiss actions
    ListView listView;

    // The callback to be invoked when dismiss actions are undertaken
    DismissCallbacks callbacks;

    /**
     * Starts below 2 so the first touch reads the real width; it stays below 2 until the list has
     * been laid out.
     */
    private int viewWidth = 1;

    // Transient properties
    List pendingDismisses = new ArrayList();

    /**
     * Counts running fly-out animations; the queued dismisses are reported only when it drops back
     * to 0.
     */
    int pendingAnimations = 0;

    // The position of the view that is currently being touched
    // If the view is not being touched, this must be ListView.INVALID_POSITION
    int downPosition;

    // The view currently being touched, or null if none
    private View downView;

    // The X value of the touch when the user first pressed down
    private float downX;

    // The Y value of the touch when the user first pressed down
    private float downY;

    // Whether we're currently swiping this view
    private boolean swiping;

    // The VelocityTracker tracking any fling velocity this view is undergoing
    private VelocityTracker velocityTracker;

    // Whether this view is paused
    private boolean paused;

    // The swipe offset value
    private int swipeOffset;

    /**
     * Sets up the {@link SwipeDismissTouchListener} for dismissal of items
     * from the {@link ListView}.
     *
     * @param listView the {@link ListView}
     * @param callback the {@link DismissCallbacks} to notify of dismissals
     */
    public SwipeDismissTouchListener(final ListView listView, final DismissCallbacks callback) {
        final ViewConfiguration vc = ViewConfiguration.get(listView.getContext());
        this.touchSlop = vc.getScaledTouchSlop();
        // The system minimum fling speed is multiplied by 16, so only fast flings dismiss, e.g. 50
        // px/s becomes 800 px/s. Slower releases must drag past half the width.
        this.minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        this.maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        this.animationDuration = listView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.listView = listView;
        this.callbacks = callback;
    }

    /**
     * Enables or disables (pauses or resumes) watching for swipe-to-dismiss gestures.
     *
     * @param enabled Whether or not to watch for gestures.
     */
    public final void setSwipeEnabled(final boolean enabled) {
        // Pausing also stops MOVE handling, so a swipe in progress stops following the finger.
        this.paused = !enabled;
    }

    /**
     * Returns an {@link AbsListView.OnScrollListener} to be added to the {@link
     * ListView} using {@link ListView#setOnScrollListener(AbsListView.OnScrollListener)}.
     * If a scroll listener is already assigned, the caller should still pass scroll changes through
     * to this listener. This will ensure that this {@link SwipeDismissTouchListener} is
     * paused during list view scrolling.</p>
     *
     * @see SwipeDismissTouchListener
     */
    public final AbsListView.OnScrollListener createScrollListener() {
        // Turns swiping off while the list is being dragged to scroll, so the two gestures do not
        // compete.
        return new PauseOnScrollListener(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // The width is 0 before layout, so it is read again on each touch until it is at least 2.
        if (viewWidth < 2) {
            viewWidth = listView.getWidth();
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // No tracker is created, so the MOVE and UP events of this gesture are ignored as
                // well.
                if (this.paused) {
                    return false;
                }

                // Find the child view that was touched (perform a hit test)
                final Rect rect = new Rect();
                final int childCount = listView.getChildCount();
                final int[] listViewCoordinates = new int[2];

                listView.getLocationOnScreen(listViewCoordinates);

                // Raw screen coordinates minus the list's screen position give list-local values,
                // which match the children's hit rects.
                final int x = (int) motionEvent.getRawX() - listViewCoordinates[0];
                final int y = (int) motionEvent.getRawY() - listViewCoordinates[1];

                for (int i = 0; i < childCount; i++) {
                    final View child = listView.getChildAt(i);
                    child.getHitRect(rect);

                    if (rect.contains(x, y)) {
                        this.downView = child;
                        break;
                    }
                }

                if (this.downView != null) {
                    this.downX = motionEvent.getRawX();
                    this.downY = motionEvent.getRawY();
                    this.downPosition = listView.getPositionForView(this.downView);

                    // If dismissing is not allowed, no tracker is made and the whole gesture
                    // passes through untouched.
                    if (this.callbacks.canDismiss()) {
                        this.velocityTracker = VelocityTracker.obtain();
                        this.velocityTracker.addMovement(motionEvent);
                    } else {
                        this.downView = null;
                    }
                }

                // Returns false so the ListView still gets the down event for clicks and
                // scrolling.
                return false;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (this.velocityTracker == null) {
                    break;
                }

                // Only a row that has actually moved needs animating back.
                if (this.downView != null && this.swiping) {
                    // Cancel
                    this.downView.animate()
                            .translationX(0.0F)
                            .alpha(1.0F)
                            .setDuration(this.animationDuration)
                            .setListener(null);
                }

                // A recycled tracker must not be used again, hence the null that follows.
                this.velocityTracker.recycle();
                this.velocityTracker = null;
                this.downX = 0.0F;
                this.downY = 0.0F;
                this.downView = null;
                this.downPosition = ListView.INVALID_POSITION;
                this.swiping = false;

                break;
            }

            case MotionEvent.ACTION_UP: {
                if (this.velocityTracker == null) {
                    break;
                }

                float deltaX = motionEvent.getRawX() - this.downX;
                this.velocityTracker.addMovement(motionEvent);
                // The unit 1000 gives velocities in pixels per second.
                this.velocityTracker.computeCurrentVelocity(1000);

                final float velocityX = this.velocityTracker.getXVelocity();
                final float absoluteVelocityX = Math.abs(velocityX);
                final float absoluteVelocityY = Math.abs(velocityTracker.getYVelocity());

                boolean dismiss = false;
                boolean dismissRight = false;

                // A drag past half the width dismisses at any speed, e.g. a 1080 px row needs more
                // than 540 px. The half uses integer division.
                if (Math.abs(deltaX) > viewWidth / 2 && swiping) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (this.minFlingVelocity <= absoluteVelocityX && absoluteVelocityX <= this.maxFlingVelocity
                        && absoluteVelocityY < absoluteVelocityX && this.swiping) {
                    // dismiss only if flinging in the same direction as dragging
                    dismiss = velocityX < 0 == deltaX < 0;

                    // The direction comes from the fling velocity, not from the drag distance.
                    dismissRight = this.velocityTracker.getXVelocity() > 0;
                }

                if (dismiss && this.downPosition != ListView.INVALID_POSITION) {
                    // dismiss
                    final View downView = this.downView; // downView gets null'd before animation ends
                    // The position is copied for the same reason: the field is reset below.
                    final int downPosition = this.downPosition;

                    // Each fly-out raises the count; DismissEndListener lowers it, so overlapping
                    // swipes are reported together.
                    ++this.pendingAnimations;

                    // Slides the row a full width toward the swipe and fades it out.
                    // DismissAnimatorListener then collapses it.
                    this.downView.animate()
                            .translationX(dismissRight ? this.viewWidth : -this.viewWidth)
                            .alpha(0.0F)
                            .setDuration(this.animationDuration)
                            .setListener(new DismissAnimatorListener(this, downView, downPosition));
                } else {
                    // cancel
                    this.downView.animate()
                            .translationX(0.0F)
                            .alpha(1.0F)
                            .setDuration(this.animationDuration)
                            .setListener(null);
                }

                this.velocityTracker.recycle();
                this.velocityTracker = null;
                this.downX = 0.0F;
                this.downY = 0.0F;
                this.downView = null;
                this.downPosition = ListView.INVALID_POSITION;
                this.swiping = false;

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null || paused) {
                    break;
                }

                velocityTracker.addMovement(motionEvent);

                final float deltaX = motionEvent.getRawX() - this.downX;
                final float deltaY = motionEvent.getRawY() - this.downY;

                // The move must pass the touch slop and be more than twice as horizontal as
                // vertical, e.g. deltaX 40 allows |deltaY| below 20.
                if (Math.abs(deltaX) > this.touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2.0F) {
                    this.swiping = true;
                    // Subtracting the slop later makes the row start moving from 0 instead of
                    // jumping by the slop.
                    this.swipeOffset = deltaX > 0 ? this.touchSlop : -this.touchSlop;
                    // Stops the list from taking over the gesture as a vertical scroll.
                    listView.requestDisallowInterceptTouchEvent(true);

                    // Cancel ListView's touch (un-highlighting the item)
                    final MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);

                    // Keeps the pointer index bits of the original action.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL
                            | (motionEvent.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));

                    // Sent straight to the list so it drops the pressed state of the row.
                    listView.onTouchEvent(cancelEvent);

                    // The copy came from obtain and must be recycled.
                    cancelEvent.recycle();
                }

                if (this.swiping) {
                    downView.setTranslationX(deltaX - swipeOffset);
                    // Consuming the move keeps the list from also scrolling.
                    return true;
                }

                break;
            }
        }

        return false;
    }
}
