/*
 * Orders customer devices by name for display, using a collator for M2MBox.mLocale after
 * lowercasing both names with English rules.
 */
package com.zaldevo.ch.mobile.android.util;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.mellano.ch.api.model.CustomerDevice;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public final class DeviceNameComparator implements Comparator<CustomerDevice> {
    private Collator collator = null;

    @Override
    public final int compare(final CustomerDevice device1, final CustomerDevice device2) {
        return compareNames(device1, device2);
    }

    public DeviceNameComparator() {
        this.collator = Collator.getInstance(M2MBox.mLocale);
        // Secondary strength still tells accented letters apart but ignores case. Combined with
        // the lowercasing, names differing only in case compare as equal.
        this.collator.setStrength(Collator.SECONDARY);
    }

    /**
     * A null name sorts first; any other exception makes the pair compare as equal.
     */
    private int compareNames(final CustomerDevice device1, final CustomerDevice device2) {
        int ret = 0;
        try {
            if (device1.getName() == null || device2.getName() == null) {
                // Two null names compare as equal.
                return device1.getName() == null ? (device2.getName() == null ? 0 : -1) : 1;
            }
            ret = this.collator.compare(device1.getName().toLowerCase(Locale.ENGLISH), device2.getName().toLowerCase(Locale.ENGLISH));
        } catch (Exception e) {
        }
        return ret;
    }
}
