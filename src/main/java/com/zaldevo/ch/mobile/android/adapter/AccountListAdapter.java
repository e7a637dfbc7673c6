/*
 * Feeds a list view from a list of strings: getView inflates a simple list item only when no
 * recycled row is passed in, then writes the string at that position into its text view. setNames
 * swaps the whole list and notifies observers so the view redraws.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

import java.util.List;

/**
 * Adapter showing a list of texts, one per simple list item.
 */
public final class AccountListAdapter extends BaseAdapter {

	private List<String> names;
	private LayoutInflater inflater;

	public AccountListAdapter(Activity activity, List<String> names) {
		this.inflater = LayoutInflater.from(activity);
		this.names = names;
	}
	
	public final void setNames(List<String> names) {
		this.names = names;
		notifyDataSetChanged();
	}
	
	@Override
	public final int getCount() {
		// The names list must be non-null.
		return names.size();
	}

	@Override
	public final Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the row id, so ids shift whenever setNames replaces the list.
		return position;
	}

	@Override
	public final View getView(int position, View cView, ViewGroup parent) {

		View v = cView;
		
		if (v == null) {
			v = inflater.inflate(R.layout.simple_list_item, parent, false);
		}
		((TextView) v.findViewById(R.id.text1)).setText(names.get(position));
		
		return v;
	}

}
