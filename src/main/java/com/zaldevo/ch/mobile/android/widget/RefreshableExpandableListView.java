/*
 * Adds pull-to-refresh: a header added as the list's first row grows as the user drags down while
 * the list is at the top. On release the header either starts a refresh or collapses. All handling
 * runs in dispatchTouchEvent. The state moves from IDLE through HEADER_RELEASING (list at top) to
 * DRAGGING (pulled far enough), then to ATTACHED_TO_LIST once a refresh starts. It is stored as
 * the enum's ordinal, and setState lets outside code assign it directly.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

public class RefreshableExpandableListView extends PinnedExpandableListView {

	private static final int INVALID_POINTER = -1;

	private float lastTouchY;

	private int touchSlop;
	private boolean scrollingEnabled = true;
	private int activePointerId;

	/**
	 * Holds a PullDownState ordinal, never the enum itself.
	 */
	private int state;

	protected RefreshableExpandableListViewHeader header;
	protected TextView lastUpdateText;

	RefreshListener updateListener;

	public RefreshableExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeader();
	}

	public RefreshableExpandableListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initHeader();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// An IndexOutOfBoundsException while drawing is printed, and the rest of that frame's
		// drawing is skipped.
		try {
			super.dispatchDraw(canvas);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The header is passed as parent for layout params only; lastUpdateText is set only by this
	 * overload.
	 */
	public void setContentView(int layoutResourceId) {
		View headerContent = LayoutInflater.from(getContext()).inflate(
				layoutResourceId, header, false);
		header.addView(headerContent);
		lastUpdateText = (TextView) headerContent
				.findViewById(R.id.last_update_text);
	}

	public void setContentView(View headerContent) {
		header.addView(headerContent);
	}

	public void setOnUpdateTask(RefreshListener updateTask) {
		updateListener = updateTask;
	}

	public void setOnHeaderViewChangedListener(ViewStateListener listener) {
		header.viewStateListener = listener;
	}

	private void initHeader() {
		Context context = getContext();
		header = new RefreshableExpandableListViewHeader(context, this);
		// Non-selectable, and it occupies flat position 0 ahead of the groups.
		addHeaderView(header, null, false);
		state = 0;
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean dispatch = true;
		if (isEnabled()) {
			switch (ev.getAction() & MotionEvent.ACTION_MASK) {

			case MotionEvent.ACTION_DOWN:
				// Records the pointer and its y; isAtTop moves the state to HEADER_RELEASING when
				// the list is at the top.
				activePointerId = MotionEventCompat.getPointerId(ev, 0);
				lastTouchY = ev.getY();
				isAtTop();
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				activePointerId = INVALID_POINTER;
				// A ready header notifies the listener's onRefreshCancel before starting the
				// refresh task.
				if (state == PullDownState.DRAGGING.ordinal()) {
					if (header.isReadyToRefresh()) {
						if (updateListener != null) {
							updateListener.onRefreshCancel();
						}
						header.startRefresh(new RefreshExpandableListTask(this));
						state = PullDownState.ATTACHED_TO_LIST.ordinal();
					} else {
						header.collapse();
					}
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN: {
				int pointerIndex = MotionEventCompat.getActionIndex(ev);
				float y = MotionEventCompat.getY(ev, pointerIndex);
				lastTouchY = y;
				activePointerId = MotionEventCompat.getPointerId(ev,
						pointerIndex);
			}
				break;

			case MotionEvent.ACTION_POINTER_UP: {
				int pointerIndex = MotionEventCompat.getActionIndex(ev);
				int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);

				if (pointerId == activePointerId) {
					// When the tracked pointer lifts, tracking moves to the other pointer: index 0
					// switches to 1, any other to 0.
					int newPointerIndex = pointerIndex == 0 ? 1 : 0;
					lastTouchY = MotionEventCompat.getY(ev, newPointerIndex);
					activePointerId = MotionEventCompat.getPointerId(ev,
							newPointerIndex);
				}
			}
				break;

			case MotionEvent.ACTION_MOVE:
				// With scrolling disabled, moves are consumed and never reach the list.
				if (!scrollingEnabled) {
					return true;
				}

				// Pulling down while the list is at the top drags the refresh header.
				if (activePointerId != INVALID_POINTER) {
					final int activePointerIndex = MotionEventCompat
							.findPointerIndex(ev, activePointerId);
					if (state == PullDownState.IDLE.ordinal()) {
						isAtTop();
					}
					if (state == PullDownState.HEADER_RELEASING.ordinal()) {
						float y = MotionEventCompat.getY(ev, activePointerIndex);
						int deltaY = (int) (y - lastTouchY);
						lastTouchY = y;
						// y is the absolute position. For example, with touchSlop 16, lastTouchY
						// 100 and y 110, the delta is 10 > 6, so dragging starts. The list then
						// gets a cancel to end its own touch handling, and this same event
						// continues into the drag block below.
						if (deltaY > 6 && !(Math.abs(y) < touchSlop)) {
							state = PullDownState.DRAGGING.ordinal();
							ev.setAction(MotionEvent.ACTION_CANCEL);
							super.dispatchTouchEvent(ev);
						} else {
							state = PullDownState.IDLE.ordinal();
						}
					}
					if (state == PullDownState.DRAGGING.ordinal()) {
						float y = MotionEventCompat.getY(ev, activePointerIndex);
						int deltaY = (int) (y - lastTouchY);
						lastTouchY = y;
						// The header grows by 5/9 of the finger travel, truncated: 18 px adds 10
						// and 1 px adds 0; negative travel shrinks it.
						int newHeight = header.getHeight() + deltaY * 5 / 9;
						header.setHeaderHeight(newHeight);
						return true;
					}
				}

				break;
			}
			// Still true here, so every event not returned early is passed to the list.
			if (dispatch) {
				dispatch = super.dispatchTouchEvent(ev);
			}
		}

		return dispatch;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setScrollingEnabled(boolean enabled) {
		scrollingEnabled = enabled;
	}

	enum PullDownState {
		IDLE, HEADER_RELEASING, DRAGGING, ATTACHED_TO_LIST
	}

	/**
	 * Returns true when the list is empty, but changes the state only when the first child is at
	 * the top of position 0.
	 */
	private boolean isAtTop() {
		boolean isAtTop = true;
		if (getChildCount() != 0) {
			int firstVisiblePosition = getFirstVisiblePosition();
			View firstChild = getChildAt(0);
			isAtTop = (firstChild.getTop() == 0)
					&& (firstVisiblePosition == 0);
			if (isAtTop) {
				state = PullDownState.HEADER_RELEASING.ordinal();
			}
		}

		return isAtTop;
	}
}
