/*
 * Supplies ListBackedMap's entry hooks for DeviceAttribute items. The key is the attribute name
 * and the value is its value; updateEntry sets that value and createEntry builds a new attribute.
 */
package com.zaldevo.ch.mobile.android.util;

import com.mellano.ch.api.model.DeviceAttribute;

import java.util.List;

public final class DeviceAttributeAdapter extends ListBackedMap {
    @Override
    public final Object createEntry(final String key, final String value) {
        return new DeviceAttribute(key, value);
    }

    @Override
    public final String entryValue(final Object deviceAttribute) {
        // A null entry reads as a null value rather than failing.
        String result = null;
        if (deviceAttribute != null) {
            result = ((DeviceAttribute) deviceAttribute).getValue();
        }
        return result;
    }

    @Override
    public final void updateEntry(final Object deviceAttribute, final String newValue) {
        ((DeviceAttribute) deviceAttribute).setValue(newValue);
    }

    @Override
    public final String entryKey(final Object deviceAttribute) {
        return ((DeviceAttribute) deviceAttribute).getName();

    }

    /**
     * The key and update hooks cast elements to DeviceAttribute, so the list must hold only that
     * type.
     */
    public DeviceAttributeAdapter(final List list) {
        setItems(list);
    }
}
