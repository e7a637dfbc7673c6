/*
 * Shows LocationInfo entries as dropdown rows with a name, an optional address and an icon.
 * setItems replaces the contents and records whether they are history or address results. getView
 * uses that recorded type to pick the icon, so all rows share one icon at a time.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.util.LocationInfo;

import java.util.List;

public final class SearchHistoryAdapter extends ArrayAdapter {

	private SearchType searchType;
	private Activity activity;

	/**
	 * The context must be an Activity, since its layout inflater builds the rows; the type starts
	 * as HISTORY until setItems sets it.
	 */
	public SearchHistoryAdapter(Context context) {
		super(context, R.layout.google_map_search_history_dropdown_item);
		searchType = SearchType.HISTORY;
		this.activity = (Activity) context;

	}

	@SuppressLint({ "NewApi" })
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(R.layout.google_map_search_history_dropdown_item, parent, false);
		}

		LocationInfo location = (LocationInfo) this.getItem(position);

		TextView title = (TextView) convertView.findViewById(R.id.text1);
		title.setText(location.name);
		TextView address = (TextView) convertView.findViewById(R.id.text2);
		// A null address clears and hides the second line, so a recycled row shows no address left
		// from an earlier entry.
		if (location.address != null) {
			address.setText(location.address);
			address.setVisibility(View.VISIBLE);
		} else {
			address.setText(null);
			address.setVisibility(View.GONE);
		}

		int textColor = AppHelper.getColorCompat(activity.getResources(),
				R.color.action_mode_item_color_filter);
		ImageView image = (ImageView) convertView.findViewById(R.id.icon);

		// HISTORY shows a clock-style event icon and ADDRESS a location icon; both are tinted with
		// the same filter color.
		if (searchType.equals(SearchType.HISTORY)) {
			image.setImageResource(R.drawable.ic_scenario_event_time);
		} else if (searchType.equals(SearchType.ADDRESS)) {
			image.setImageResource(R.drawable.ic_scenario_event_manual_gps_location);
		}
		image.setColorFilter(textColor, android.graphics.PorterDuff.Mode.SRC_ATOP);

		return convertView;
	}

	/**
	 * Items and type are both set before the final notifyDataSetChanged, so the last redraw pairs
	 * the new items with the matching icon.
	 */
	public final void setItems(List items, SearchType searchType) {
		this.clear();
		this.addAll(items);
		this.searchType = searchType;
		this.notifyDataSetChanged();
	}

	public final SearchType getSearchType() {
		return searchType;
	}
}
