/*
 * Binds a list of TaggedValue settings rows into sub_settings_list_item views. getView sets the
 * label and shows the checkbox only for checkable items. It attaches a SettingsItemClickListener
 * to the row and a CameraSoundCheckListener to the box. The package-visible activity field is the
 * shared route the listeners use to reach fragments, preferences and dialogs, and
 * openConfigurationUrl is the helper they call to open links.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.SettingsActivity;
import com.zaldevo.ch.mobile.android.util.TaggedValue;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;

import java.util.List;

/**
 * Lists settings rows. Each item is a TaggedValue whose id selects the tap action in
 * SettingsItemClickListener and the checkbox handling here.
 */
public class SettingsListAdapter extends BaseAdapter {

	static final String TAG = SettingsListAdapter.class.getSimpleName();

	private LayoutInflater inflater;
	/**
	 * Raw list; every element must be a TaggedValue, since getItem and getView cast each one.
	 */
	private List items;

	FragmentActivity activity;

	// Opens the URL stored under the given gateway configuration key.
	static void openConfigurationUrl(SettingsListAdapter adapter, String key) {
		// The value is read from the GatewaySnapshot singleton and must be non-null, as startsWith
		// is called on it next.
		String url = GatewaySnapshot.getInstance(adapter.activity.getApplicationContext()).getConfigurationProperty(key);

		Log.i(TAG, "Opening URL " + url);

		Activity activity = adapter.activity;

		Intent intent = new Intent(Intent.ACTION_VIEW);

		// Values that already start with http, such as https links, open as they are; anything
		// else is passed through AppHelper.buildServerUrl first.
		if (!url.startsWith("http")) {
			url = AppHelper.buildServerUrl(activity, url);
		}

		intent.setData(Uri.parse(url));

		// ACTION_VIEW lets the system choose a handler for the URL, such as a browser;
		// startActivity throws ActivityNotFoundException when no handler exists.
		activity.startActivity(intent);
	}

	@Override
	public Object getItem(int position) {
		return (TaggedValue) this.items.get(position);
	}

	public SettingsListAdapter(FragmentActivity activity, List items) {
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;

		// Inflate the list item view.
		if (convertView == null) {
			// Fonts are applied only when a row is first inflated; recycled views keep the font
			// they were given then.
			view = this.inflater.inflate(R.layout.sub_settings_list_item, parent, false);

			UiUtils.applyFontRecursive(this.activity, view, Typeface.NORMAL, "sans-serif");
		} else {
			view = convertView;
		}

		TextView label = (TextView) view.findViewById(R.id.label);
		CheckBox check = (CheckBox) view.findViewById(R.id.checkbox);

		TaggedValue item = (TaggedValue) this.items.get(position);

		label.setText(item.label);

		// For items that are not checkable the checkbox is hidden entirely, not just unchecked.
		if (item.checkable) {
			check.setVisibility(View.VISIBLE);
			check.getBackground().clearColorFilter();
			check.setContentDescription(item.label);

			// For id 16 the box mirrors CAMERA_SOUND_ENABLE_KEY in SETTINGS_PREFERENCES,
			// defaulting to false.
			if (item.id == 16) {
				String key = "SETTINGS_PREFERENCES";
				String soundKey = "CAMERA_SOUND_ENABLE_KEY";
				Context context = this.activity.getApplicationContext();

				// Read from storage on every bind, which also refreshes the static
				// SettingsActivity.cameraSoundEnabled.
				SettingsActivity.cameraSoundEnabled = context.getSharedPreferences(key, Context.MODE_PRIVATE).getBoolean(soundKey, false);
				check.setChecked(SettingsActivity.cameraSoundEnabled);
			}

			// Every checkable row gets this listener, but it saves state only for id 16, so
			// toggling any other checkable row stores nothing.
			check.setOnClickListener(new CameraSoundCheckListener(this, item, check));
		} else {
			check.setVisibility(View.GONE);
		}

		// Set tap listener.
		view.setOnClickListener(new SettingsItemClickListener(this, item));

		return view;
	}

}
