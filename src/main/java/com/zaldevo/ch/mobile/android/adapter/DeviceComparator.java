/*
 * Orders devices for the list with a chain of boolean keys, checked in turn until one differs:
 * orphan active devices first, then those with a warning, inactive ones, ones without an available
 * panel, controllable ones, and last view-on-demand types. Each key puts true before false.
 */
package com.zaldevo.ch.mobile.android.adapter;

import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.CustomerDevice;

import java.util.Comparator;

final class DeviceComparator implements Comparator {

    private DeviceListFragmentAdapter owner;

    DeviceComparator(DeviceListFragmentAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object dev1, Object dev2) {
        // Any element that is not a CustomerDevice throws ClassCastException here.
        return compareDevices((CustomerDevice) dev1, (CustomerDevice) dev2);
    }

    public final int compareDevices(CustomerDevice dev1, CustomerDevice dev2) {

        // Orphan active devices first
        boolean orphanActiveDev1 = UiUtils.isOrphanActiveDevice(dev1);
        boolean orphanActiveDev2 = UiUtils.isOrphanActiveDevice(dev2);

        // Comparing the second flag to the first puts true first: dev1 true and dev2 false give
        // false.compareTo(true) = -1, so dev1 sorts earlier.
        int res = Boolean.valueOf(orphanActiveDev2).compareTo(orphanActiveDev1);
        if (res != 0) return res;

        boolean hasWarning1 = DeviceListFragmentAdapter.hasWarningFor(owner, dev1);
        boolean hasWarning2 = DeviceListFragmentAdapter.hasWarningFor(owner, dev2);

        // Devices with a warning come next.
        res = Boolean.valueOf(hasWarning2).compareTo(hasWarning1);
        if (res != 0) return res;

        // Not active then active
        boolean mp1 = !dev1.isActive();
        boolean mp2 = !dev2.isActive();
        res = Boolean.valueOf(mp2).compareTo(mp1);
        if (res != 0) return res;

        // Not presented then presented
        mp1 = !DeviceListFragmentAdapter.isPanelAvailableFor(owner, dev1);
        mp2 = !DeviceListFragmentAdapter.isPanelAvailableFor(owner, dev2);
        res = Boolean.valueOf(mp2).compareTo(mp1);
        if (res != 0) return res;

        // Controllable then not controllable
        mp1 = UiUtils.isControllable(dev1, false);
        mp2 = UiUtils.isControllable(dev2, false);
        res = Boolean.valueOf(mp2).compareTo(mp1);
        if (res != 0) return res;

        // Priority product types first
        boolean pgOrder1 = owner.fragment.isViewOnDemandType(dev1.getType());
        boolean pgOrder2 = owner.fragment.isViewOnDemandType(dev2.getType());
        // Devices equal on all six keys compare as 0, leaving their order to the sort.
        return Boolean.valueOf(pgOrder2).compareTo(pgOrder1);
    }
}
