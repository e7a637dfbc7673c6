/*
 * Sorts scan results by quality, highest first.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.mellano.ch.api.model.WifiScanDetails;

import java.util.Comparator;

// Orders networks by descending signal quality
final class WifiQualityComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        WifiScanDetails s1 = (WifiScanDetails)o1;
        WifiScanDetails s2 = (WifiScanDetails)o2;
        // Negating the ascending comparison reverses it. For qualities 3 and 1, compareTo gives 1,
        // which is negated to -1, so 3 sorts first.
        return -Integer.valueOf(s1.getQuality()).compareTo(s2.getQuality());
    }
}
