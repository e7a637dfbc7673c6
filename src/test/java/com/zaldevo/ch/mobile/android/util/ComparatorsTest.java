/*
 * Sorts small lists with four comparators and checks the resulting order. Each input is shuffled,
 * so only the comparator can produce the expected order.
 */
package com.zaldevo.ch.mobile.android.util;

import static org.junit.Assert.assertEquals;

import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.mobile.api.model.HistoryEntry;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The orders of the device settings values, the history entries, the permission rows and the
 * devices by name.
 */
public class ComparatorsTest {

    @Test
    public void alphanumericOrderComparesNumbersByValueAndTextWithoutCase() {
        List<String> values = new ArrayList<String>(Arrays.asList("10 min", "high", "2 min", "Low", "1 min"));
        Collections.sort(values, new AlphanumericComparator());
        // Numbers compare by value, so "10 min" comes after "2 min". Text ignores case, so "high"
        // comes before "Low" even though 'L' sorts before 'h' by character code.
        assertEquals(Arrays.asList("1 min", "2 min", "10 min", "high", "Low"), values);
    }

    /**
     * A history entry that has only its timestamp set, which is all the comparator reads here.
     */
    private static HistoryEntry entry(long time) {
        HistoryEntry entry = new HistoryEntry();
        entry.setEntryDateTimestamp(time);
        return entry;
    }

    @Test
    public void historyEntriesComeNewestFirst() {
        HistoryEntry older = entry(1000L);
        HistoryEntry newest = entry(3000L);
        HistoryEntry middle = entry(2000L);
        List<HistoryEntry> entries = new ArrayList<HistoryEntry>(Arrays.asList(older, newest, middle));
        Collections.sort(entries, new HistoryEntryComparator());
        // Larger timestamps sort first: 3000, 2000, 1000.
        assertEquals(Arrays.asList(newest, middle, older), entries);
    }

    @Test
    public void securityAndProtectionComeBeforeTheArmingModeThatDependsOnThem() {
        List<CustomerPermissions> permissions = new ArrayList<CustomerPermissions>(Arrays.asList(
                CustomerPermissions.SET_UNSET_ARMING_MODE, CustomerPermissions.PROTECTION, CustomerPermissions.SECURITY));
        Collections.sort(permissions, new PermissionsComparator());
        assertEquals(Arrays.asList(CustomerPermissions.SECURITY, CustomerPermissions.PROTECTION,
                CustomerPermissions.SET_UNSET_ARMING_MODE), permissions);
    }

    private static CustomerDevice device(String name) {
        CustomerDevice device = new CustomerDevice();
        device.setName(name);
        return device;
    }

    @Test
    public void aDeviceWithoutANameComesFirstAndTheOthersByName() {
        List<CustomerDevice> devices = new ArrayList<CustomerDevice>(Arrays.asList(
                device("Kitchen light"), device(null), device("backyard camera")));
        Collections.sort(devices, new DeviceNameComparator());
        List<String> names = new ArrayList<String>();
        for (CustomerDevice device : devices) {
            names.add(device.getName());
        }
        // The device with a null name sorts first. "backyard camera" comes before "Kitchen light"
        // because case is ignored, even though 'K' sorts before 'b' by character code.
        assertEquals(Arrays.asList(null, "backyard camera", "Kitchen light"), names);
    }
}
