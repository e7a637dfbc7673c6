/*
 * Spinner adapter that labels items as user sites, as plain text or, when showDeviceNames is set,
 * as device serials shown by their device names and icons. Serials are looked up in
 * ScenarioDetailFragment.customerDevices, and the serial itself is used when no device matches. In
 * the multiple-choice dropdown layout, each row's checked state comes from the user names given to
 * setSelectedUserNames.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.util.ContactHelper;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.UserSite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class SiteSpinnerAdapter extends TextArrayAdapter
{
	/**
	 * When true, every item must be a CharSequence holding a device serial, since getView casts
	 * it.
	 */
	boolean showDeviceNames = false;
	private LayoutInflater inflater;
	private int layoutResource;
	private List selectedUserNames;
	
	SiteSpinnerAdapter (Context context, int layoutResource)
	{
		super (context, layoutResource);
		this.selectedUserNames = new ArrayList ();
		this.inflater = LayoutInflater.from(context);
		this.layoutResource = layoutResource;
	}	


	final void setSelectedUserNames (String selectedUserNames)
	{
		// Takes a semicolon-separated list: "u1;u2" becomes [u1, u2], and null or empty gives an
		// empty list; String.split drops trailing empty parts, so "u1;" gives [u1].
		if (selectedUserNames == null || selectedUserNames.length () <= 0) this.selectedUserNames = new ArrayList ();
		else this.selectedUserNames = Arrays.asList (selectedUserNames.split (";"));
	}


	@Override
	public final String getItemLabel (int position)
	{
		Object item = getItem (position);
		
		if (item != null)
		{
			if (this.showDeviceNames)
			{
				String name = item.toString();
				
				CustomerDevice device = ScenarioUtils.findDeviceBySerial (ScenarioDetailFragment.customerDevices, name);
				
				if (device != null) name = device.getName();
				
				return name;
			}
			else if (item instanceof CharSequence) return item.toString();
			else return ContactHelper.getSiteDisplayName ((UserSite) item);
		}		
		return null;
	}


	@Override
	public final int getPosition (Object item)
	{
		int position = super.getPosition (item);
		// An item not in the adapter maps to position 0 instead of -1, so the spinner falls back
		// to the first entry.
		if (position == -1) position = 0;
		return position;
	}

		
	@Override
	@NonNull
	public final View getView (int position, View view, @NonNull ViewGroup parent)
	{
		// A recycled row is reused, and the layout must inflate a CheckedTextView.
		CheckedTextView checkedTextView = (CheckedTextView) (view == null ? this.inflater.inflate (this.layoutResource, parent, false) : view);

		checkedTextView.setText (getItemLabel (position));

		int icon = 0;
		
		if (this.showDeviceNames)
		{
			String name;
			CharSequence csName = (CharSequence) getItem (position);
			
			if (csName != null)
			{
				name = csName.toString ();
				
				CustomerDevice device = ScenarioUtils.findDeviceBySerial (ScenarioDetailFragment.customerDevices, name);
				
				if (device != null) icon = UiUtils.getDeviceIcon (device);
			}
		}
		// An icon id of 0 clears any icon left on a recycled row.
		checkedTextView.setCompoundDrawablesWithIntrinsicBounds (icon, 0, 0, 0);
		
		if (this.layoutResource == R.layout.spinner_dropdown_item_multiple_choice)
		{
			checkedTextView.setCheckMarkDrawable (R.drawable.selector_chkbox_scenario);
	        // This layout expects UserSite items and a ListView parent, and the checked state is
	        // set on the list rather than on the row.
	        UserSite site = (UserSite) getItem (position);
	        boolean isChecked = site != null && this.selectedUserNames.contains (site.getUserName ());
	        ListView listView = (ListView) parent;
	        listView.setItemChecked (position, isChecked);
		}
		return checkedTextView;
	}	
}
