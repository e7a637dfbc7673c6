package com.zaldevo.ch.mobile.android.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.fragment.BaseFragment;
import com.zaldevo.ch.mobile.android.fragment.HistoryFragment;
import com.zaldevo.ch.mobile.android.util.DateRange;
import com.zaldevo.ch.mobile.android.util.HistoryEntryComparator;
import com.zaldevo.ch.mobile.android.util.HistoryEntryUtil;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.LoggedAlert;
import com.mellano.ch.api.model.enums.EventNotificationTargetStatus;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.mobile.api.model.HistoryEntry;
import com.mellano.ch.notification.enums.MessageDataType;
import com.mellano.ch.notification.enums.MessageType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The HistoryListAdapter is responsible to convert the items in the history
 * list.<br>
 * Entries are grouped by date ranges (headers). A header is only displayed if
 * it contains entries, or if the content of its range is being loaded.
 */
@SuppressLint("DefaultLocale")
public class HistoryListAdapter extends BaseGroupedAdapter implements
		Filterable {
	/**
	 * The tag for logs.
	 */
	@SuppressWarnings("unused")
	private static final String TAG = HistoryListAdapter.class.getSimpleName();

	/**
	 * The list containing all periods to be displayed.
	 */
	List ranges;

	/**
	 * Map of all entries downloaded from the server, sorted by range. The key
	 * is the start of the range it belongs to, as defined by the
	 * {@link DateRange}'s <tt>start</tt> field.
	 */
	HashMap entriesByRange = new HashMap();

	/**
	 * Map of all known entry ids, sorted by range. All ranges are
	 * represented, even if empty.
	 */
	HashMap idsByRange = new HashMap();

	/**
	 * Map indicating whether the content of the selected range is being
	 * downloaded.
	 */
	HashMap loadingByRange = new HashMap();

	/**
	 * The full, unfiltered list of entries.
	 */
	List allEntries = new ArrayList();

	/**
	 * Indexes in {@link #ranges} of the groups currently displayed.
	 */
	private List visibleGroups = new ArrayList();

	/**
	 * If search is active, the string the application searches in entries.
	 */
	String searchText = "";

	/**
	 * The filter used when searching for history entries.
	 */
	private HistoryFilter historyFilter = null;

	/**
	 * Flag indicating if the adapter should drop already downloaded entries
	 * next time map of entries is replaced.
	 */
	boolean clearIds = false;

	/**
	 * The activity hosting the list and the fragment showing it.
	 */
	CHActivity activity;
	HistoryFragment fragment;

	/**
	 * The color applied to the info buttons.
	 */
	private int highlightColor;

	/**
	 * Builds a HistoryListAdapter.
	 * 
	 * @param context
	 *            The activity which contains the list.
	 */
	public HistoryListAdapter(Context context, BaseFragment fragment) {
		// The context must be a CHActivity and the fragment a HistoryFragment, or these casts
		// throw ClassCastException.
		this.activity = (CHActivity) context;
		this.fragment = (HistoryFragment) fragment;
		this.highlightColor = AppHelper.getColorCompat(
				activity.getResources(), R.color.alert_save_btn_stroke);
	}

	/**
	 * Set the ranges for the adapter and carries the current selection state
	 * from the old ranges to the new ranges by matching their indexes.
	 * 
	 * @param ranges
	 *            new ranges to display
	 */
	public final void setRanges(List ranges) {
		// Selection is carried by position, not by date. With 5 old ranges selected at 1 and 4,
		// and 3 new ranges, only new index 1 is selected. New ranges already selected stay
		// selected.
		List selectedRangeIndexes = new ArrayList();

		if (this.ranges != null) {
			for (int i = 0; i < this.ranges.size(); i++) {
				if (((DateRange) this.ranges.get(i)).selected) {
					selectedRangeIndexes.add(i);
				}
			}
		}

		this.ranges = ranges;

		for (Iterator iterator = selectedRangeIndexes.iterator(); iterator
				.hasNext();) {
			int i = (Integer) iterator.next();

			// Old indexes beyond the end of the new list are dropped.
			if (i < this.ranges.size()) {
				((DateRange) this.ranges.get(i)).selected = true;
			}
		}
	}

	/**
	 * Sets the full list of all ids which can be potentially displayed in this
	 * adapter.
	 * 
	 * @param ids
	 *            All known ids in the history.
	 */
	public final void setIds(List ids) {
		// setRanges must have run first. Every range then gets an empty id list keyed by its
		// start, and all previous ids are discarded.
		this.idsByRange.clear();

		// create an empty list for each range, so that entries can be added to
		// them
		for (Iterator i = ranges.iterator(); i.hasNext();) {
			DateRange range = (DateRange) i.next();
			idsByRange.put(range.start, new ArrayList());
		}

		if (ids != null && ids.size() > 0) {
			// Preparing ids.
			addIds(ids);
		}
	}

	/**
	 * Sets a flag so that next time entries are loaded, all known entries in
	 * the history are cleared out.
	 */
	public final void clearIdsOnNextLoad() {
		this.clearIds = true;
	}

	/**
	 * Sets the full list of all entries.
	 * 
	 * @param allEntries
	 *            All known entries.
	 */
	public final void setAllEntries(List allEntries) {
		this.allEntries = allEntries;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ExpandableListAdapter#getGroupView(int, boolean,
	 * android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded,
			View convertView, ViewGroup parent) {
		View currentConvertView = convertView;

		// A header view is inflated only when none is recycled. The click listener below is set on
		// every bind because it captures this position and expanded state.
		if (currentConvertView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();

			currentConvertView = inflater.inflate(R.layout.historygroupitem,
					parent, false);

			UiUtils.applyFontRecursive(activity, currentConvertView, 0,
					"sans-serif");

			currentConvertView
					.setOnLongClickListener(new HeaderLongClickListener());
		}

		bindGroupHeader(currentConvertView, groupPosition, isExpanded);
		currentConvertView.setOnClickListener(new GroupClickListener(this,
				groupPosition, isExpanded));

		return currentConvertView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ExpandableListAdapter#getChildView(int, int, boolean,
	 * android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			final boolean isLastChild, View convertView, ViewGroup parent) {
		View currentConvertView = convertView;

		// Any exception here is swallowed. The view is returned as far as it got, which may be the
		// unchanged convertView.
		try {
			LayoutInflater inflater = activity.getLayoutInflater();
			//Get the  range for the child position.
			int rangeIndex = getRangeIndex(groupPosition);
			//Get the list of HistoryEntry for that range.
			List entriesInGroup = (List) entriesByRange
					.get(((DateRange) ranges.get(rangeIndex)).start);
			// Loaded entries get an entry view, anything else the loading view
			boolean displayEntryView = entriesInGroup != null
					&& entriesInGroup.size() > 0
					&& childPosition < entriesInGroup.size();

			if (displayEntryView) {
				// A recycled view tagged TRUE is a loading row with the wrong layout. Such a view,
				// or a missing one, is replaced by a fresh entry row tagged FALSE.
				boolean createNewConvertView = currentConvertView == null
						|| currentConvertView.getTag() != null
						&& ((Boolean) currentConvertView.getTag()).booleanValue();

				if (createNewConvertView) {
					currentConvertView = inflater.inflate(
							R.layout.historylistitem, parent, false);
					currentConvertView.setTag(Boolean.FALSE);

					currentConvertView
							.setOnLongClickListener(new ChildLongClickListener());
				}

				TextView label = null;
				TextView value = null;
				ImageView icon = (ImageView) currentConvertView
						.findViewById(R.id.icon);
				label = (TextView) currentConvertView
						.findViewById(R.id.comment);
                 value = (TextView) currentConvertView.findViewById(R.id.date);

				// Set label and value
				String highlightColorStr = activity.getResources().getString(
						R.color.history_yellow);
				View categoryView = currentConvertView
						.findViewById(R.id.colored_vertical_bar);
				categoryView.setBackgroundColor(AppHelper.getColorCompat(
						activity.getResources(), R.color.history_yellow));
				// Bind the value
				HistoryEntry entry = (HistoryEntry) entriesInGroup
						.get(childPosition);
				ImageButton infoBtn = (ImageButton) currentConvertView
						.findViewById(R.id.info_btn);
				// The info button is shown only when the entry has at least one logged alert. It
				// is hidden and its listener removed otherwise, because rows are recycled.
				List<LoggedAlert> historyAlerts = entry.getHistoryAlerts();
				if (historyAlerts != null && historyAlerts.size() > 0) {
					infoBtn.setVisibility(View.VISIBLE);
					infoBtn.setColorFilter(highlightColor,
							PorterDuff.Mode.SRC_ATOP);
					infoBtn.setOnClickListener(new InfoClickListener(
							HistoryListAdapter.this, historyAlerts));
				} else {
					infoBtn.setVisibility(View.GONE);
					infoBtn.setOnClickListener(null);
				}

				// Entries that are not push messages keep USER_NOTIFICATION as their type.
				MessageType messageType = MessageType.USER_NOTIFICATION;
				boolean from_push = false;
				JSONObject jom = null;
				// The partition name is parsed as JSON. Text that is not JSON, or JSON without the
				// message type key, makes JSONObject.get throw, so from_push stays false.
				if (entry.getPartitionName() != null) {
					try {
						jom = new JSONObject(entry.getPartitionName());
						Object obj = jom.get(MessageDataType.MESSAGE_TYPE
								.getValueString());
						if (obj != null)
							from_push = true;

					} catch (JSONException e) {
					}
				}

				View link_btn = currentConvertView
						.findViewById(R.id.link_btn);
				ImageView circleView = (ImageView) currentConvertView
						.findViewById(R.id.colored_circle);

				// The URL is held in a one-element array, and that array is what the click
				// listeners receive.
				String[] curUrl = { null };
				if (from_push) {
					try {

						// A failed read of the type or the URL is ignored, and the defaults are
						// kept.
						if (!(jom.isNull(MessageDataType.MESSAGE_TYPE
								.getValueString())))
							messageType = MessageType.getMessageType(Integer
									.valueOf(jom.getString(MessageDataType.MESSAGE_TYPE
											.getValueString())));
						if (!(jom.isNull(MessageDataType.URL.getValueString())))
							curUrl[0] = jom.getString(MessageDataType.URL
									.getValueString());
					} catch (Exception ignored) {
						// do nothing
					}
					// Push entries get a blue circle with a URL and a red one without. Non-push
					// entries get the plain circle.
					circleView
							.setImageResource(curUrl[0] != null ? R.drawable.list_item_vertical_separator_circle_history_blue
									: R.drawable.list_item_vertical_separator_circle_history_red);
					link_btn.setVisibility(curUrl[0] != null ? View.VISIBLE
							: View.GONE);
					link_btn.setOnClickListener(new StringClickListener(this,
							curUrl));
				} else {
					circleView.setImageResource(R.drawable.list_item_vertical_separator_circle_history);
					link_btn.setVisibility(View.GONE);
				}

				// -1 means no override, so the icon comes from HistoryEntryUtil.getEntryIcon. The
				// megaphone is used for DIALOG, and for USER_NOTIFICATION with an empty reason,
				// which includes every non-push entry with no reason.
				int imageId = -1;

				if (messageType.equals(MessageType.DIALOG)
						|| (messageType.equals(MessageType.USER_NOTIFICATION) && (entry
								.getEntryReason() == null
						|| "".equals(entry.getEntryReason())))) {
					imageId = (R.drawable.iclog_megaphone);
				} else if (messageType
						.equals(MessageType.NEW_APP_VERSION_AVAILABLE)) {
					imageId = (R.drawable.iclog_new_version_available);
				}

				icon.setImageResource(imageId == -1 ? HistoryEntryUtil
						.getEntryIcon(entry) : imageId);

				// Highlight the searched keywords in the message, or else in
				// the date
				String entryMessage = HistoryEntryUtil.getEntryMessage(
						activity, entry);
				String displayedValue = UiUtils.highlightMatch(searchText,
						entryMessage, highlightColorStr);
				// A null result from highlightMatch is taken as no match, and the plain message is
				// shown instead.
				boolean valueMatchSearch = displayedValue != null;

				if (valueMatchSearch) {
					label.setText(Html.fromHtml(displayedValue));
				} else {
					label.setText(Html.fromHtml(displayedValue = entryMessage));
				}
				fragment.formatEntry(entry);
				 // The date is highlighted only when the message did not match, so a match is
				 // marked in one place. When the date does not match either, the plain date string
				 // is shown.
				 String date = entry.getEntryDateString();
				 if (date != null) {
				 if (valueMatchSearch)
				 date = null;
				 else
				 date = UiUtils.highlightMatch(searchText, date,
				 highlightColorStr);
				 value.setText(Html.fromHtml(date == null ? entry
				 .getEntryDateString() : date));
				}

				currentConvertView
						.setAccessibilityDelegate(new LabelAccessibilityDelegate(
								label, value));

				currentConvertView.setOnClickListener(new HistoryValueClickListener(
						this, curUrl, label));

			} else {
				// Loading rows are always newly inflated and tagged TRUE, so the entry branch
				// never reuses them.
				currentConvertView = inflater.inflate(
						R.layout.history_loading_wheel_list_item, parent,
						false);
				currentConvertView
						.setOnLongClickListener(new NoLongClickListener());
				currentConvertView.setTag(Boolean.TRUE);

			}
			// Apply font to child views
			try {
				UiUtils.applyFontRecursive(activity, currentConvertView, 0,
						"sans-serif");
			} catch (Exception e) {
				// nothing to do
			}
		} catch (Exception e) {
			// nothing to do
		}

		return currentConvertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int itemCount = 0;

		// Positions past the visible groups count as having no children.
		if (groupPosition < visibleGroups.size()) {
			int rangeIndex = ((Integer) visibleGroups.get(groupPosition))
					.intValue();

			// Number of entries loaded in this range
			itemCount = countEntries(rangeIndex);
		}

		return itemCount;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// A child position past the loaded entries yields null instead of throwing.
		HistoryEntry historyEntry = null;

		int rangeIndex = getRangeIndex(groupPosition);

		try {
			List timeRangeEntries = (List) entriesByRange
					.get(((DateRange) ranges.get(rangeIndex)).start);

			historyEntry = (HistoryEntry) timeRangeEntries.get(childPosition);
		} catch (IndexOutOfBoundsException e) {
			// The loading item has no entry
		}

		return historyEntry;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which matches hasStableIds returning false.
		return childPosition;
	}

	@Override
	public Object getGroup(int groupPosition) {
		Object group = null;

		// This takes an index into ranges, not a visible group position; callers convert with
		// getRangeIndex.
		if (groupPosition < ranges.size()) {
			group = ranges.get(groupPosition);
		}

		return group;
	}

	@Override
	public int getGroupCount() {
		int groupCount = 0;

		try {
			// This is the only place visibleGroups is rebuilt. Position-based methods rely on it
			// having run since the data changed. On an exception, the count so far is returned
			// with a partly filled visibleGroups.
			visibleGroups.clear();
			if (ranges != null) {
				for (int i = 0; i < ranges.size(); i++) {
					int entryCount = countEntries(i);
					Boolean isLoading = (Boolean) loadingByRange
							.get(((DateRange) ranges.get(i)).start);
					// Only show the range if it contains entries, or if it is
					// the loading range
					if (entryCount > 0
							|| (isLoading != null && isLoading.booleanValue() == true)) {
						groupCount++;// since this range is being displayed, add
										// 1 to the total group count
						visibleGroups.add(i);
					}
				}
			}
		} catch (Exception e) {
			// Some data might not be available.
		}
		return groupCount;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// The visible group position is mapped to its index in ranges.
		return getRangeIndex(groupPosition);
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public Filter getFilter() {
		// Each call cancels the previous filter and returns a new one.
		if (historyFilter != null) {
			historyFilter.cancel();// Stops the running filter throughout the
									// list

		}
		historyFilter = new HistoryFilter(this);

		return historyFilter;
	}

	/**
	 * Binds the view displayed within the group i.e. (TITLE = DATE)
	 * 
	 * @param view
	 *            to bind
	 * @param groupPosition
	 *            position of the group
	 */
	@Override
	public final void bindPinnedHeader(View view, int groupPosition) {
		UiUtils.applyFontRecursive(activity, view, 0,
				"sans-serif");

		// The open state comes from the range's selected flag, not from the list's expansion
		// state.
		boolean sectionOpened = ((DateRange) getGroup(getRangeIndex(groupPosition))).selected;

		bindGroupHeader(view, groupPosition, sectionOpened);

		view.setOnClickListener(new ToggleClickListener(this, groupPosition,
				sectionOpened));
	}

	/**
	 * Adds all given entries to the map.
	 * 
	 * @param entriesArray
	 *            Array of entries.
	 */
	public final void addEntries(List entriesArray) {
		// Entries without a date are dropped. Each remaining entry goes into the first range
		// containing its time. A list must already exist for every range start; replaceEntries
		// creates them.
		for (Iterator i = entriesArray.iterator(); i.hasNext();) {
			HistoryEntry entry = (HistoryEntry) i.next();

			if (entry.getEntryDate() != null) {
				long entryTime = entry.getEntryDate().getTime();

				for (Iterator rangeI = ranges.iterator(); rangeI.hasNext();) {
					DateRange range = (DateRange) rangeI.next();

					if (range.contains(entryTime)) {
						((List) entriesByRange.get(range.start)).add(entry);
						break;
					}
				}
			}
		}

		// Every range list is sorted again on each call, not only the lists that grew.
		for (Iterator i = entriesByRange.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			Collections.sort(((List) entry.getValue()),
					new HistoryEntryComparator());
		}
	}

	/**
	 * Adds all given entries ids to the map.
	 * 
	 * @param ids
	 *            List of entries ids.
	 */
	private void addIds(List ids) {
		// Each id is placed by its own value in the first range containing it. Ids that match no
		// range are dropped.
		for (Iterator i = ids.iterator(); i.hasNext();) {
			Long id = (Long) i.next();

			for (Iterator rangeI = ranges.iterator(); rangeI.hasNext();) {
				DateRange range = (DateRange) rangeI.next();

				if (range.contains(id.longValue())) {
					((List) idsByRange.get(range.start)).add(id);
					break;
				}
			}
		}

		for (Iterator i = entriesByRange.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			Collections.sort(((List) entry.getValue()),
					new HistoryEntryComparator());
		}
	}

	/**
	 * Returns, for the given current range index, the corresponding index's
	 * position in the list of entries
	 */
	private int getRangeIndex(int i) {
		// A position outside the visible groups falls back to range 0.
		int rangeIndex = 0;
		if (i < visibleGroups.size()) {
			rangeIndex = ((Integer) visibleGroups.get(i)).intValue();
		}
		return rangeIndex;
	}

	/**
	 * Returns the number of entries corresponding to the current range
	 * 
	 * @param i
	 *            index of the range in 'ranges'
	 * @return the number of entries in the given range; 0 if it has not.
	 */
	private int countEntries(int i) {
		// A range with no list yet counts as 0 entries.
		int entryNb = 0;
		if (entriesByRange != null
				&& entriesByRange.size() > 0
				&& entriesByRange.get(((DateRange) ranges.get(i)).start) != null) {
			entryNb = ((List) entriesByRange.get(((DateRange) ranges.get(i)).start))
					.size();
		}
		return entryNb;
	}

	/**
	 * Binds the view displayed as a group header (TITLE = DATE)
	 * 
	 * @param view
	 *            to bind
	 * @param groupPosition
	 *            position of the group
	 * @param sectionOpened
	 *            flag indicating if the section should be displayed as open
	 *            i.e. having entries listed.
	 */
	private void bindGroupHeader(View view, int groupPosition,
			boolean sectionOpened) {
		try {
			// Any exception is swallowed, which can leave the header partly bound.
			int rangeIndex = getRangeIndex(groupPosition);
			int entryNb = countEntries(rangeIndex);

			View groupIndicatorBack = view
					.findViewById(R.id.group_indicator_background);

			groupIndicatorBack.setBackgroundColor(AppHelper.getColorCompat(
					activity.getResources(), R.color.history_yellow));

			GradientDrawable indicatorIconBG = (GradientDrawable) ((ImageView) view
					.findViewById(R.id.group_indicator_icon_background))
					.getBackground();
			indicatorIconBG.setColor(AppHelper.getColorCompat(
					activity.getResources(), R.color.history_yellow));

			ImageView indicatorIcon = (ImageView) view
					.findViewById(R.id.group_indicator_icon);
			indicatorIcon
					.setImageResource(sectionOpened ? R.drawable.icon_list_header_expanded
							: R.drawable.icon_list_header_folded);

			// The expanded arrow is padded from the top, the folded arrow from the left.
			int p = (int) activity.getResources().getDimension(
					R.dimen.arrow_group_indicator_padding);
			if (sectionOpened) {
				indicatorIcon.setPadding(0, p, 0, 0);
			} else {
				indicatorIcon.setPadding(p, 0, 0, 0);
			}

			TextView groupTitle = (TextView) view
					.findViewById(R.id.group_title);
			groupTitle.setText(((DateRange) getGroup(rangeIndex)).label);

			TextView groupNb = (TextView) view
					.findViewById(R.id.group_entry_nb);
			ImageView groupRefresh = (ImageView) view
					.findViewById(R.id.group_refresh_icon);

			Boolean isLoading = (Boolean) loadingByRange
					.get(((DateRange) ranges.get(rangeIndex)).start);
			if (isLoading != null && isLoading.booleanValue() == true) {
				// Set a spinning wheel to signify data is loading
				groupNb.setVisibility(View.GONE);
				groupRefresh.setVisibility(View.VISIBLE);

				// One full turn per second around the icon's centre. It repeats until the
				// non-loading branch clears the animation.
				RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
						Animation.RELATIVE_TO_SELF, (float) 0.5,
						Animation.RELATIVE_TO_SELF, (float) 0.5);

				rotateAnimation.setInterpolator(new LinearInterpolator());
				rotateAnimation.setRepeatCount(Animation.INFINITE);
				rotateAnimation.setDuration(1000);
				groupRefresh.startAnimation(rotateAnimation);

			} else {
				// Display nb of entries available in History range
				groupNb.setVisibility(View.VISIBLE);
				groupRefresh.setVisibility(View.GONE);
				groupRefresh.setAnimation(null);

				// The count is passed as argument 0 to the resource pattern.
				MessageFormat mf = new MessageFormat(
						activity.getResources()
								.getText(R.string.history_numberOfEntryInGroup)
								.toString());
				groupNb.setText(mf.format(new Object[] { entryNb }));

			}

			// The delegate captures the title, the count and the open state as they are at bind
			// time.
			view.setAccessibilityDelegate(new GroupAccessibilityDelegate(this,
					groupTitle, groupNb, sectionOpened));
		} catch (Exception e) {
			// Some data might not be available.
		}
	}

	/**
	 * This method marks all ranges inside the given range as loading.
	 * 
	 * @param start
	 *            start of the range.
	 * @param end
	 *            end of the range.
	 */
	public final void setLoadingRange(Date start, Date end) {
		try {
			// If ranges is null, the exception is swallowed and no refresh is triggered.
			for (Iterator i = ranges.iterator(); i.hasNext();) {
				DateRange range = (DateRange) i.next();
				// The first range is marked when it starts before the given
				// start, any other range when it overlaps the given range.
				if (((ranges.indexOf(range)) == 0 && (range.start.getTime() <= start
						.getTime()))
						|| (range.start.getTime() < end.getTime() && range.end
								.getTime() > start.getTime())) {
					loadingByRange.put(range.start, Boolean.TRUE);
				}
			}

			notifyDataSetChanged();
		} catch (Exception e) {
			// Some data might not be available.
		}
	}

	/**
	 * Clears any loading state.
	 */
	public final void clearLoadingState() {
		try {
			if (ranges != null) {
				for (Iterator i = ranges.iterator(); i.hasNext();) {
					DateRange range = (DateRange) i.next();
					// Each range is set to FALSE rather than removed, so every range keeps a
					// loading entry.
					loadingByRange.put(range.start, Boolean.FALSE);
				}
			}
			notifyDataSetChanged();
		} catch (Exception e) {
			// Some data might not be available.
		}

	}

	/**
	 * Allows to set the expanded state of a range.
	 * 
	 * @param groupPosition
	 *            the position of the group.
	 * @param expanded
	 *            true if the group should be expanded.
	 */
	public final void setRangeExpanded(int groupPosition, boolean expanded) {
		// An unknown position maps to range 0. Only the flag changes here; no refresh is
		// triggered.
		DateRange currentRange = (DateRange) ranges
				.get(getRangeIndex(groupPosition));

		currentRange.selected = expanded;
	}

	/**
	 * Shows the whole text of the given view in a dialog, with a button
	 * opening the given URL if there is one.
	 * 
	 * @param view
	 *            the view holding the text
	 * @param url
	 *            the URL to open, may be null
	 */
	void showFullTextDialog(TextView view, String url) {
		// The dialog appears only when the text is cut off. The link button is added only for a
		// non-null, non-empty URL.
		if (UiUtils.isEllipsized(view)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(view.getText().toString());
			if (url != null && !url.isEmpty()) {
				builder.setNeutralButton(R.string.link_button,
						new OpenUrlClickListener(this, url));
			}
			builder.setPositiveButton(R.string.ok_button, null);
			UiUtils.showDialog(builder.create());
		}
	}

	/**
	 * Shows a dialog listing the targets of the given alerts and their
	 * status.
	 * 
	 * @param alerts
	 *            the logged alerts of an entry
	 */
	void showAlertsDialog(List alerts) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle(activity.getString(R.string.info_dialog_title));
        String resultStr = "";

        // One line per alert. Target types and statuses without a mapping pass null to the format.
        for (Iterator iterator = alerts.iterator(); iterator.hasNext();) {
            LoggedAlert loggedAlert = (LoggedAlert) iterator.next();
            resultStr = new StringBuilder(resultStr).append(activity.getString(R.string.history_alerts_format, new Object[]{loggedAlert.getTargetType().equals(EventNotificationTargetType.EMAIL) ? activity.getString(R.string.accessibility_notification_target_email) : loggedAlert.getTargetType().equals(EventNotificationTargetType.PUSH) ? activity.getString(R.string.accessibility_notification_target_push) : loggedAlert.getTargetType().equals(EventNotificationTargetType.SMS) ? activity.getString(R.string.accessibility_notification_target_sms) : loggedAlert.getTargetType().equals(EventNotificationTargetType.VOICE) ? activity.getString(R.string.accessibility_notification_target_phone_call) : null, loggedAlert.getTarget(), loggedAlert.getAck().equals(EventNotificationTargetStatus.CALL_COMPLETE) ? activity.getString(R.string.accessibility_notification_target_status_call_complete) : loggedAlert.getAck().equals(EventNotificationTargetStatus.CALL_DELIVERED_ACKED) ? activity.getString(R.string.accessibility_notification_target_status_called_delivered_acked) : loggedAlert.getAck().equals(EventNotificationTargetStatus.CALLED_DELIVERED_NOT_ACKED) ? activity.getString(R.string.accessibility_notification_target_status_called_delivered_not_acked) : loggedAlert.getAck().equals(EventNotificationTargetStatus.CALLED_FAILED) ? activity.getString(R.string.accessibility_notification_target_status_called_failed) : loggedAlert.getAck().equals(EventNotificationTargetStatus.NOT_CALLED_YET) ? activity.getString(R.string.accessibility_notification_target_status_not_called_yet) : null})).append("\n").toString();
        }

        b.setMessage(resultStr);
        b.setPositiveButton(R.string.ok_button, null);
        UiUtils.showDialog(b.create());
	}

	/**
	 * Replaces the loaded entries by the given ones. Known ids are dropped too
	 * if {@link #clearIdsOnNextLoad()} was called.
	 * 
	 * @param entries
	 *            the new entries
	 */
	void replaceEntries(List entries) {
		if (clearIds) {
			idsByRange.clear();
		}
		entriesByRange.clear();
		loadingByRange.clear();

		// Before entries are added, every range gets an empty list and a FALSE loading state,
		// because addEntries appends to existing lists. Clearing loadingByRange above also ends
		// any loading state.
		if (ranges != null) {
			for (Iterator i = ranges.iterator(); i.hasNext();) {
				DateRange range = (DateRange) i.next();
				entriesByRange.put(range.start, new ArrayList());
				loadingByRange.put(range.start, Boolean.FALSE);
			}
		}

		if (entries != null && entries.size() > 0) {
			addEntries(entries);
		}
	}
}
