/*
 * Checks that ParameterStore reads and writes through the parameter list it wraps, not a copy.
 * Setting an existing name changes that same object in place, and a new name is appended at the
 * end. Removing a name shrinks the list. getValue with a default returns the default while the
 * name is absent.
 */
package com.zaldevo.ch.mobile.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mellano.ch.mobile.api.model.GeneralParameter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * A scenario's trigger and action parameters are edited through a ParameterStore, and the changes
 * must land in the scenario's own parameter list.
 */
public class ParameterStoreTest {

    private static GeneralParameter parameter(String name, String value) {
        GeneralParameter parameter = new GeneralParameter();
        parameter.setName(name);
        parameter.setValue(value);
        return parameter;
    }

    @Test
    public void changesGoToTheParameterListItself() {
        GeneralParameter latitude = parameter("latitude", "47.3");
        List<GeneralParameter> list = new ArrayList<GeneralParameter>();
        list.add(latitude);
        list.add(parameter("userName", "anna"));
        ParameterStore store = new ParameterStore(list);

        assertEquals("47.3", store.getValue("latitude"));

        store.setValue("latitude", "48.1");
        // The same object stays at index 0, so code that holds a reference to it sees the new
        // value.
        assertSame(latitude, list.get(0));
        assertEquals("48.1", latitude.getValue());

        // A name not yet in the list is added as a new parameter at the end, index 2.
        store.setValue("radius", "250");
        assertEquals(3, list.size());
        assertEquals("radius", list.get(2).getName());
        assertEquals("250", list.get(2).getValue());

        store.removeValue("userName");
        // The list itself shrinks from 3 to 2, and the store no longer knows the name.
        assertEquals(2, list.size());
        assertFalse(store.containsKey("userName"));
        assertNull(store.getValue("userName"));
    }

    @Test
    public void givesTheDefaultForAMissingValue() {
        ParameterStore store = new ParameterStore(new ArrayList<GeneralParameter>());
        // With the name absent, the default "false" is returned; once the value is set, the stored
        // "true" wins over the default.
        assertEquals("false", store.getValue("askConfirmation", "false"));
        store.setValue("askConfirmation", "true");
        assertTrue(Boolean.valueOf(store.getValue("askConfirmation", "false")));
    }
}
