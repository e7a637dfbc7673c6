/*
 * Presents a list of entry objects owned by the caller as a String-to-String Map. Subclasses
 * decide how an entry is created, updated, keyed and read. A HashMap index from key to entry
 * serves every lookup, and writes update both the index and the list. setItems must supply a
 * non-null list before any new key is put, because putValue appends to that list.
 */
package com.zaldevo.ch.mobile.android.util;

import android.support.annotation.NonNull;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adaptor class making the elements of a list available through a Map facade.
 */

public abstract class ListBackedMap implements Map {
    /**
     * Keeps the caller's own list, not a copy, so putValue, remove and clear change that same
     * list.
     */
    private List   items;
    /**
     * Rebuilt by setItems. When two items share a key, the later one wins here while both stay in
     * the list, so size counts that key once.
     */
    private Map    index = new HashMap();

    public abstract Object createEntry(String key, String value);
    public abstract void   updateEntry(Object entry, String value);
    public abstract String entryKey(Object entry);
    public abstract String entryValue(Object entry);

    // Map methods

    public Object get(Object key) {
        return lookup(key);
    }

    public Object put(Object key, Object value) {
        return putValue((String)key, (String)value);
    }

    public Object remove(Object key) {
        Object entry = index.get(key);
        if (entry != null) {
            items.remove(entry);
            index.remove(key);
        }
        // entryValue is called even when the key is absent, so subclasses must accept a null
        // entry; putValue relies on the same thing.
        return entryValue(entry);
    }

    public final void setItems(List items) {
        this.items = items;
        index.clear();
        if (items != null) {
            for (Object entry : items) {
                index.put(entryKey(entry), entry);
            }
        }
    }

    public final String lookup(Object key) {
        Object entry = index.get(key);
        return entry != null ? entryValue(entry) : null;
    }

    public final String putValue(String key, String value) {
        Object entry = index.get(key);
        String result = entryValue(entry);
        if (entry != null) {
            updateEntry(entry, value);
        }
        else {
            entry = createEntry(key, value);
            index.put(key, entry);
            items.add(entry);
        }
        return result;
    }

    // Utility methods

    public boolean containsKey(Object key) {
        return index.containsKey(key);
    }

    public int size() {
        return index.size();
    }

    public boolean isEmpty() {
        return index.isEmpty();
    }

    public boolean containsValue(Object value) {
        return values().contains(value);
    }

    public void putAll(Map map) {
        for (Object setEntry : map.entrySet()) {
            Map.Entry mapEntry = (Map.Entry)setEntry;
            putValue((String)mapEntry.getKey(), (String)mapEntry.getValue());
        }
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
        index.clear();
    }

    /**
     * Returns the index's own key set, not a copy, so it reflects later puts and removes.
     */
    public @NonNull Set keySet() {
        return index.keySet();
    }

    /**
     * Copies the values at call time. entrySet likewise builds detached SimpleEntry pairs, so
     * setValue on them never reaches the list.
     */
    public @NonNull Collection values() {
        Collection result = new ArrayList();
        for (Object value : index.values()) {
            result.add(entryValue(value));
        }
        return result;
    }

    public @NonNull Set entrySet() {
        Set result = new HashSet();
        for (Object entry : index.entrySet()) {
            Map.Entry mapEntry = (Map.Entry)entry;
            result.add(new AbstractMap.SimpleEntry(mapEntry.getKey(), entryValue(mapEntry.getValue())));
        }
        return result;
    }
}
