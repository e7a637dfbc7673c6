/*
 * Orders scenarios with ENABLED ones first and, among equal statuses, by name, using a
 * locale-aware Collator built from M2MBox.mLocale when the comparator is constructed.
 */
package com.zaldevo.ch.mobile.android.util;

import android.annotation.SuppressLint;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.mellano.ch.api.model.enums.ScenarioStatus;
import com.mellano.ch.mobile.api.model.Scenario;

import java.text.Collator;
import java.util.Comparator;

public final class ScenarioComparator implements Comparator {
    private Collator collator;

    @Override
    @SuppressLint("DefaultLocale")
    public final int compare(Object o1, Object o2) {
        // The raw Comparator casts both arguments, so anything other than a Scenario throws
        // ClassCastException.
        return this.compareScenarios((Scenario) o1, (Scenario) o2);
    }

    public ScenarioComparator() {
        this.collator = Collator.getInstance(M2MBox.mLocale);
        // Collator.SECONDARY: accents are compared, but letter case is not.
        this.collator.setStrength(Collator.SECONDARY);
    }

    @SuppressLint("DefaultLocale")
    private int compareScenarios(Scenario item1, Scenario item2) {
        ScenarioStatus status1 = item1.getStatus();
        int result = 0;
        if (!status1.equals(item2.getStatus())) {
            // item1 ENABLED and item2 not gives -1; any other status difference gives 1.
            result = ScenarioStatus.ENABLED.equals(status1) ? -1 : 1;
        } else {
            try {
                // Names are lowercased with the default locale before collating; an exception
                // here, such as from a null name, leaves 0, so the two count as equal.
                result = this.collator.compare(item1.getName().toLowerCase(), item2.getName().toLowerCase());
            } catch (Exception exception) {

            }
        }

        return result;
    }
}
