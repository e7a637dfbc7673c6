/*
 * Persists the camera sound checkbox. When an enabled view is clicked for item id 16, it copies
 * the box's checked state into the shared static SettingsActivity.cameraSoundEnabled. It then
 * writes that value under CAMERA_SOUND_ENABLE_KEY in SETTINGS_PREFERENCES, the key
 * SettingsListAdapter reads back when it binds the row.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.zaldevo.ch.mobile.android.SettingsActivity;
import com.zaldevo.ch.mobile.android.util.TaggedValue;

/**
 * Saves the checkbox for items with id 16. Clicks on other items change nothing.
 */
final class CameraSoundCheckListener implements View.OnClickListener {
	
	private TaggedValue item;
	private SettingsListAdapter adapter;
	private CheckBox checkBox;

	CameraSoundCheckListener(SettingsListAdapter adapter, TaggedValue item, CheckBox checkBox) {
		this.adapter = adapter;
		this.item = item;
		this.checkBox = checkBox;
	}
	
	@Override
	public final void onClick(View view) {
		// Clicks on a disabled view are ignored, so neither the static flag nor the stored
		// preference changes.
		if (view.isEnabled()) {
            // camera sound
            if (item.id == 16) {
            	SettingsActivity.cameraSoundEnabled = this.checkBox.isChecked();
            	SharedPreferences sp = this.adapter.activity.getApplicationContext().getSharedPreferences("SETTINGS_PREFERENCES", Context.MODE_PRIVATE);
            	SharedPreferences.Editor editor = sp.edit();
            	editor.putBoolean("CAMERA_SOUND_ENABLE_KEY", SettingsActivity.cameraSoundEnabled);
            	editor.apply();
            }
        }
	}

}
