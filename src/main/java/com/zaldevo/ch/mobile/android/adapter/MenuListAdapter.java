/*
 * List adapter for the side menu. Each row shows the title and icon of an AboutInfoHelper item and
 * is highlighted when its feature flag equals the menu item type stored in PreferenceStore. The
 * first row requests focus whenever it is bound.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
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

public final class MenuListAdapter extends BaseAdapter
{

	private CHActivity	activity;
	private List		items;

	public MenuListAdapter(Context context, List items)
	{
		super();
		// The context must be a CHActivity, and items must be non-null because getCount reads its
		// size.
		activity = (CHActivity) context;

		this.items = items;
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int i)
	{
		return items.get(i);
	}

	public final long getItemId(int i)
	{
		return i;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.menu_list_fragment_item, parent, false);
			// The font is applied only at inflation; recycled rows keep it.
			UiUtils.applyFontRecursive(activity, convertView, Typeface.NORMAL, "sans-serif");
		}

		TextView text = (TextView) convertView.findViewById(R.id.text);
		text.setText(activity.getString(((AboutInfoHelper) items.get(position)).titleResId));
		// The content description reuses the label just set, wrapped in the go-to accessibility
		// string.
		text.setContentDescription(activity.getString(R.string.accessibility_go_to, text.getText()));

		ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
		icon.setBackgroundResource(UiUtils.getMenuIconRes(((AboutInfoHelper) items.get(position)).featureFlag));
		// Both branches reset icon selection, background and text color, so a recycled row loses
		// any stale highlight.
		if (PreferenceStore.getMenuItemType(activity.getApplicationContext()) == ((AboutInfoHelper) items.get(position)).featureFlag) {
			icon.setSelected(true);
			convertView.setBackgroundResource(R.drawable.side_menu_item_bg_selected);
			text.setTextColor(AppHelper.getColorCompat(activity.getResources(), R.color.bottom_menu_text_selected));
		} else {
			icon.setSelected(false);
			convertView.setBackgroundResource(R.drawable.side_menu_item_bg);
			text.setTextColor(AppHelper.getColorCompat(activity.getResources(), R.color.bottom_menu_text));
		}
		if (position == 0) {
			// Only row 0 takes focus, each time it is bound.
			convertView.requestFocus();
		}
		return convertView;
	}

}
