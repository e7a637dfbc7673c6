/*
 * Filters the picker adapter's items by name. performFiltering runs off the UI thread, reads the
 * "input_search" text from a JSON constraint and keeps the items whose trimmed name contains it,
 * ignoring case. publishResults then swaps in the adapter's visible list and highlight query and
 * redraws. A cancelled filter publishes nothing, so only the newest filter handed out by the
 * adapter updates it.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.widget.Filter;

import com.zaldevo.ch.mobile.android.fragment.DevicePickerItem;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Filter the list items
 */
final class DeviceFilter extends Filter {
    private final Object lock = new Object();
    private DevicePickerAdapter adapter;
    /**
     * Written by cancel and read by publishResults, both under lock.
     */
    private Boolean cancelled = false;

    DeviceFilter(DevicePickerAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /*
     * Cancels this filter so that its pending results are not published
     */
    public final void cancel() {
        synchronized (lock) {
            cancelled = true;
        }
    }

    @Override
    protected final void publishResults(CharSequence constraint,
                                  Filter.FilterResults results) {
        synchronized (lock) {
            if (!cancelled) {
                FilterState fitered = (FilterState) results.values;
                adapter.visibleItems = fitered.items;
                adapter.query = fitered.query;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults results = new Filter.FilterResults();
        FilterState newValues = new FilterState();

        // Without a usable query, the adapter's full list itself is published, not a copy, with an
        // empty query.
        newValues.items = adapter.allItems;

        if (charSequence != null && charSequence.length() != 0) {
            try {
                JSONObject mappedQuery = new JSONObject(charSequence.toString());
                String nameFilter = mappedQuery.getString("input_search");
                // Filtering works on a copy, so removals never touch allItems.
                List filtered = new ArrayList(adapter.allItems);
                if (nameFilter.length() > 0) {
                    Iterator iterator = filtered.iterator();
                    while (iterator.hasNext()) {
                        try {
                            String lowName = nameFilter.toLowerCase(M2MBox.mLocale);
                            DevicePickerItem item = (DevicePickerItem)iterator.next();
                            // Example: the query "Lamp" keeps an item named " Desk lamp"; the
                            // query itself is not trimmed.
                            if (!item.name.trim().toLowerCase(M2MBox.mLocale).contains(lowName)) {
                                iterator.remove();
                            }
                        }
                        catch (Exception igrnored) { }
                    }
                }
                results.count = filtered.size();
                newValues.items = filtered;
                newValues.query = nameFilter;
                results.values = newValues;
            } catch (Exception e) {
                e.printStackTrace();
                results.count = adapter.allItems.size();
                results.values = newValues;
            }
        } else {
            results.count = adapter.allItems.size();
            results.values = newValues;
        }

        return results;
    }
}
