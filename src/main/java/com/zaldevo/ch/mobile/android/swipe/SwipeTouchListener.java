/*
 * Attaches to a single view and lets the user drag it sideways; on release the view either slides
 * fully off and collapses, or animates back into place. ACTION_DOWN starts a velocity tracker and
 * a long-press timer, ACTION_MOVE decides whether the gesture is a horizontal swipe and moves the
 * view, and ACTION_UP chooses dismissal by drag distance or fling speed. On dismissal,
 * FlingEndListener reports onSwipedOut and starts a height collapse whose helpers read the
 * package-private view, token, callbacks and duration fields. slideOut starts the same sequence
 * without a touch, always toward the left.
 */
package com.zaldevo.ch.mobile.android.swipe;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Timer;

public class SwipeTouchListener implements View.OnTouchListener {

    private static final String TAG = SwipeTouchListener.class.getSimpleName();

    /**
     * Package-private so that the end and resize listeners can reuse the same duration.
     */
    long animationDuration;

    SwipeCallbacks callbacks;

    // Cached ViewConfiguration and system-wide constant values
    private int touchSlop;

    /**
     * Holds the platform minimum multiplied by 16; for example, a scaled minimum of 50 px/s
     * becomes 800 px/s.
     */
    private int minFlingVelocity;

    private int maxFlingVelocity;

    // The view being touched
    View view;

    // optional caller defined token
    Object token;

    /**
     * Starts at 1 so that the first touch reads the real width; any value below 2 is treated as
     * not yet measured.
     */
    private int viewWidth = 1;

    // The X value of the touch when the user first pressed down
    private float downX;

    // The Y value of the touch when the user first pressed down
    private float downY;

    // The X delta of the touch on the last swiping move
    private float lastDeltaX;

    // Whether we're currently swiping this view
    private boolean swiping;

    // The swipe offset value
    private int swipeOffset;

    // The velocity tracker tracking any fling velocity this view is undergoing
    private VelocityTracker velocityTracker;

    /**
     * A new Timer is created on every ACTION_DOWN, because a cancelled Timer cannot schedule
     * again.
     */
    private Timer longPressTimer;

    /**
     * Sets up the {@link SwipeTouchListener} for swiping out the given view.
     *
     * @param view     the {@link View}
     * @param token    caller defined param
     * @param callback the {@link SwipeCallbacks} to notify of activity
     */
    public SwipeTouchListener(final View view, final Object token, final SwipeCallbacks callback) {
        final ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        this.touchSlop = vc.getScaledTouchSlop();
        this.minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        this.maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        // The system's short animation time is used for snap-back, slide-out and collapse alike.
        this.animationDuration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.view = view;
        this.token = token;
        this.callbacks = callback;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Offset because the view is translated during swipe
        motionEvent.offsetLocation(lastDeltaX, 0);

        // This stays unmeasured while the view's width is still 0, so it is re-read on each event
        // until layout has run.
        if (viewWidth < 2) {
            viewWidth = this.view.getWidth();
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                longPressTimer = new Timer();

                // Unless a move or release cancels it first, onLongPress fires after the platform
                // long-press timeout.
                longPressTimer.schedule(new LongPressTask(this), ViewConfiguration.getLongPressTimeout()); // start long press timer

                downX = motionEvent.getRawX();
                this.downY = motionEvent.getRawY();

                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(motionEvent);

                // Returning true claims the gesture, so the MOVE, UP and CANCEL events that follow
                // reach this listener.
                return true;
            }

            case MotionEvent.ACTION_CANCEL: {
                // A null tracker means no ACTION_DOWN was seen, so there is nothing to undo.
                if (velocityTracker == null) {
                    return false;
                }

                // Cancel
                this.view.animate()
                        .translationX(0.0F)
                        .alpha(1.0F)
                        .setDuration(animationDuration)
                        .setListener(null);

                velocityTracker.recycle();
                velocityTracker = null;
                // lastDeltaX is cleared so that the next gesture's events are not shifted by this
                // drag.
                lastDeltaX = 0.0F;
                downX = 0.0F;
                this.downY = 0.0F;
                swiping = false;

                break;
            }

            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    return false;
                }

                float deltaX = motionEvent.getRawX() - downX;
                velocityTracker.addMovement(motionEvent);
                // The unit of 1000 gives velocities in pixels per second, the same unit as the
                // fling limits.
                velocityTracker.computeCurrentVelocity(1000);

                final float velocityX = velocityTracker.getXVelocity();
                final float absoluteVelocityX = Math.abs(velocityX);
                final float absoluteVelocityY = Math.abs(velocityTracker.getYVelocity());

                boolean dismiss = false;
                boolean dismissRight = false;

                // With viewWidth 400, a swiping drag beyond 200 pixels in either direction
                // dismisses, whatever the speed.
                if (Math.abs(deltaX) > viewWidth / 2 && swiping) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else {
                    // For a fling, the horizontal speed must be within the limits and greater than
                    // the vertical speed, and the gesture must already be a swipe.
                    if (minFlingVelocity <= absoluteVelocityX && absoluteVelocityX <= maxFlingVelocity
                            && absoluteVelocityY < absoluteVelocityX && absoluteVelocityY < absoluteVelocityX
                            && swiping) {
                        // dismiss only if flinging in the same direction as dragging
                        dismiss = velocityX < 0 == deltaX < 0;
                        // For example, a drag of -30 with a velocity of +900 has mismatched signs,
                        // so dismiss stays false even though a direction is computed.
                        dismissRight = velocityTracker.getXVelocity() > 0;
                    }
                }

                // Moving the view a full width off and fading it out ends in FlingEndListener,
                // which collapses the view.
                if (dismiss) {
                    view.animate()
                            .translationX(dismissRight ? viewWidth : -viewWidth)
                            .alpha(0.0F)
                            .setDuration(animationDuration)
                            .setListener(new FlingEndListener(this));
                } else if (swiping) {
                    // cancel
                    this.view.animate()
                            .translationX(0.0F)
                            .alpha(1.0F)
                            .setDuration(animationDuration)
                            .setListener(null);
                }

                // The tracker is recycled so that it can return to the platform pool.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }

                // Clears the gesture state so that the next ACTION_DOWN starts fresh.
                velocityTracker = null;
                lastDeltaX = 0.0F;
                downX = 0.0F;
                this.downY = 0.0F;
                swiping = false;

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Without an ACTION_DOWN there is no start point, so the event is ignored.
                if (velocityTracker == null) {
                    return false;
                }

                velocityTracker.addMovement(motionEvent);

                final float deltaX = motionEvent.getRawX() - this.downX;
                final float deltaY = motionEvent.getRawY() - this.downY;

                // The move must exceed the touch slop horizontally and stay under half that
                // distance vertically; with a slop of 16, dx 20 and dy 8 qualify, while dy 12 does
                // not.
                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2.0F) {
                    swiping = true;
                    // The slop is subtracted from the translation so that the view does not jump;
                    // dx 20 with an offset of 16 moves it only 4 pixels.
                    swipeOffset = deltaX > 0 ? touchSlop : -touchSlop;
                    // This stops a scrolling parent from taking over the gesture once the
                    // horizontal swipe is recognised.
                    view.getParent().requestDisallowInterceptTouchEvent(true);

                    // Cancel the view's touch (un-highlighting it)
                    final MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);

                    // The pointer index is kept in the action bits so that the cancel matches the
                    // pointer that moved.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL
                            | (motionEvent.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));

                    // The view gets a cancel so that its pressed state and click handling are
                    // dropped.
                    view.onTouchEvent(cancelEvent);

                    cancelEvent.recycle();

                    longPressTimer.cancel(); // cancel long press
                } else {
                    // Before a swipe is recognised, vertical movement beyond the slop also cancels
                    // the pending long press.
                    if (Math.abs(deltaY) > touchSlop) {
                        longPressTimer.cancel(); // cancel long press on y delta
                    }
                }

                // Once set, swiping stays true for the rest of the gesture, so later moves keep
                // translating the view even if the thresholds are no longer met.
                if (swiping) {
                    // Saved so that the next event's coordinates are shifted by the view's current
                    // translation.
                    lastDeltaX = deltaX;
                    this.view.setTranslationX(deltaX - swipeOffset);
                    return true;
                }

                return false;
            }
        }

        // This is reached after UP, CANCEL and any other unhandled action, so a long press never
        // fires after the finger lifts.
        longPressTimer.cancel();

        return false;
    }

    /**
     * Slides the view to the left without a touch. Its width is read directly instead of through
     * the cached viewWidth, and SlideOutEndListener handles the collapse afterwards.
     */
    public final void slideOut() {
        final int width = view.getWidth();

        view.animate()
                .translationX(-width)
                .alpha(0.0f)
                .setDuration(animationDuration)
                .setListener(new SlideOutEndListener(this));
    }
}
