package com.zaldevo.ch.mobile.android.util;

import com.mellano.ch.mobile.api.model.GeneralParameter;

import java.util.List;

/**
 * Reads and writes a list of GeneralParameter by name. Changes go to the given list itself: a new
 * name is appended to it, a removed one taken out of it.
 */
public final class ParameterStore extends ListBackedMap {

    public ParameterStore(final List list) {
        setItems(list);
    }

    public final String getValue(String name) {
        return lookup(name);
    }

    /**
     * Returns defaultValue when the name is missing or has no value.
     */
    public final String getValue(String name, String defaultValue) {
        String value = lookup(name);
        return value != null ? value : defaultValue;
    }

    public final void setValue(String name, String value) {
        putValue(name, value);
    }

    public final void removeValue(String name) {
        remove(name);
    }

    @Override
    public final Object createEntry(final String key, final String value) {
        GeneralParameter parameter = new GeneralParameter();
        parameter.setName(key);
        parameter.setValue(value);
        return parameter;
    }

    @Override
    public final void updateEntry(final Object parameter, final String value) {
        ((GeneralParameter) parameter).setValue(value);
    }

    @Override
    public final String entryKey(final Object parameter) {
        return ((GeneralParameter) parameter).getName();
    }

    @Override
    public final String entryValue(final Object parameter) {
        return parameter != null ? ((GeneralParameter) parameter).getValue() : null;
    }
}
