package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;

import com.zaldevo.ch.mobile.android.widget.PinnedExpandableListView;

/**
 * Expandable adapter of the lists with a pinned group header: PinnedExpandableListView keeps one
 * header view on top and has the adapter bind it to the group scrolled under it. The screens set
 * the adapter as the list's scroll listener, so every scroll moves the pinned header.
 */
public abstract class BaseGroupedAdapter extends BaseExpandableListAdapter
		implements AbsListView.OnScrollListener {

	public abstract void bindPinnedHeader(View header, int groupPosition);

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (view instanceof PinnedExpandableListView) {
			((PinnedExpandableListView) view).updatePinnedHeader(firstVisibleItem);
		}
	}
}
