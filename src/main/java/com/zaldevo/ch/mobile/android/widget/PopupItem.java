/*
 * Holds the data for one popup menu row: title, icon, a type code that is reported on click, an id
 * used for lookup, optional scenario and door-lock enums, a description for accessibility, and a
 * checked flag mirrored to an optional CheckBox. Each constructor first resets the fields to their
 * defaults, -1 for type and id and null for the enums and description, then fills in only the
 * values it receives.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

import com.mellano.ch.api.model.enums.DoorLockState;
import com.mellano.ch.api.model.enums.ScenarioTriggerType;
import com.mellano.ch.api.model.enums.ScenarioType;

public final class PopupItem {
	private String title;
	private Drawable icon;
	/**
	 * Passed to PopupItemClickListener.onItemClick as the type code when the row is clicked.
	 */
	private int itemType;
	/**
	 * False unless the constructor that takes a boolean sets it.
	 */
	private boolean enabled;
	/**
	 * Stays -1 unless a constructor that takes an id sets it; ListPopupMenu.findItemPosition
	 * searches by this value.
	 */
	private long itemId;
	private ScenarioType scenarioType;
	private DoorLockState doorLockState;
	private String description;
	private ScenarioTriggerType triggerType;
	/**
	 * Kept alongside the CheckBox state; ListPopupMenu updates both and later copies this flag to
	 * the row's selected state.
	 */
	private boolean checked;
	private CheckBox checkBox;

	public PopupItem(int type, String text, Drawable drawable) {
		// These defaults are overwritten a few lines below by the type passed in.
		itemType = -1;
		itemId = -1L;
		scenarioType = null;
		doorLockState = null;
		description = null;
		triggerType = null;
		title = text;
		icon = drawable;
		itemType = type;
		enabled = false;
	}

	public PopupItem(int type, String text, Drawable drawable, long id) {
		itemType = -1;
		itemId = -1L;
		scenarioType = null;
		doorLockState = null;
		description = null;
		triggerType = null;
		title = text;
		icon = drawable;
		itemType = type;
		enabled = false;
		itemId = id;
	}

	public PopupItem(int type, String text, Drawable drawable, long id, ScenarioType scenariotype, DoorLockState doorlockstate) {
		itemType = -1;
		itemId = -1L;
		scenarioType = null;
		doorLockState = null;
		description = null;
		triggerType = null;
		title = text;
		icon = drawable;
		itemType = type;
		enabled = false;
		itemId = id;
		scenarioType = scenariotype;
		doorLockState = doorlockstate;
	}

	/**
	 * This form sets no id, so itemId stays -1.
	 */
	public PopupItem(int type, String text, Drawable drawable, ScenarioType scenariotype, ScenarioTriggerType scenariotriggerType) {
		itemType = -1;
		itemId = -1L;
		scenarioType = null;
		doorLockState = null;
		description = null;
		triggerType = null;
		title = text;
		icon = drawable;
		itemType = type;
		enabled = false;
		scenarioType = scenariotype;
		triggerType = scenariotriggerType;
	}

	/**
	 * The only constructor that can set enabled to true.
	 */
	public PopupItem(int type, String text, Drawable drawable, boolean isEnabled) {
		itemType = -1;
		itemId = -1L;
		scenarioType = null;
		doorLockState = null;
		description = null;
		triggerType = null;
		title = text;
		icon = drawable;
		itemType = type;
		enabled = isEnabled;
	}

	/**
	 * The no-argument form: type -1, no title and no icon.
	 */
	public PopupItem() {
		this(-1, null, null);
	}

	public String getTitle() {
		return title;
	}

	public Drawable getIcon() {
		return icon;
	}

	public int getItemType() {
		return itemType;
	}

	public void setChecked(boolean value) {
		checked = value;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setCheckBox(CheckBox checkbox) {
		checkBox = checkbox;
	}

	public CheckBox getCheckBox() {
		return checkBox;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public long getItemId() {
		return itemId;
	}

	public ScenarioType getScenarioType() {
		return scenarioType;
	}

	public DoorLockState getDoorLockState() {
		return doorLockState;
	}

	public void setDescription(String text) {
		description = text;
	}

	public String getDescription() {
		return description;
	}

	public ScenarioTriggerType getTriggerType() {
		return triggerType;
	}
}
