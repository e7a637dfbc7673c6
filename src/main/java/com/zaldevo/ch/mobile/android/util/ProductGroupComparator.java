/*
 * Orders ProductGroup values by their display labels from UiUtils, lowercased and compared with a
 * Collator for the box locale. The casts happen outside the try, so arguments of another type
 * throw ClassCastException. Any failure while building or comparing labels makes the pair compare
 * as equal.
 */
package com.zaldevo.ch.mobile.android.util;

import android.content.Context;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.mellano.ch.api.model.enums.ProductGroup;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Helper class that implements {@link Comparator} with a case-insensitive comparison of {@link ProductGroup} items.
 */

public final class ProductGroupComparator implements Comparator {
    private Context  context;
    private Collator collator;

    public final int compare(Object o1, Object o2) {
        return compareGroups((ProductGroup)o1, (ProductGroup)o2);
    }

    public ProductGroupComparator(Context context) {
        this.context = context;
        this.collator = Collator.getInstance(M2MBox.mLocale);
        // SECONDARY strength ignores case differences but still separates accented letters from
        // plain ones. The locale is read only once, here.
        collator.setStrength(Collator.SECONDARY);
    }

    private int compareGroups(ProductGroup group1, ProductGroup group2) {
        int result = 0;
        try {
            String productGroupName1 = UiUtils.getProductGroupLabel(context, true, group1).toLowerCase(Locale.ENGLISH);
            String productGroupName2 = UiUtils.getProductGroupLabel(context, true, group2).toLowerCase(Locale.ENGLISH);
            result = collator.compare(productGroupName1, productGroupName2);
        }
        catch (Exception e) {
            // treat as equal
        }
        return result;
    }
}
