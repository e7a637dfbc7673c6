package com.zaldevo.ch.mobile.android.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The energy screen's filter: year, month (0-based) and day (1-based), each -1 when not chosen,
 * the active chart tab and the ids of the selected devices, stored as JSON; and the years the data
 * covers, in order, which are not stored.
 */
public final class CalendarState {
    public int    year      = -1;
    public int    month     = -1;
    public int    day       = -1;
    public String activeTab = null;
    public List   deviceIds = new ArrayList();
    public Set<String> years = new TreeSet<String>();

    /**
     * The position of the year among the years, -1 when it is not one of them.
     */
    public final int indexOfYear(String year) {
        return new ArrayList<String>(years).indexOf(year);
    }

    public static String toJson(CalendarState state) {
        if (state == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("year", state.year);
            json.put("month", state.month);
            json.put("day", state.day);
            if (state.activeTab != null) {
                json.put("activeTab", state.activeTab);
            }
            JSONArray ids = new JSONArray();
            if (state.deviceIds != null) {
                for (Object id : state.deviceIds) {
                    ids.put(id);
                }
            }
            json.put("deviceIds", ids);
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Returns null for a null or unreadable string.
     */
    public static CalendarState fromJson(String string) {
        if (string == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(string);
            CalendarState state = new CalendarState();
            state.year = json.optInt("year", -1);
            state.month = json.optInt("month", -1);
            state.day = json.optInt("day", -1);
            state.activeTab = json.has("activeTab") ? json.getString("activeTab") : null;
            JSONArray ids = json.optJSONArray("deviceIds");
            if (ids != null) {
                for (int i = 0; i < ids.length(); i++) {
                    state.deviceIds.add(ids.getLong(i));
                }
            }
            return state;
        } catch (JSONException e) {
            return null;
        }
    }
}
