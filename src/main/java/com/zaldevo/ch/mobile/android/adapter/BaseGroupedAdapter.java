package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.widget.BaseExpandableListAdapter;

/**
 * Expandable adapter of the lists with a pinned group header: PinnedExpandableListView keeps one
 * header view on top and has the adapter bind it to the group scrolled under it.
 */
public abstract class BaseGroupedAdapter extends BaseExpandableListAdapter {

	public abstract void bindPinnedHeader(View header, int groupPosition);
}
