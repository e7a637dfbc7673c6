/*
 * Backs a search history drop-down from its own list rather than ArrayAdapter's storage; getView,
 * getItem and getCount all read that list. setHistory replaces the list, sorts it in place with
 * CountryNameComparator and refreshes the view. Each row shows one string and an icon tinted with
 * the action mode color filter.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.util.CountryNameComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CustomSearchHistoryAdapter extends ArrayAdapter<String> {
	
	private Activity activity;
	/**
	 * Starts empty, so the drop-down shows no rows until setHistory is called.
	 */
	private List<String> items = new ArrayList<String>();
	
	public CustomSearchHistoryAdapter(Context context) {
		super(context, R.layout.search_history_dropdown_item);
		// The context must be an Activity, because getView uses its layout inflater; any other
		// Context fails this cast.
		this.activity = (Activity) context;
	}
	
	@SuppressLint("NewApi")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		// inflate the layout
		if (view == null) { view = this.activity.getLayoutInflater().inflate(R.layout.search_history_dropdown_item, parent, false); }

		// Set the item text.
	    TextView dropDownItemName = (TextView) view.findViewById(R.id.text);
	    dropDownItemName.setText(this.items.get(position));

	    // Set the icon color.
	    int actionModeColorFilter = AppHelper.getColorCompat(this.activity.getResources(), R.color.action_mode_item_color_filter);
	    ImageView icon = (ImageView) view.findViewById(R.id.icon);
	    icon.setColorFilter(actionModeColorFilter, PorterDuff.Mode.SRC_ATOP);
	    
		return view;
	}
	
	@Override
	public final String getItem(int position) {
		return this.items.get(position);
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}
	
	public final String getHistoryItem(int position) {
		return this.items.get(position);
	}

	public final void setHistory(List<String> items) {
		// The caller's list reference is kept, so the sort below also reorders the caller's own
		// list.
		this.items = items;
		
		Collections.sort(this.items, new CountryNameComparator());
				
		this.notifyDataSetChanged();
	}

}
