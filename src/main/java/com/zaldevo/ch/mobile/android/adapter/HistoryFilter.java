/*
 * Filters history entries on a background thread using a JSON rule string and hands the result
 * back to HistoryListAdapter. performFiltering starts from the adapter's full list and applies the
 * period, emergency, category, device, search text and push-message rules in that order. It packs
 * the remaining entries and the search text into a HistoryFilterResults. publishResults then
 * replaces the adapter's shown entries, sets its search text and refreshes the list, unless
 * cancel() has already run.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.widget.Filter;

import com.zaldevo.ch.mobile.android.util.HistoryEntryUtil;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.mellano.ch.api.model.enums.LogCategory;
import com.mellano.ch.mobile.api.model.HistoryEntry;
import com.mellano.ch.notification.enums.MessageDataType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: Filters History items according to the parameters passed to the filter() method
 */
final class HistoryFilter extends android.widget.Filter
{
	private HistoryListAdapter	owner;
	/**
	 * Checked by publishResults; once true, every later result is dropped.
	 */
	private Boolean				cancelled	= false;	// Lock for Filter Object, processing is cancelled

	HistoryFilter(HistoryListAdapter owner)
	{
		super();
		this.owner = owner;
	}

	public void cancel()
	{
		synchronized (cancelled) {
			cancelled = true;
		}
	}

	protected void publishResults(CharSequence constraint, android.widget.Filter.FilterResults results)
	{
		synchronized (cancelled) {
			if (cancelled)
				return;
			// values is the HistoryFilterResults built by performFiltering; a null value leaves
			// the adapter untouched.
			HistoryFilterResults hfr = (HistoryFilterResults) results.values;
			if (hfr != null) {
				owner.replaceEntries(hfr.entries);
				owner.searchText = hfr.filterText;
				owner.notifyDataSetChanged();
			}
		}
	}

	protected android.widget.Filter.FilterResults performFiltering(CharSequence constraint)
	{
		android.widget.Filter.FilterResults results = new android.widget.Filter.FilterResults();
		HistoryFilterResults hfr = new HistoryFilterResults();

		if (owner.allEntries == null) // not initialized yet
			owner.allEntries = new ArrayList();

		// prepare results
		hfr.entries = owner.allEntries;

		// No rule string means no filtering: the whole list is published and the search text is
		// reset to empty.
		if ((constraint == null) || (constraint.length() == 0)) {
			results.count = owner.allEntries.size();
			results.values = hfr;
			return results;
		}

		// Every key read below is required; invalid JSON or a missing key throws into the catch,
		// which publishes the unfiltered list.
		try {
			JSONObject rules = new JSONObject(constraint.toString());
			long period = rules.getLong("period");
			boolean emergency = rules.getBoolean("emergency");
			boolean categoryAll = rules.getBoolean("category_all");
			JSONArray category = rules.getJSONArray("category");
			boolean devicesAll = rules.getBoolean("devices_all");
			JSONArray devices = rules.getJSONArray("devices");
			String inputSearch = rules.getString("input_search");
			boolean v2PushMessages = rules.getBoolean("push_history");
			boolean onlyV2PushMessages = rules.getBoolean("push_history_only");

			// Example: period 0, emergency false, both push flags false, and an empty category
			// array without category_all gives an empty result, whatever the device selection.
			if (!(v2PushMessages || onlyV2PushMessages) & period == 0 && !emergency
					&& (category.length() == 0 && !categoryAll || devices.length() == 0 && !devicesAll)) {
				// if no filters are set return empty list.
				results.count = 0;
				hfr.entries = new ArrayList();
				results.values = hfr;
				return results;
			}

			List filtered = new ArrayList();
			// period is a lower bound in epoch milliseconds; an entry dated exactly at period is
			// kept.
			if (period > 0) {
				for (int i = 0; i < owner.allEntries.size(); i++)
					if (((HistoryEntry) owner.allEntries.get(i)).getEntryDate().getTime() >= period)
						filtered.add(owner.allEntries.get(i));
			} else
				filtered = new ArrayList(owner.allEntries);
			// Keeps only ALERT and ALARM entries; an entry with a null category is removed.
			if (emergency) {
				Iterator it = filtered.iterator();
				do {
					if (!it.hasNext())
						break;
					HistoryEntry he = (HistoryEntry) it.next();
					LogCategory entryCategory = he.getCategory();
					if ((entryCategory != LogCategory.ALERT) && (entryCategory != LogCategory.ALARM))
						it.remove();
				} while (true);
			}
			// Categories match by enum name, and a null category compares as an empty string; an
			// empty array without category_all removes every entry.
			if (!categoryAll)
				if (category.length() > 0) {
					Set<String> categorySet = new HashSet<String>();
					int i = 0;
					for (; i < category.length(); i++)
						categorySet.add(category.getString(i));
					Iterator it = filtered.iterator();
					HistoryEntry historyEntry;
					do {
						if (!it.hasNext())
							break;
						historyEntry = (HistoryEntry) it.next();
						LogCategory entryCategory = historyEntry.getCategory();
						String categoryName = entryCategory != null ? entryCategory.name() : "";
						if (!categorySet.contains(categoryName))
							it.remove();
					} while (true);
				} else {
					filtered.clear();
				}
			// Example: devices [5, -1] keeps entries of existing device 5, plus entries whose
			// device is null or missing from the gateway snapshot.
			if (!devicesAll) {
				if (devices.length() > 0) {
					Set<Long> deviceSet = new HashSet<Long>();
					int i = 0;
					for (; i < devices.length(); i++)
						deviceSet.add(devices.getLong(i));
					Iterator it = filtered.iterator();
					do {
						if (!it.hasNext())
							break;
						HistoryEntry he = (HistoryEntry) it.next();
						if ((he.getDeviceId() != null)
								&& GatewaySnapshot.getInstance(owner.activity).isDeviceExist(he.getDeviceId())) {
							if (!deviceSet.contains(he.getDeviceId()))
								it.remove();
							continue;
						}
						// entries without an existing device are kept only when -1 is selected
						if (!deviceSet.contains(Long.valueOf(-1L)))
							it.remove();
					} while (true);
				} else {
					filtered.clear();
				}
			} else {
				// With all devices selected, only entries naming a device that the snapshot no
				// longer has are dropped; entries without a device stay.
				Iterator it = filtered.iterator();
				do {
					if (!it.hasNext())
						break;
					HistoryEntry he = (HistoryEntry) it.next();
					if ((he.getDeviceId() != null)
							&& !GatewaySnapshot.getInstance(owner.activity).isDeviceExist(he.getDeviceId()))
						it.remove();
				} while (true);
			}
			// The message is trimmed and both it and the search are lower-cased in the app locale;
			// the date string is compared unchanged, so a date match depends on letter case.
			if (inputSearch.length() > 0) {
				Iterator it = filtered.iterator();
				do {
					if (!it.hasNext())
						break;
					try {
						String search = inputSearch.toLowerCase(M2MBox.mLocale);
						HistoryEntry historyEntry = (HistoryEntry) it.next();
						String message = HistoryEntryUtil.getEntryMessage(owner.activity, historyEntry).trim()
								.toLowerCase(M2MBox.mLocale);
						boolean found = message.contains(search);
						if (!found && !historyEntry.getEntryDateString().contains(search))
							it.remove();
					} catch (Exception e) {
						// entries that cannot be checked are kept
					}
				} while (true);
			}
			// An entry counts as a typed push message only if its partition name parses as JSON
			// holding the message type key; a null, unparsable or keyless partition name counts as
			// untyped.
			if (onlyV2PushMessages) {
				Iterator it = filtered.iterator();
				do {
					if (!it.hasNext())
						break;
					HistoryEntry he = (HistoryEntry) it.next();
					JSONObject partitionName = null;
					boolean isV2Message = false;
					try {
						if (he.getPartitionName() != null) {
							partitionName = new JSONObject(he.getPartitionName());
							isV2Message = partitionName.get(MessageDataType.MESSAGE_TYPE.getValueString()) != null;
						}
					} catch (JSONException e) {
					}
					if (!isV2Message)
						it.remove();
				} while (true);
			} else if (!v2PushMessages) {
				// With neither push flag set, typed push messages are removed; push_history alone
				// skips both loops and keeps them.
				Iterator it = filtered.iterator();
				do {
					if (!it.hasNext())
						break;
					HistoryEntry he = (HistoryEntry) it.next();
					JSONObject partitionName = null;
					boolean isV2Message = false;
					try {
						if (he.getPartitionName() != null) {
							partitionName = new JSONObject(he.getPartitionName());
							isV2Message = partitionName.get(MessageDataType.MESSAGE_TYPE.getValueString()) != null;
						}
					} catch (JSONException e) {
					}
					if (isV2Message)
						it.remove();
				} while (true);
			}
			// filterText is set only here, so it stays empty for an empty constraint or after a
			// failure.
			results.count = filtered.size();
			hfr.entries = filtered;
			hfr.filterText = inputSearch;
		} catch (Exception ex) {
			ex.printStackTrace();
			// On failure the published entries are the full list assigned before parsing.
			results.count = owner.allEntries.size();
		}
		results.values = hfr;
		return results;
	}
}
