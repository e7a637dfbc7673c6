/*
 * Checks that a CalendarState written with toJson and read back with fromJson keeps its year,
 * month, day, tab and device id order. A null or unparsable input gives null instead of throwing.
 */
package com.zaldevo.ch.mobile.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The energy screen stores its date filter, chart tab and devices as JSON between visits.
 */
@RunWith(RobolectricTestRunner.class)

public class CalendarStateTest {

    @Test
    public void comesBackFromJsonAsItWasStored() {
        CalendarState state = new CalendarState();
        state.year = 2024;
        // A zero month next to day 31 checks that a zero field survives the round trip.
        state.month = 0;
        state.day = 31;
        state.activeTab = "b";
        state.deviceIds.add(7L);
        state.deviceIds.add(12L);

        CalendarState read = CalendarState.fromJson(CalendarState.toJson(state));

        assertEquals(2024, read.year);
        assertEquals(0, read.month);
        assertEquals(31, read.day);
        assertEquals("b", read.activeTab);
        // The device ids must come back in the order they were added, 7 then 12.
        assertEquals(Arrays.asList(7L, 12L), read.deviceIds);
    }

    @Test
    public void nothingOrSomethingUnreadableGivesNoState() {
        assertNull(CalendarState.fromJson(null));
        assertNull(CalendarState.fromJson("not json"));
    }
}
