package com.zaldevo.ch.mobile.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.fragment.BaseFragment;
import com.zaldevo.ch.mobile.android.util.GeofenceManager;
import com.zaldevo.ch.mobile.android.util.ItemViewHolder;
import com.zaldevo.ch.mobile.android.util.ScenarioComparator;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.util.ScenarioViewHolder;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.widget.ListPopupMenu;
import com.mellano.ch.api.model.enums.ScenarioExecutionStatus;
import com.mellano.ch.api.model.enums.ScenarioStatus;
import com.mellano.ch.mobile.api.model.Scenario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Adapter for list of expandable scenarios.
 * 
 */
@SuppressLint("DefaultLocale")
public final class ScenarioListFragmentAdapter extends BaseGroupedAdapter {
	/**
	 * List of scenarios to show.
	 */
	private  List scenarios;

	/**
	 * List of device associated with the scenarios.
	 */
	private  List devices;

	/**
	 * Activity host
	 */
	CHActivity activity;

	/**
	 * Parent fragment
	 */
	BaseFragment scenarioFragment;

	/**
	 * Sort order predicate for scenarios.
	 */
	private ScenarioComparator scenarioComparator;

	/**
	 * List of action types that can not be added to scenarios.
	 */
	private List blockedActionTypes;

	/**
	 * Specifies the pattern used to display the date of the last execution
	 */
	private SimpleDateFormat dateFormat;

	/**
	 * Map holding one entry for each marked scenario, keyed by its scenario ID, with an
	 * {@link Integer} state or <code>null</code>. States 0 and 1 count as selected, 3 marks a
	 * running scenario.
	 */
	@SuppressLint("UseSparseArrays")
	HashMap selections = new HashMap();

	/**
	 * Map storing the expanded state of each item
	 */
	private SparseBooleanArray expanded = new SparseBooleanArray();

	/**
	 * Reusable click listener for section header
	 */
	private ScenarioItemToggleListener sectionClickListener = new ScenarioItemToggleListener(this, (byte) 0);

	/**
	 * Flag indicating whether GPS is enabled.
	 */
	private boolean gpsAvailable = true;

	/**
	 * Flag indicating if user has granted access to location services.
	 */
	private boolean permissionGranted = true;

	/**
	 * Pop-up menu to display reason for location scenarios not being fired
	 */
	ListPopupMenu faultPopup;

	
	/**
	 * Creates a new instance for the specified activity.
	 */
	public ScenarioListFragmentAdapter(Context context, BaseFragment scenarioFragment) {
		// The context must be a CHActivity, or this cast throws.
		this.activity = (CHActivity) context;
		this.scenarioFragment = scenarioFragment;
		scenarioComparator = new ScenarioComparator();
		// Blocked action types are read once here, so later configuration changes are not seen by
		// this adapter.
		blockedActionTypes = UiUtils
				.toList(GatewaySnapshot.getInstance(context).getConfigurationProperty(
						"blockScenarioActionType"));
	}

	/**
	 * Base adapter implementation acquiring a previously inflated row view, initializing it with
	 * current data or creating a new reusable view if required.
	 */
	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View view = convertView;
		ItemViewHolder viewHolder;
		
		// Inflate view if required
		if (view == null) {
			// The holder is stored as the view's tag, so a recycled group view must come from this
			// adapter and carry an ItemViewHolder.
			view = activity.getLayoutInflater().inflate(R.layout.scenario_status_item, parent, false);
			viewHolder = createViewHolder(view);
		} else {
			viewHolder = (ItemViewHolder) view.getTag();
		}
		
		// Bind scenario and attach click listener
		bindScenario(view, viewHolder, groupPosition, isExpanded);
		// A new listener is created on every bind because it captures this row's position and
		// expanded state.
		view.setOnClickListener(new ScenarioSelectListener(this, groupPosition, isExpanded));
		return view;
	}

	/**
	 * Base adapter implementation acquiring a previously inflated row view, initializing it with
	 * current data or creating a new reusable view if required.
	 */
	@SuppressLint("NewApi")
	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		
		// Inflate view if required
		View view = convertView;
		ScenarioViewHolder viewHolder;
		if (view == null) {

			/*
			 *  Look up views. Reduce the number of look-ups required by using view holder.
			 *  This technique saves expensive findViewById() calls.
			 */
			view = activity.getLayoutInflater().inflate(R.layout.scenario_detail_item, parent, false);
			
			// Apply font to inflated subtree
			UiUtils.applyFontRecursive(activity, view, 0, "sans-serif");
			
			// Create a new holder and hook it to the view to get fast access to the views later
			viewHolder = new ScenarioViewHolder();
			viewHolder.iconLayout = view.findViewById(R.id.icon_layout);
			viewHolder.scenarioIcon = (ImageView) view.findViewById(R.id.icon);
			viewHolder.checkIcon = (ImageView) view.findViewById(R.id.check);
			viewHolder.titleText = (TextView) view.findViewById(R.id.title);
			viewHolder.subtitleText = (TextView) view.findViewById(R.id.content);
			viewHolder.inactiveMask = view.findViewById(R.id.scenario_inactive_mask);
			view.setTag(viewHolder);
		} else {
			// A recycled child view is expected to carry the ScenarioViewHolder set in the branch
			// above.
			viewHolder = (ScenarioViewHolder) view.getTag();
		}
		
		// Configure list items
		Scenario scenario = (Scenario) scenarios.get(groupPosition);
		ScenarioUtils.bindRow(activity, viewHolder, scenario, devices, childPosition, isLastChild, view, null, false, blockedActionTypes);
		return view;
	}

	/**
	 * Implementation of method from {@link BaseExpandableListAdapter}. Returns the group index
	 * as ID.
	 */
	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Implementation of method from {@link BaseExpandableListAdapter}. Returns an ID based on the
	 * group and child index.
	 */
	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		// For example, group 3 and child 7 give 30007. IDs stay unique only while childPosition is
		// below 10000, and the product is computed in int.
		return (groupPosition * 10000) + childPosition;
	}

	/**
	 * Implementation of method from {@link BaseExpandableListAdapter}. Returns <code>false</code>.
	 */
	@Override
	public final boolean hasStableIds() {
		// IDs are built from positions, and those shift whenever setScenarios re-sorts the list.
		return false;
	}

	/**
	 * Implementation of method from {@link BaseExpandableListAdapter}. Returns the number of groups,
	 * 0 if no data is available.
	 */
	@Override
	public final int getGroupCount() {
		// Before the first setScenarios the list is null and no groups are shown.
		return scenarios != null ? scenarios.size() : 0;
	}

	/**
	 * Implementation of method from {@link BaseExpandableListAdapter}. Returns the number of children
	 * for the specified group: two rows for each action of the scenario (a missing action list
	 * counts as one action) plus two extra rows.
	 */
	@Override
	public final int getChildrenCount(int groupPosition) {
		int count = 0;
		if (scenarios != null) {
			Scenario scenario = (Scenario) scenarios.get(groupPosition);
			if (scenario != null) {
				// Two rows per action plus two extra rows
				count = (scenario.getActions() != null ? scenario.getActions().size() : 1);
				count = (count * 2) + 2;
			}
		}
		return count;
	}

	/**
	 * Implementation of method from {@link BaseExpandableListAdapter}. This implementation simply
	 * returns the scenario instance at the given index.
	 */
	@Override
	public final Object getGroup(int groupPosition) {
		// Unlike getGroupCount, a null list is not guarded against here.
		return scenarios.get(groupPosition);
	}

	/**
	 * Implementation of method from {@link BaseExpandableListAdapter}. Returns <code>null</code>.
	 */
	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	/**
	 * Implementation of method from {@link BaseExpandableListAdapter}. Returns <code>true</code>.
	 */
	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public final void bindPinnedHeader(View view, int groupPosition) {
		// A fresh holder is built and set as the tag on every call, so findViewById and the fonts
		// run each time.
		ItemViewHolder viewHolder = createViewHolder(view);
		// Positions never passed to setExpanded read as false, so they are shown collapsed.
		boolean isExpanded = expanded.get(groupPosition);
		bindScenario(view, viewHolder, groupPosition, isExpanded);
		// Unlike getGroupView, the listener used here passes true as the third argument of
		// onStatusUpdate.
		view.setOnClickListener(new ScenarioExpandListener(this, groupPosition, isExpanded));
	}

	/**
	 * Replace the shown scenarios and devices with the specified instances.
	 */
	public final void setScenarios(List scenarios, List devices) {
		this.scenarios = scenarios;
		this.devices = devices;
		// The caller's list is sorted in place, so it must be mutable and non-null. Expanded
		// states keyed by position are not moved with the sort.
		Collections.sort(this.scenarios, scenarioComparator);
		notifyDataSetChanged();
	}

	/**
	 * Clear selection.
	 */
	public final void clearSelection() {
		// This also drops running entries with state 3 and pending entries whose state is null.
		selections.clear();
	}

	/**
	 * Restore selection for a given list of scenario IDs. Each ID of <em>pendingIds</em> that is
	 * contained in <em>allIds</em> gets state 2, the others are removed from the selection.
	 */
	public final void restoreSelection(List pendingIds, List allIds) {
		for (Object object : pendingIds) {
			Long scenarioId = (Long) object;
			// The contains check uses equals, so allIds must hold Long values too; an Integer with
			// the same number does not match. State 2 is animated out and removed on the next
			// bind.
			if (allIds.contains(scenarioId)) {
				selections.put(scenarioId, 2);
			} else {
				selections.remove(scenarioId);
			}
		}
	}

	/**
	 * Add the specified ID to the selection map without a state.
	 */
	public final void addPending(Long scenarioId) {
		// A null state binds as unselected and is ignored by getSelectedIds and getSelectedCount,
		// but the key stays in the map.
		selections.put(scenarioId, null);
	}

	/**
	 * Get list of selected scenarios.
	 */
	public final List getSelectedIds() {
		List ids = new ArrayList();
		for (Object object : selections.keySet()) {
			Long scenarioId = (Long) object;
			Integer state = (Integer) selections.get(scenarioId);
			if (state != null) {
				// State 2 (being deselected), state 3 (running) and null are all excluded.
				if ((state == 0) || (state == 1)) {
					ids.add(scenarioId);
				}
			}
		}
		return ids;
	}

	/**
	 * Get number of selected scenarios.
	 */
	public final int getSelectedCount() {
		int count = 0;
		if ((selections != null) && (selections.size() > 0)) {
			for (Integer state : (Collection<Integer>) selections.values()) {
				if (state != null) {
					if ((state == 0) || (state == 1)) {
						count++;
					}
				}
			}
		}
		return count;
	}

	/**
	 * Set or reset expanded state of specified item.
	 */
	public final void setExpanded(int groupPosition, boolean expanded) {
		// Expanded state is keyed by group position, not by scenario ID.
		this.expanded.put(groupPosition, expanded);
	}

	/**
	 * Initialize the date format used to show the time of the last execution.
	 */
	public final void initDateFormat() {
		// This must run before any scenario with a final execution date is bound, because
		// dateFormat is null until then.
		dateFormat = new SimpleDateFormat(activity.getString(R.string.list_item_date_format), M2MBox.mLocale);
		
		// Apply configured time zone if any
		String timeZone = M2MBoxSingleton.getInstance(activity.getApplicationContext()).getTimeZone();
		// Without a configured zone, the format keeps its default time zone.
		if (timeZone != null) {
			dateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
		}
	}

	/**
	 * Use this method to report GPS availability. Location scenarios will be flagged as not running
	 * when there is no GPS signal.
	 */
	public final void setGpsAvailable(boolean gpsAvailable) {
		// The list is refreshed only when the flag actually changes.
		if (this.gpsAvailable != gpsAvailable) {
			this.gpsAvailable = gpsAvailable;
			notifyDataSetChanged();
		}
	}

	/**
	 * Use this method to change permission status. Location scenarios will be flagged as not
	 * running when not permission has been granted.
	 */
	public final void setPermissionGranted(boolean permissionGranted) {
		if (this.permissionGranted != permissionGranted) {
			this.permissionGranted = permissionGranted;
			notifyDataSetChanged();
		}
	}

	/**
	 * Create and cache the view holder to speed-up list scrolling.
	 */
	private ItemViewHolder createViewHolder(View view) {
		ItemViewHolder holder = new ItemViewHolder();
		holder.primaryText = (TextView) view.findViewById(R.id.scenario_name);
		UiUtils.applyFontRecursive(activity, holder.primaryText, 0, "sans-serif");
		holder.secondaryText = (TextView) view.findViewById(R.id.scenario_status);
		UiUtils.applyFontRecursive(activity, holder.secondaryText, 0, "sans-serif-light");
		holder.statusText = (TextView) view.findViewById(R.id.status);
		UiUtils.applyFontRecursive(activity, holder.statusText, 0, "sans-serif-light");
		holder.dateText = (TextView) view.findViewById(R.id.date);
		UiUtils.applyFontRecursive(activity, holder.dateText, Typeface.BOLD, "sans-serif-light");
		holder.indicatorAnchor = view.findViewById(R.id.icon_layout);
		holder.scenarioIcon = (ImageView) view.findViewById(R.id.icon);
		holder.itemContainer = (RelativeLayout) view.findViewById(R.id.check_bg);
		holder.checkIcon = (ImageView) view.findViewById(R.id.check);
		holder.rightIcon = (ImageView) view.findViewById(R.id.stop_btn);
		holder.arrowIcon = (ImageView) view.findViewById(R.id.group_indicator);
		holder.groupView = view.findViewById(R.id.group_indicator_line);
		holder.faultIcon = (ImageView) view.findViewById(R.id.fault_icon_location);
		view.setTag(holder);
		return holder;
	}

	/**
	 * Bind and configure scenario row at specified position inside given container.
	 */
	private void bindScenario(View rootView, ItemViewHolder viewHolder, int position, boolean isExpanded) {

		// Get scenario
		Scenario scenario = (Scenario) scenarios.get(position);
		Long scenarioId = scenario.getScenarioId();

		// Bind header views
		ScenarioUtils.bindHeader(activity, viewHolder, scenario, isExpanded);

		// Set scenario name
		String scenarioName = scenario.getName();
		// The name must be non-null, since building a StringBuilder from a null String throws.
		StringBuilder label = new StringBuilder(scenarioName);
		StringBuilder description = new StringBuilder(scenarioName);

		// Update scenario status
		boolean isDisabled = ScenarioStatus.DISABLED.equals(scenario.getStatus());
		viewHolder.secondaryText.setVisibility(isDisabled ? View.VISIBLE : View.GONE);
		if (ScenarioStatus.DISABLED.equals(scenario.getStatus())) {
			description.append(". ").append(activity.getString(R.string.accessibility_device_inactive));
		}
		
		// Retrive current selection state
		Integer state = (Integer) selections.get(scenarioId);
		
		// Update selection
		if (scenario.getCurrentExecutionStatus().equals(ScenarioExecutionStatus.IN_PROGRESS)) {
			// A running scenario is forced to state 3, overwriting any selection. Once it stops,
			// the next bind takes the else branch, animates it out and removes it.
			selections.put(scenarioId, 3);
			viewHolder.itemContainer.setVisibility(View.GONE);
			viewHolder.checkIcon.setVisibility(View.GONE);
			viewHolder.rightIcon.setVisibility(View.VISIBLE);
			label.append(". ").append(activity.getString(R.string.accessibility_hint_double_tap_to_stop));
			description.append(". ").append(activity.getString(R.string.accessibility_scenario_running));
		} else {
			viewHolder.rightIcon.setVisibility(View.GONE);
			if (state == null) {
				viewHolder.itemContainer.setVisibility(View.GONE);
				viewHolder.checkIcon.setVisibility(View.GONE);
				label.append(". ").append(activity.getString(R.string.accessibility_hint_double_tap_to_select));
			} else if (state == 0) {
				viewHolder.itemContainer.setVisibility(View.VISIBLE);
				viewHolder.checkIcon.setVisibility(View.VISIBLE);
				label.append(". ").append(activity.getString(R.string.accessibility_device_selected));
				description.append(". ").append(activity.getString(R.string.accessibility_device_selected));
			} else {
				// State 1 animates in and is stored as 0, while 2 or a leftover 3 animates out and
				// is removed. Each animation therefore plays on one bind only.
				boolean checked = state == 1;
				Animation hiddenAnimation = AnimationUtils.loadAnimation(activity, R.anim.hide_selected_icon);
				Animation shownAnimation = AnimationUtils.loadAnimation(activity, R.anim.show_selected_icon);
				Animation scrollCheckAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_icon_check);
				Animation scrollOutCheckAnimation = AnimationUtils.loadAnimation(activity, R.anim.hide_selected_icon);
				// With fillAfter off, the views return to their unanimated look once each
				// animation finishes.
				hiddenAnimation.setFillAfter(false);
				shownAnimation.setFillAfter(false);
				scrollCheckAnimation.setFillAfter(false);
				scrollOutCheckAnimation.setFillAfter(false);
				// Only the hide animation gets a listener.
				hiddenAnimation.setAnimationListener(new CheckBackgroundHideListener(viewHolder));
				if (checked) {
					viewHolder.itemContainer.setVisibility(View.VISIBLE);
					viewHolder.checkIcon.setVisibility(View.VISIBLE);
					viewHolder.itemContainer.startAnimation(shownAnimation);
					viewHolder.checkIcon.startAnimation(scrollCheckAnimation);
				} else {
					viewHolder.itemContainer.startAnimation(hiddenAnimation);
					viewHolder.checkIcon.startAnimation(scrollOutCheckAnimation);
				}
				if (state == 1) {
					selections.put(scenarioId, 0);
					label.append(". ").append(activity.getString(R.string.accessibility_device_selected));
					description.append(". ").append(activity.getString(R.string.accessibility_device_selected));
				} else {
					selections.remove(scenarioId);
					label.append(". ").append(activity.getString(R.string.accessibility_hint_double_tap_to_select));
				}
			}
		}
		description.append(". ")
		.append(isExpanded ? activity.getString(R.string.accessibility_section_expanded) : activity.getString(R.string.accessibility_section_collapsed));

		// Optional click listener for header
		viewHolder.indicatorAnchor.setOnClickListener(sectionClickListener);

		// Update content description
		viewHolder.indicatorAnchor.setContentDescription(label);

		// Append status update
		if (ScenarioExecutionStatus.IN_PROGRESS.equals(scenario.getCurrentExecutionStatus())) {
			viewHolder.statusText.setText(activity.getString(R.string.status_running));
			viewHolder.dateText.setVisibility(View.GONE);
		} else {
			viewHolder.statusText.setText(activity.getString(R.string.status_last_execution));
			description.append(". ").append(activity.getString(R.string.status_last_execution)).append(" ");

			// Update last execution time
			Date date = scenario.getFinalExecutionDate();
			if (date != null) {
				String timestamp = dateFormat.format(date);
				viewHolder.dateText.setText(timestamp);
				viewHolder.dateText.setVisibility(View.VISIBLE);
				description.append(timestamp);
			} else {
				viewHolder.dateText.setText(activity.getString(R.string.status_last_execution_never));
				viewHolder.dateText.setVisibility(View.VISIBLE);
				description.append(activity.getString(R.string.status_last_execution_never));
			}
		}
		
		// Update menu
		if (faultPopup != null) {
			faultPopup.dismiss();
		}

		// Display icon
		if (!GeofenceManager.isLocationScenario(scenario) || (gpsAvailable && permissionGranted)) {
			viewHolder.faultIcon.setVisibility(View.GONE);
		} else {

			// Collect all reasons why location scenario may not be running
			List reasons = new ArrayList();
			if (!permissionGranted) {
				reasons.add(scenarioFragment.getString(R.string.scenario_popup_message_fault_permission));
			}
			if (!gpsAvailable) {
				reasons.add(scenarioFragment.getString(R.string.scenario_popup_message_fault_gps));
			}
			
			// Setup the popup menu to display reasons why scenario has not been running
			View iconView = viewHolder.faultIcon;
			// Each faulty row replaces this shared field, and clicks read it at click time, so the
			// popup from the most recent bind is the one used.
			faultPopup = new ListPopupMenu(activity, 1, R.layout.popup_menu_device_fault, R.layout.popup_menu_device_fault_item,
					0, false, 10, 2);
			faultPopup.useDefaultMaxWidth();
			faultPopup.setOnMenuDismissListener(new NoOpPopupCallback());
			iconView.setOnClickListener(new FaultPopupClickListener(this, reasons));
			// This branch is reached only when a flag is false, so reasons always holds at least
			// one entry here.
			boolean visible = reasons.size() > 0;
			if (visible) {
				viewHolder.faultIcon.setVisibility(View.VISIBLE);
			}
		}
		
		// Set accessible content description to scenario view
		rootView.setAccessibilityDelegate(new AccessibilityDescriptionDelegate(description));
	}
}
