package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;

/**
 * A panel that slides in from the right edge: a handle (child panelHandle, which may hold a
 * handle_icon) and the content (child panelContent), which is gone while the panel is closed.
 * Tapping the handle opens or closes it; dragging and flinging the handle move it, and on release
 * it settles open or closed, whichever is nearer or the fling points to.
 */
public class PanelView extends LinearLayout {

    Context context;
    PanelState state = PanelState.IDLE;
    /**
     * 0 top, 1 bottom, 2 left, 3 right: the edge the panel comes from.
     */
    int direction = 3;
    /**
     * 1 for a panel moving vertically, 0 horizontally.
     */
    int orientation = 0;
    /**
     * Whether the settle in progress closes the panel.
     */
    boolean flipped;
    /**
     * Whether the panel was open when the move began.
     */
    boolean invertedDefault;
    float velocity;
    float previousVelocity;
    boolean dragDirectionFlag;
    int width;
    int height;
    float offsetX;
    float offsetY;
    boolean animateFling = true;
    int baseDuration = 750;
    Interpolator interpolator = null;
    View contentView;
    View inactiveView = null;
    boolean bringToFrontOnTouch = false;
    PanelGestureListener gestureListener;
    GestureDetector gestureDetector;
    Runnable settleRunnable;
    PanelTouchCallback touchCallback = null;

    private View handle;
    private boolean settling = false;
    private int screenWidth = 0;

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        gestureListener = new PanelGestureListener(this, (byte) 0);
        gestureDetector = new GestureDetector(context, gestureListener);
        settleRunnable = new PanelAnimationRunnable(this, (byte) 0);
    }

    static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        handle = findViewById(R.id.panelHandle);
        contentView = findViewById(R.id.panelContent);
        if (handle != null) {
            handle.setOnTouchListener(new PanelDragTouchListener(this, (byte) 0));
            handle.setOnClickListener(new PanelClickListener(this, (byte) 0));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The open panel, handle included, never gets wider than the screen.
        if (screenWidth > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView != null && contentView.getVisibility() != GONE) {
            width = contentView.getWidth();
            height = contentView.getHeight();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (state == PanelState.SETTLING || state == PanelState.DRAGGING || state == PanelState.FLINGING) {
            canvas.translate(offsetX, offsetY);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Gets a panel at rest ready to move: a closed panel's content is shown, still pushed out by
     * its width. Returns false, and changes nothing, for a panel that is not at rest.
     */
    final boolean cancelAnimation() {
        if (state != PanelState.IDLE || contentView == null) {
            return false;
        }
        state = PanelState.SETTLING;
        invertedDefault = contentView.getVisibility() == VISIBLE;
        flipped = invertedDefault;
        if (!invertedDefault) {
            contentView.setVisibility(VISIBLE);
            if (width == 0) {
                int maxWidth = screenWidth > 0 ? screenWidth : getResources().getDisplayMetrics().widthPixels;
                contentView.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
                width = contentView.getMeasuredWidth();
                height = contentView.getMeasuredHeight();
            }
            offsetX = direction == 2 ? -width : width;
        }
        return true;
    }

    /**
     * The settle animations of the panel end in onAnimationEnd; animations started on a disabled
     * panel, such as showing or hiding it, do not.
     */
    @Override
    public void startAnimation(Animation animation) {
        settling = state != PanelState.DISABLED;
        super.startAnimation(animation);
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        if (settling) {
            settling = false;
            state = state == PanelState.DISABLED ? PanelState.DISABLED : PanelState.IDLE;
            if (flipped) {
                contentView.setVisibility(GONE);
            }
            onSettled();
        }
    }

    /**
     * Called once the panel rests open or closed.
     */
    final void onSettled() {
        previousVelocity = velocity;
        if (flipped && inactiveView != null) {
            AppHelper.clearTint(inactiveView);
        }
    }

    /**
     * OPEN or CLOSED for a panel at rest, else the state of the move in progress.
     */
    public final PanelState getState() {
        if (state != PanelState.IDLE) {
            return state;
        }
        return isOpen() ? PanelState.OPEN : PanelState.CLOSED;
    }

    public final boolean isOpen() {
        return contentView != null && contentView.getVisibility() == VISIBLE;
    }

    /**
     * Opens a closed panel and closes an open one, sliding if animate is set.
     */
    public final void toggle(boolean animate) {
        if (!cancelAnimation()) {
            return;
        }
        if (animate) {
            post(settleRunnable);
        } else {
            state = PanelState.IDLE;
            offsetX = offsetY = 0.0F;
            flipped = invertedDefault;
            if (flipped) {
                contentView.setVisibility(GONE);
            }
            onSettled();
        }
    }

    public final void close(boolean animate) {
        if (isOpen()) {
            toggle(animate);
        }
    }

    /**
     * Drops any move in progress and lets the panel rest as it is.
     */
    public final void reset() {
        removeCallbacks(settleRunnable);
        if (settling) {
            settling = false;
            clearAnimation();
        }
        offsetX = offsetY = 0.0F;
        if (state != PanelState.DISABLED) {
            state = PanelState.IDLE;
        }
        invalidate();
    }

    /**
     * A disabled panel ignores touches on its handle.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        state = !enabled ? PanelState.DISABLED : state == PanelState.DISABLED ? PanelState.IDLE : state;
    }

    public final void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        requestLayout();
    }

    /**
     * Colours the handle icon, to show that a filter set in the panel is active.
     */
    public final void setHighlighted(boolean highlighted, int color) {
        View icon = findViewById(R.id.handle_icon);
        if (icon instanceof ImageView) {
            if (highlighted) {
                ((ImageView) icon).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            } else {
                ((ImageView) icon).clearColorFilter();
            }
        }
    }

    public final void setOnPanelListener(PanelTouchCallback callback) {
        this.touchCallback = callback;
    }
}
