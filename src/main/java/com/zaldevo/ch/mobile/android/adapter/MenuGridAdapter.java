/*
 * Grid adapter for menu entries, each an AboutInfoHelper with a title resource and a feature flag.
 * It builds cells with an icon and a label, and highlights the cell whose flag matches the menu
 * item type stored in PreferenceStore. Clicks go through GridItemClickListener only for
 * PagedMenuGridAdapter instances; that listener reads the package-private itemClickListener set
 * through setOnItemClickListener.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.AboutInfoHelper;
import com.zaldevo.ch.mobile.android.util.UiUtils;

import java.util.List;

public class MenuGridAdapter extends BaseAdapter
{

	/**
	 * Package-visible so GridItemClickListener and the subclass can reach it; getCount returns 0
	 * when it is null.
	 */
	List							items;
	AdapterView.OnItemClickListener	itemClickListener;
	private CHActivity				activity;

	public MenuGridAdapter(Context context, List items)
	{
		// The context must be a CHActivity, or this cast throws.
		this.activity = (CHActivity) context;
		this.items = items;
	}

	@Override
	public int getCount()
	{
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.menu_grid_item, parent, false);
			// The font is applied only to newly inflated cells; recycled cells keep it.
			UiUtils.applyFontRecursive(activity, convertView, Typeface.NORMAL, "sans-serif");
		}

		if (this instanceof PagedMenuGridAdapter) {
			// A new listener on each bind keeps the position current when a cell is recycled.
			convertView.setOnClickListener(new GridItemClickListener(this, position));
		}

		AboutInfoHelper item = (AboutInfoHelper) items.get(position);
		ImageView image = (ImageView) convertView.findViewById(R.id.icon);
		image.setImageResource(UiUtils.getMenuIconRes(item.featureFlag));

		TextView label = (TextView) convertView.findViewById(R.id.label);
		String labelString = activity.getString(item.titleResId);
		label.setText(labelString);
		label.setContentDescription(activity.getString(R.string.accessibility_go_to, labelString));

		// Both branches set selection, background and text color, so a recycled cell never keeps
		// the previous cell's highlight.
		if (PreferenceStore.getMenuItemType(activity.getApplicationContext()) == item.featureFlag) {
			image.setSelected(true);
			convertView.setBackgroundResource(R.color.bottom_menu_selected);
			label.setTextColor(AppHelper.getColorCompat(activity.getResources(), R.color.bottom_menu_text_selected));
		} else {
			image.setSelected(false);
			convertView.setBackgroundResource(android.R.color.transparent);
			label.setTextColor((AppHelper.getColorCompat(activity.getResources(), R.drawable.selector_bottom_menu_text_color)));
		}
		return convertView;
	}

	public final void setOnItemClickListener(AdapterView.OnItemClickListener clickListener)
	{
		itemClickListener = clickListener;
	}
}
