/*
 * Shows a list of UserSite entries as one-line CheckedTextView rows from the platform
 * multiple-choice layout. Long names are cut off with an ellipsis at the end. Each row uses a
 * check mark drawable chosen by the caller and the display name from ContactHelper. A null list is
 * treated as empty by getCount and getItem.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.zaldevo.ch.mobile.android.util.ContactHelper;
import com.mellano.ch.api.model.UserSite;

import java.util.List;

// Single choice types:
//
// android.R.layout.simple_list_item_1
// android.R.layout.simple_list_item_single_choice
//
// Multi choice types:
//
// android.R.layout.simple_list_item_multiple_choice
// android.R.layout.simple_expandable_list_item_multiple_choice
public final class UserSiteAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	/**
	 * Raw list of UserSite; may be null, in which case getCount returns 0.
	 */
	private List userSites;
	/**
	 * Drawable resource id set as each row's check mark, so the caller can match it to the theme.
	 */
	private int checkMarkRes;

	public UserSiteAdapter(Activity activity, List userSites, int checkMarkRes) {
		this.inflater = LayoutInflater.from(activity);
		this.userSites = userSites;
		this.checkMarkRes = checkMarkRes;
	}

	@Override
	public final int getCount() {
		return (this.userSites != null ? this.userSites.size() : 0);
	}

	@Override
	public final Object getItem(int position) {
		return (this.userSites != null ? (UserSite) this.userSites.get(position) : null);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are; the cast relies on the root of the multiple-choice
		// layout being a CheckedTextView.
		CheckedTextView text = (CheckedTextView) (convertView == null ?
			this.inflater.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) :
			convertView);
		
		// Ellipsize long text.
		text.setMaxLines(1);
		text.setEllipsize(TextUtils.TruncateAt.END);
		
		// Set check mark based on theme.
		text.setCheckMarkDrawable(this.checkMarkRes);
		
		// Get full user display name.
		String displayName = ContactHelper.getSiteDisplayName((UserSite) this.userSites.get(position));
		
        text.setText(displayName);
		
		return text;
	}

}
