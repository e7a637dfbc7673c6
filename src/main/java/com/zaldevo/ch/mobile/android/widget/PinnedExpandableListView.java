/*
 * Expandable list that keeps an external header showing the group of the topmost visible row, and
 * slides it up as the next group's row approaches. The adapter must be a BaseGroupedAdapter, which
 * binds the header content. updatePinnedHeader must be called with the first visible flat position
 * and does nothing until setPinnedHeaderView supplies a header.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.zaldevo.ch.mobile.android.adapter.BaseGroupedAdapter;

public class PinnedExpandableListView extends ExpandableListView {

	@SuppressWarnings("unused")
	private static final String TAG = PinnedExpandableListView.class.getSimpleName();

	private BaseGroupedAdapter pinnedAdapter;

	private View pinnedHeader;
	private boolean headerVisible;

	public PinnedExpandableListView(Context context) {
		super(context);
	}

	public PinnedExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedExpandableListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		// Any adapter of another type throws ClassCastException here.
		pinnedAdapter = (BaseGroupedAdapter) adapter;
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Only hiding is forwarded; showing the header again is left to updatePinnedHeader.
		if (pinnedHeader != null && visibility != View.VISIBLE) {
			pinnedHeader.setVisibility(visibility);
		}
	}

	public void setPinnedHeaderView(View view) {
		pinnedHeader = view;
		if (pinnedHeader != null) {
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	public final void updatePinnedHeader(int firstVisibleItem) {
		if (pinnedHeader != null) {
			// The packed group is clamped to 0 when it is -1. nextGroup is the flat position of
			// the following group's row, or -1 when there is none.
			long flatPos = getExpandableListPosition(firstVisibleItem);
			int groupPosition = Math.max(
					getPackedPositionGroup(flatPos), 0);
			int nextGroup = getFlatListPosition(getPackedPositionForGroup(groupPosition + 1));
			int firstChildBot = -1;
			View childView = getChildAt(0);
			if (childView != null) {
				childView.getTop();
				firstChildBot = childView.getBottom();
			}
			int pinnedHeaderHeight = pinnedHeader.getHeight();
			// 0: no pinned header, 1: header pinned at top, 2: header pushed up by the next group
			int headerSnapState = 0;

			if (getVisibility() != View.VISIBLE) {
				headerSnapState = 0;
			} else if (pinnedAdapter.getGroupCount() != 0) {
				boolean firstIsRefreshHeader = false;
				if (getChildCount() != 0) {
					View child = getChildAt(0);
					if (child != null) {
						// While the pull-to-refresh header is the first child, no header is
						// pinned.
						firstIsRefreshHeader = child instanceof RefreshableExpandableListViewHeader;
					}
				}
				if (!firstIsRefreshHeader) {
					if (firstVisibleItem < 0) {
						headerSnapState = 0;
					} else {
						headerSnapState = 1;
						// Pushing starts when the next group's row is one position after the first
						// visible item, or two positions after it while the first child's bottom
						// is above the header's height.
						if ((nextGroup != -1)
								&& (((firstVisibleItem == nextGroup - 1) || ((firstChildBot != -1)
										&& (firstChildBot < pinnedHeaderHeight) && (firstVisibleItem + 1 == nextGroup - 1))))) {
							headerSnapState = 2;
						}
					}
				} else {
					headerSnapState = 0;
				}
			}

			switch (headerSnapState) {
			case 0:
				if (pinnedHeader.getY() != 0.0F) {
					pinnedHeader.setY(0.0F);
				}
				headerVisible = false;
				break;
			case 1:
				if (pinnedHeader.getY() != 0.0F) {
					pinnedHeader.setY(0.0F);
				}
				pinnedAdapter.bindPinnedHeader(pinnedHeader, groupPosition);
				headerVisible = true;
				break;
			case 2:
				View nextChild = getChildAt(1);
				// With no children the header stays at 0 and visible.
				if ((childView == null) && (nextChild == null)) {
					if (pinnedHeader.getY() != 0.0F) {
						pinnedHeader.setY(0.0F);
					}
					headerVisible = true;
				} else {
					int headerYOffset = 0;
					if (firstVisibleItem == nextGroup - 1) {
						if (firstChildBot < pinnedHeaderHeight) {
							// For example, a 48 px header with a first child ending at 30 px gives
							// -18, sliding the header up by 18.
							headerYOffset = firstChildBot - pinnedHeaderHeight;
						} else {
							headerYOffset = 0;
						}
					} else if (nextChild != null) {
						int nextChildBot = nextChild.getBottom();
						if (nextChildBot < pinnedHeaderHeight) {
							headerYOffset = nextChildBot - pinnedHeaderHeight;
						} else {
							headerYOffset = 0;
						}
					} else {
						headerYOffset = 0;
					}
					if (pinnedHeader.getY() != headerYOffset) {
						pinnedHeader.setY(headerYOffset);
					}
					pinnedAdapter.bindPinnedHeader(pinnedHeader, groupPosition);
					headerVisible = true;
				}
				break;
			default:
				break;
			}
			// Visibility is applied last, from the flag set in the chosen case.
			pinnedHeader.setVisibility(!headerVisible ? View.GONE : View.VISIBLE);
		}
	}
}
