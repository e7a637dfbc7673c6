/*
 * Narrows the recordings adapter's full list on the Filter's worker thread, then hands the result
 * back to the adapter on the UI thread. performFiltering applies the period, device, trigger type
 * and free-text steps in that order to a working list, and the steps after the period one only
 * remove records. It also stores the search text on the adapter for row highlighting and sets it
 * to empty whenever no search applies.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.widget.Filter;

import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.mellano.ch.api.model.VideoRecord;
import com.mellano.ch.api.model.enums.VideoRecordingTriggerType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Filters allRecords by a JSON constraint with keys period, devices, devices_all,
 * trigger_types, trigger_types_all and input_search. Malformed JSON or a missing key returns the
 * whole unfiltered list.
 */
final class RecordFilter extends Filter {
	private RecordingsExpandableAdapter adapter;

	RecordFilter(RecordingsExpandableAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected final void publishResults(CharSequence constraint,
			Filter.FilterResults filterResults) {
		// The records are handed to the adapter before the change notification so the redraw sees
		// the new list.
		RecordingsExpandableAdapter.applyRecords(this.adapter,
				(List) filterResults.values);
		this.adapter.notifyDataSetChanged();
	}

	@Override
	protected final Filter.FilterResults performFiltering(
			CharSequence constraint) {
		Filter.FilterResults results = new Filter.FilterResults();
		if (this.adapter.allRecords == null) {
			// A null full list is replaced with an empty one so every branch below can read its
			// size.
			this.adapter.allRecords = new ArrayList();
		}
		if ((constraint != null) && (constraint.length() != 0)) {
			try {
				JSONObject jsonObject = new JSONObject(constraint.toString());
				long time = jsonObject.getLong("period");
				JSONArray devices = jsonObject.getJSONArray("devices");
				boolean isAllDevices = jsonObject.getBoolean("devices_all");
				JSONArray triggerTypes = jsonObject
						.getJSONArray("trigger_types");
				boolean isAllTriggerTypes = jsonObject
						.getBoolean("trigger_types_all");
				String inputSearch = jsonObject.getString("input_search");

				// A zero period together with an empty device list gives an empty result rather
				// than everything.
				if ((time == 0L) && (devices.length() == 0)) {
					results.count = 0;
					results.values = new ArrayList();

					this.adapter.searchText = "";
				} else {
					List filteredRecords = new ArrayList();
					// period is compared in milliseconds with each record's date, and a record
					// dated exactly at period is kept: period 1000 keeps records at 1000 and
					// later, while 0 or less skips the date step.
					if (time > 0L) {
						for (int i = 0; i < this.adapter.allRecords.size(); ++i) {
							if (((VideoRecord) this.adapter.allRecords
									.get(i)).getDate().getTime() >= time) {
								filteredRecords
										.add(this.adapter.allRecords.get(i));
							}
						}
					} else {
						// Copied so the removals below leave allRecords untouched.
						filteredRecords = new ArrayList(
								this.adapter.allRecords);
					}

					// With devices_all false, a record survives only if its sensor name is in
					// devices; an empty devices array removes every record, and a null sensor name
					// never matches.
					if (!isAllDevices) {
						if (devices.length() > 0) {
							Set deviceSet = new HashSet();
							for (int i = 0; i < devices.length(); ++i)
								deviceSet.add(devices.getString(i));

							Iterator itrFilteredRecords = filteredRecords
									.iterator();
							while (itrFilteredRecords.hasNext()) {
								String sensorName = ((VideoRecord) itrFilteredRecords
										.next()).getSensorName();
								if ((sensorName == null)
										|| (!deviceSet.contains(sensorName)))
									itrFilteredRecords.remove();
							}
						} else {
							filteredRecords.clear();
						}
					}

					// Trigger types follow the same rule, with the names turned into enum values
					// by valueOf.
					if (!isAllTriggerTypes) {
						if (triggerTypes.length() > 0) {
							Set triggerTypeSet = new HashSet();
							for (int i = 0; i < triggerTypes.length(); ++i) {
								triggerTypeSet.add(VideoRecordingTriggerType
										.valueOf(triggerTypes.getString(i)));
							}
							Iterator itrFilteredRecords = filteredRecords
									.iterator();
							while (itrFilteredRecords.hasNext()) {
								VideoRecordingTriggerType filteredRecordTriggerType = ((VideoRecord) itrFilteredRecords
										.next()).getTriggerType();
								if ((filteredRecordTriggerType == null)
										|| (!triggerTypeSet
												.contains(filteredRecordTriggerType)))
									itrFilteredRecords.remove();
							}
						} else {
							filteredRecords.clear();
						}
					}

					// Example: input_search door keeps a record whose sensor name, trigger label
					// or formatted date contains door; the name and label are trimmed and
					// lowercased and so is the search, but the date text is compared as formatted.
					if (inputSearch.length() > 0) {
						Iterator itrFilteredRecords = filteredRecords
								.iterator();
						while (itrFilteredRecords.hasNext())
							try {
								String s = inputSearch
										.toLowerCase(M2MBox.mLocale);
								VideoRecord rec = (VideoRecord) itrFilteredRecords
										.next();
								String recordName = rec.getSensorName() == null ? ""
										: rec.getSensorName().trim()
												.toLowerCase(M2MBox.mLocale);

								boolean match = recordName.contains(s);
								if (!match) {
									String recordingTrigger = "";
									VideoRecordingTriggerType triggerType = rec
											.getTriggerType();
									if (triggerType != null) {
										recordingTrigger = UiUtils
												.getRecordingTriggerLabel(
														this.adapter.activity
																.getApplicationContext(),
														triggerType)
										.trim()
												.toLowerCase(
														M2MBox.mLocale);
									}

									match = recordingTrigger.contains(s);
								}
								if (!match) {
									// The date is checked last, only for records whose name and
									// label did not match.
									Long recordId = rec.getId().getLongId();
									String recordDate = this.adapter.fragment
											.getGatewaySnapshot().getVideoRecordFormattedDate(
													recordId);
									match = recordDate.contains(s);
								}

								if (!match)
									itrFilteredRecords.remove();
							} catch (Exception e) {
							}
					}

					// Trace: period 0, devices Cam, devices_all false, trigger_types_all true and
					// an empty input_search return only the records from sensor Cam, and the
					// search text becomes empty.
					results.count = filteredRecords.size();
					results.values = filteredRecords;
					
					this.adapter.searchText = inputSearch;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				
				// Malformed JSON returns the full list itself, not a copy.
				results.count = this.adapter.allRecords.size();
				results.values = this.adapter.allRecords;
				
				this.adapter.searchText = "";
			}
		} else {
			// A null or empty constraint returns the full list itself and clears the search text.
			results.count = this.adapter.allRecords.size();
			results.values = this.adapter.allRecords;

			this.adapter.searchText = "";
		}

		return results;
	}
}
