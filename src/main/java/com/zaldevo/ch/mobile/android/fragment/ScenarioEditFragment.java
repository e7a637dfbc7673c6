/*
 * Shows and edits the scenario held in the static currentScenario, which is shared by all
 * instances and created empty when unset. onCreateView builds the expandable list, its pinned
 * header and a footer with cancel and save buttons. onResume and onPause start and stop geofence
 * location updates for location-based scenarios. onOptionSelected routes navigation by code, and
 * onEvent handles the save result, maps known fault codes to dialog messages and follows the
 * redirect code on success. An action mode lets checked actions be deleted from the scenario.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.adapter.ScenarioListAdapter;
import com.zaldevo.ch.mobile.android.util.GeofenceManager;
import com.zaldevo.ch.mobile.android.util.LocationCallback;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.widget.PinnedExpandableListView;
import com.mellano.ch.mobile.api.model.Scenario;

import java.util.ArrayList;
import java.util.List;

public final class ScenarioEditFragment extends BaseFragment {
    /**
     * Static, so a scenario set before the fragment opens is the one edited; onCreateView only
     * creates a new one when this is null.
     */
    public static Scenario currentScenario = null;
    /**
     * Read by LocationStateListener, which refreshes it when the provider state changes.
     */
    ScenarioListAdapter adapter;
    ProgressBar progressBar;
    List blockedActionTypes;
    private PinnedExpandableListView detailsList;
    private LocationCallback locationListener;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Set before super.onCreateView, whose returned root view is then searched for the list
        // and progress bar.
        this.layoutId = R.layout.scenario_edition_form;
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        TextView titleView = this.getTitleView();
        if (titleView != null) {
            titleView.setText(R.string.scenario_edition_title);
        }
        if (currentScenario == null) {
            currentScenario = new Scenario();
        }
        blockedActionTypes = UiUtils.toList(this.gatewaySnapshot.getConfigurationProperty("blockScenarioActionType"));
        // All view wiring depends on the root view; the options menu is requested either way.
        if (rootView != null) {
            detailsList = (PinnedExpandableListView) rootView.findViewById(R.id.scenario_details);
            adapter = new ScenarioListAdapter(activity, this);
            detailsList.setAdapter(adapter);

            LayoutInflater activityInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View footer = activityInflater.inflate(R.layout.scenario_edition_list_footer, null, false);
            detailsList.addFooterView(footer);
            adapter.setScenario(currentScenario, this.gatewaySnapshot.getDevices(true, true));
            new ScenarioEditPlaceholder();

            View header = rootView.findViewById(R.id.pinned_header);
            detailsList.setPinnedHeaderView(header);
            // Bound once with position 0 so the header has content before any scroll event; the
            // adapter is then registered as the scroll listener.
            adapter.bindPinnedHeader(header, 0);
            detailsList.setOnScrollListener(adapter);
            Button btnCancel = (Button) footer.findViewById(R.id.btn_cancel);
            UiUtils.disableAllCaps(btnCancel);
            UiUtils.applyFontRecursive(this.activity, btnCancel, 0, "sans-serif");

            // Cancel goes through onOptionSelected(-1), which stops location updates and shows the
            // scenario list.
            btnCancel.setOnClickListener(new CancelClickListener(this));
            Button btnSave = (Button) footer.findViewById(R.id.btn_save);
            UiUtils.disableAllCaps(btnSave);
            UiUtils.applyFontRecursive(this.activity, btnSave, 0, "sans-serif");
            btnSave.setOnClickListener(new ScenarioEditSaveClickListener(this));
            progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        }
        this.setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Updates are wanted only for location scenarios whose fine location permission is not
        // denied; below Android M no runtime check is made.
        if (GeofenceManager.isLocationScenario(currentScenario)) {
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || (this.activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED)) {
                if (locationListener == null) {
                    // Created once and reused across resumes, so it also marks that updates may
                    // have been started.
                    locationListener = new LocationStateListener(this);
                }
                GeofenceManager.getInstance(this.getContext()).setCallback(locationListener);
            } else if (locationListener != null) {
                GeofenceManager.getInstance(this.getContext()).stopLocationUpdates();
            }
        } else {
            if (locationListener != null) {
                GeofenceManager.getInstance(this.getContext()).stopLocationUpdates();
            }
        }
        this.activity.updateActionBar(true);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Updates stop on every pause once a listener exists, even if this resume did not register
        // it.
        if (locationListener != null) {
            GeofenceManager.getInstance(this.getContext()).stopLocationUpdates();
        }
    }

    @Override
    public final boolean canSave() {
        // Leaves for the scenario list through code -1 and always returns true.
        this.onOptionSelected(-1);
        return true;
    }

    @Override
    public final boolean canDiscard() {
        // The activity's default menu id is treated as a site switch when it is non-negative.
        return this.onOptionSelected(((CHActivity) this.activity).getDefaultMenuId(true));
    }

    @Override
    public final boolean onOptionSelected(final int actionCode) {
        // Codes at or above 0 switch site through the activity, -2 refreshes, and any other
        // negative code, such as -1, stops location updates and replaces the screen with the
        // scenario list. Every path then calls onFilterChanged(true, true), which ends an open
        // action mode and clears checks, and returns true.
        if (actionCode >= 0) {
            activity.onSiteChanged(actionCode);
        } else if (actionCode != -2) {
            if (locationListener != null) {
                GeofenceManager.getInstance(this.getContext()).stopLocationUpdates();
            }
            ScenarioListFragment fragment = new ScenarioListFragment();
            FragmentTransaction fragmentTransaction = this.activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.screen, fragment);
            // commitAllowingStateLoss lets the replace run even after the activity saved its
            // state, at the cost of losing it on restore.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            this.activity.onRefresh();
        }
        this.onFilterChanged(true, true);
        return true;
    }

    @Override
    public final void onEvent(final Object... result) {
        // result[0] is the save response and result[1] the Integer redirect code; any exception,
        // such as a missing element or wrong type, is swallowed.
        try {
            M2MBoxResponse response = (M2MBoxResponse) result[0];
            // A null response counts as failure.
            boolean success = null != response && response.mSuccess;
            int redirectTo = (Integer) result[1];
            if (success) {
                UiUtils.showToastResource(this.activity, R.string.alerts_save_success, this.isTablet);
            } else {
                String error = null;
                // Map known fault codes to a readable message
                if (response != null) {
                    // Fault 0012 is a format error: a description containing "phone" or "email",
                    // case-insensitive, selects that message, and any other description leaves
                    // error null so the generic toast is shown.
                    if ("0012".equals(response.mFaultCode)) {
                        if ((response.mFaultDescription != null)
                                && (response.mFaultDescription.toLowerCase()).contains("phone")) {
                            error = this.getString(R.string.generic_form_phone_number_wrong_format);
                        } else if ((response.mFaultDescription != null)
                                && (response.mFaultDescription.toLowerCase()).contains("email")) {
                            error = this.getString(R.string.generic_form_email_wrong_format);
                        }
                    } else if ("0142".equals(response.mFaultCode)) {
                        error = this.getString(R.string.scenario_invalid_scenario_error_message);
                    }
                }

                // A dialog needs a context; without one, or without a mapped message, the generic
                // failure toast is shown instead.
                if (error != null && getContext() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
                    builder.setTitle(R.string.generic_form_error_title);
                    builder.setMessage(error);
                    builder.setPositiveButton(R.string.ok_button, null);

                    AlertDialog alertDialog = builder.create();
                    if (this.activity != null && !this.activity.isFinishing()) {
                        UiUtils.showDialog(alertDialog);
                    }
                } else {
                    UiUtils.showToastResource(this.activity, R.string.alerts_save_failed, this.isTablet);
                }
            }
            // The progress bar is hidden and the redirect followed only while attached; for
            // example, a successful response with code 3 shows the success toast, then
            // onOptionSelected(3) calls onSiteChanged(3).
            if (this.isAdded()) {
                progressBar.setVisibility(View.GONE);
                if (success) {
                    this.onOptionSelected(redirectTo);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.main_menu, menu);
        try {
            // Settings and logout are hidden on this screen; each lookup is null-checked in case
            // the item is absent.
            MenuItem item = menu.findItem(R.id.menu_item_settings);
            if (item != null) {
                item.setEnabled(false);
                item.setVisible(false);
            }
            item = menu.findItem(R.id.menu_item_logout);
            if (item != null) {
                item.setEnabled(false);
                item.setVisible(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.scenario_edit_menu, menu);
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
        // False reports that the menu was not changed.
        return false;
    }

    @Override
    public final boolean onActionItemClicked(final ActionMode mode, final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_item_delete: {
                // Removes every checked action from the shared scenario, then clears the checks
                // and redraws the list; false is returned whatever item was clicked.
                currentScenario.getActions().removeAll(adapter.getCheckedActions());
                adapter.clearChecked();
                adapter.notifyDataSetChanged();
                updateSelection(0, true);
            }
            break;
        }
        return false;
    }

    @Override
    public final void onDestroyActionMode(final ActionMode mode) {
        // The count is read before actionMode is cleared; only search type 1 on top of stateStack
        // is handled, and other types leave the stack unchanged.
        int selectedCount = adapter.countChecked();
        this.actionMode = null;
        switch (((SearchState) this.stateStack.peek()).searchType) {
            case 1:
                // With checked items, the index tag on each visible row's icon is collected and
                // passed with the checked ids to the adapter.
                if (selectedCount > 0) {
                    this.stateStack.pop();

                    List selectedPositions = new ArrayList();
                    int begin = detailsList.getFirstVisiblePosition();
                    // Rows 5 to 9 visible give count 4, so the loop visits children 0 to 4;
                    // getChildAt indexes visible children, not adapter positions.
                    int count = detailsList.getLastVisiblePosition() - begin;
                    for (int p = 0; p <= count; p++) {
                        View item = detailsList.getChildAt(p);
                        if (item != null) {
                            View clickTarget = item.findViewById(R.id.icon);
                            if (clickTarget != null && clickTarget.getTag(R.string.scenario_action_index_tag_key) != null) {
                                selectedPositions.add((Integer) clickTarget.getTag(R.string.scenario_action_index_tag_key));
                            }
                        }
                    }
                    List selection = adapter.getCheckedIds();
                    adapter.updateChecked(selection, selectedPositions);
                    adapter.notifyDataSetChanged();
                } else {
                    this.stateStack.pop();
                }
                break;
        }
    }

    @Override
    public final boolean onFilterChanged(final boolean clear, final boolean clearSelection) {
        // Returns true only when an open action mode was finished; clear also clears the checked
        // items.
        boolean filtered = false;
        if (this.actionMode != null) {
            this.actionMode.finish();
            if (clear) {
                adapter.clearChecked();
            }
            filtered = true;
        }
        return filtered;
    }
}
