package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.CheckBox;

import com.mellano.ch.api.model.ScenarioValidityPeriod;

/**
 * OnClick of 'non-event' button.
 * 
 * @param fragment
 *            Fragment that is needed to access its data.
 * @param validityPeriod
 *            Validity data for scenario creation.
 * @param nonEventCheckBox
 *            'Non-event' checkbox.
 */
final class NonEventClickListener implements View.OnClickListener {

    /** Fragment that is needed to access its data. */
    private ScenarioDetailFragment fragment;

    /** Validity data for scenario creation. */
    private ScenarioValidityPeriod validityPeriod;

    /** 'Non-event' checkbox. */
    private CheckBox nonEventCheckBox;

    /**
     * @param fragment
     *            Fragment that is needed to access its data.
     * @param validityPeriod
     *            Validity data for scenario creation.
     * @param nonEventCheckBox
     *            'Non-event' checkbox.
     */
    NonEventClickListener(ScenarioDetailFragment fragment,
            ScenarioValidityPeriod validityPeriod,
            CheckBox nonEventCheckBox) {
        this.fragment = fragment;
        this.validityPeriod = validityPeriod;
        this.nonEventCheckBox = nonEventCheckBox;
    }

    @Override
    public final void onClick(View v) {
        // A hidden checkbox counts as unchecked, so non-event is true only when the box is both
        // checked and visible.
        validityPeriod.setNonEvent(nonEventCheckBox.isChecked()
                && nonEventCheckBox.getVisibility() == View.VISIBLE);

        // Defaults are filled in only when non-event is on; otherwise the existing start and stop
        // are kept.
        if (validityPeriod.isNonEvent()) {
            // Start is written first, so the stop default is computed from the period with the new
            // start.
            validityPeriod.setStartAt(String.valueOf(ScenarioDetailFragment.startSeconds(validityPeriod)));
            validityPeriod.setStopAt(String.valueOf(ScenarioDetailFragment.stopSeconds(validityPeriod)));
        }

        // Saving passes the edited scenario back to the edit screen, whether or not non-event ended up on.
        fragment.replaceWithScenarioEdit(true);
    }

}
