package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.Filter;

import com.zaldevo.ch.mobile.android.adapter.DeviceListFragmentAdapter;

import java.lang.ref.WeakReference;

/**
 * Updates the device list screen after an adapter filter pass that left count visible results. The
 * fragment is held weakly, and nothing happens once it is collected or detached. The listener
 * switches between the list and the message view, picks the no-match or no-data text, hides the
 * progress bar when no task or animation is running, and schedules message 104 when devices exist
 * but none is selected.
 */
final class FilterResultsListener implements Filter.FilterListener {
    private final WeakReference fragmentRef;

    public FilterResultsListener(DeviceListFragment fr) {
        fragmentRef = new WeakReference<DeviceListFragment>(fr);
    }

    @Override
    public final void onFilterComplete(int count) {
        DeviceListFragment listFragment = (DeviceListFragment)fragmentRef.get();
        if ((listFragment == null) || (!listFragment.isAdded())) {
            return;
        }
        // Expansion stays pending if it already was, and becomes pending when results arrive while
        // the message view is visible, i.e. when the list comes back from an empty state.
        listFragment.expandGroupsPending = (
                listFragment.expandGroupsPending
                        | ((count != 0) && (listFragment.errorMessageView.getVisibility()
                        == View.VISIBLE)));
        DeviceListFragment.expandPendingGroups(listFragment);
        DeviceListFragment.updatePanelHighlight(listFragment);
        listFragment.errorMessageView.setText(listFragment.filterNoDataText);
        if ((listFragment.activeTaskCount.get() == 0)
                && (!DeviceListFragmentAdapter.hasRunningAnimation())) {
            listFragment.progressBar.setVisibility(View.GONE);
        }
        if ((listFragment.devices != null) && (!listFragment.devices.isEmpty())) {
            if (DeviceListFragmentAdapter.countSelected() == 0) {
                listFragment.handler.removeMessages(104);
                // Removing queued 104 messages first means quick successive filter passes post
                // only one, 200 ms after the last pass.
                listFragment.handler.sendMessageDelayed(listFragment.handler
                        .obtainMessage(
                                104,
                                0,
                                0,
                                Boolean.valueOf(true)), 200L);
            }
        } else {
            // With no devices at all, the no-data text replaces the no-match text set above.
            listFragment.setRightPanelVisibility(View.INVISIBLE, true);
            listFragment.errorMessageView.setText(listFragment.errorNoDataText);
        }
        if (count == 0) {
            listFragment.errorMessageView.setVisibility(View.VISIBLE);
            listFragment.deviceList.setVisibility(View.GONE);
        } else {
            listFragment.errorMessageView.setVisibility(View.GONE);
            listFragment.deviceList.setVisibility(View.VISIBLE);
        }
        listFragment.setSearchHistoryHidden(true);
        SearchState stateTmp = BaseSettingsFragment.stateStack.isEmpty() ? null : (SearchState) BaseSettingsFragment.stateStack.peek();
        // An empty stack counts as search type 0; only type 1 on top refreshes the selection
        // count.
        if ((stateTmp!=null ? stateTmp.searchType:0) == 1) {
            listFragment.updateSelection(DeviceListFragmentAdapter.countSelected(), true);
        }
    }
}
