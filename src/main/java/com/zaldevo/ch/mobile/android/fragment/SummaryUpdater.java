/*
 * Rebuilds the action summary shown in the listener's target view. It uses the static scenario,
 * the customer devices, the listener's action index and the fragment's blocked action types, so it
 * should be called after an alert target changes.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;

/**
 * Update target name of action that was changed in {@link UserSiteDialog}.
 */
class SummaryUpdater {

    private AlertTargetTouchListener holder;

    public void refreshSummary() {
        holder.targetView.setText(ScenarioUtils.actionHtml(
                holder.fragment.getContext(), ScenarioDetailFragment.scenario, ScenarioDetailFragment.customerDevices,
                holder.index, holder.fragment.blockedActionTypes));
    }

    SummaryUpdater(AlertTargetTouchListener holder) {
        this.holder = holder;
    }
}
