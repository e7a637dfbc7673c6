package com.zaldevo.ch.mobile.android.util;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders names alphabetically for the user's locale, ignoring case but not accents.
 */
public final class CountryNameComparator implements Comparator {
    private Collator collator;

    public CountryNameComparator() {
        this.collator = Collator.getInstance(M2MBox.mLocale);
        this.collator.setStrength(Collator.SECONDARY);
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return this.collator.compare((String) o1, (String) o2);
    }
}
