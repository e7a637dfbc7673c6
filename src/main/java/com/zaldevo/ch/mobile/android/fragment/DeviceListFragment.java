/*
 * Shows the user's devices in a grouped, expandable list with pull-to-refresh, a slide-out filter
 * panel (domain, device type, location and two check boxes), a search bar and a selection action
 * mode offering edit, details, delete, bypass and unbypass. Refresh tasks run on a small thread
 * pool. loadDevices filters the gateway snapshot's devices by permissions or verticals and sends
 * message 0. handleMessage then hands the list to the adapter, rebuilds the filter options and
 * runs the adapter's filter with JSON from buildFilterJson, which also persists the filter state.
 * UI changes from other threads arrive as handler messages 101 to 104, and a stack of search
 * states decides what onResume and onDestroyActionMode restore. The static reload flag and scroll
 * position, and the adapter's static selection, outlive any single instance; onResume creates the
 * executor and registers the broadcast receiver, and onPause shuts down and unregisters both.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.view.ActionMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.adapter.DeviceListFragmentAdapter;
import com.zaldevo.ch.mobile.android.swipe.HeaderCheckCallback;
import com.zaldevo.ch.mobile.android.consent.ProductMetadataCache;
import com.zaldevo.ch.mobile.android.metadata.CharacteristicMap;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.DeviceAttributeAdapter;
import com.zaldevo.ch.mobile.android.util.HandlerTask;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.widget.CustomSearchView;
import com.zaldevo.ch.mobile.android.widget.FilterDialogListener;
import com.zaldevo.ch.mobile.android.widget.FingerprintDialogFragment;
import com.zaldevo.ch.mobile.android.widget.PanelState;
import com.zaldevo.ch.mobile.android.widget.PanelView;
import com.zaldevo.ch.mobile.android.widget.PopupListPanel;
import com.zaldevo.ch.mobile.android.widget.extend.PullToRefreshExpandableListView;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.SecurityPanelUserCode;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.PairingFunctionalityType;
import com.mellano.ch.api.model.enums.ProductCharacteristic;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ProductType;
import com.mellano.ch.api.model.enums.ViewOnDemandMode;
import com.mellano.ch.mobile.api.model.UserPersonalDetails;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceListFragment
        extends BaseFragment
        implements AdapterView.OnItemLongClickListener,
        HeaderCheckCallback,
        FilterDialogListener {
    /**
     * Static, so a reload requested while no instance is showing is still seen by the next
     * onResume. That onResume then calls loadDevices at once instead of showing the progress bar
     * and waiting for the refresh task. requestReload sets it and only resetReloadFlag clears it.
     */
    static boolean reloadPending = false;
    /**
     * Static first visible row, saved in onPause. The next message 0 scrolls to it once and then
     * stores -1, so later refreshes leave the user's position alone. Its start value of 0 makes
     * the first load scroll to the top.
     */
    private static int savedScrollPosition = 0;
    /**
     * Number of snapshot tasks still running. Message 103 hides the progress bar only when this is
     * zero, so a toast from one finished task does not hide the bar while another task runs.
     */
    public AtomicInteger activeTaskCount = new AtomicInteger(0);
    /**
     * Devices the user may see after loadDevices's permission filter. Each load replaces the list
     * instance, and message 0 passes it to the adapter as the source list.
     */
    List devices = new ArrayList();
    PopupListPanel domainFilterDialog = null;
    PopupListPanel deviceTypeFilterDialog = null;
    PopupListPanel locationFilterDialog = null;
    CustomSearchView searchView;
    View progressBar;
    TextView errorMessageView;
    PullToRefreshExpandableListView deviceList;
    DeviceListFragmentAdapter deviceListAdapter;
    PanelView rightPanel;
    AlertDialog deleteConfirmDialog;
    /**
     * Filter options rebuilt from the device list by rebuildFilterOptions: dashboard domains here,
     * functionality groups and room names below. In the room list an empty string stands for a
     * device with no room.
     */
    List dashboardGroups = new ArrayList();
    /**
     * The selected lists hold exclusions, not inclusions: an empty list shows everything of that
     * kind, and buildFilterJson sends the adapter only the options not in the list. For example,
     * dashboardGroups [A, B, C] with selectedDomains [B] gives domains [A, C] and domains_all
     * false.
     */
    List selectedDomains = new ArrayList();
    List functionalityGroups = new ArrayList();
    List selectedDeviceTypes = new ArrayList();
    List locations = new ArrayList();
    List selectedLocations = new ArrayList();
    String noDevicesText;
    String errorNoDataText;
    String filterNoDataText;
    String undefinedText;
    private List groupCache = new ArrayList();
    private String snapshotInProgressText;
    private String snapshotErrorText;
    private Button buttonFilterDomain;
    private Button buttonFilterType;
    private Button buttonFilterLocation;
    private Button buttonFilterPartition;
    boolean showAll = true;
    boolean showOnlyBypassable = false;
    /**
     * True while an item is in a non-final state (see onItemSelected); it blocks list scrolling
     * and keeps setRightPanelVisibility from showing the handle.
     */
    private boolean scrollingLocked = false;
    /**
     * Lock state captured at onResume. The final state of an item edit re-enables scrolling only
     * if the list was not already locked when the screen resumed.
     */
    private boolean scrollingLockedBefore = false;
    /**
     * Device types that support view on demand. The list grows across loads and is emptied only
     * when the gateway's view-on-demand mode is DISABLED.
     */
    private List viewOnDemandTypes = new ArrayList();
    /**
     * When true, expandPendingGroups opens every non-empty group once. onSearchTextChanged arms it
     * again only while an action mode is open.
     */
    boolean expandGroupsPending = true;
    private boolean canOperateDevices = false;
    private boolean canModifyDevices = false;
    /**
     * Registered in onResume and unregistered in onPause, so device and gateway update broadcasts
     * reach this fragment only while it is resumed.
     */
    private DeviceUpdateReceiver deviceUpdateReceiver = new DeviceUpdateReceiver(this);

    public DeviceListFragment() {
        deleteConfirmDialog = null;
    }

    /**
     * Runs the removal asynchronously on the M2MBox instance taken from the application context.
     * The callback receives the fragment, that instance and the device id.
     */
    static void removeDevice(DeviceListFragment fragment, long deviceId) {
        M2MBox instance = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext());
        instance.executorAsync(false, new RemoveDeviceCallback(fragment, instance, deviceId));
    }

    // Deselects every selected id that no longer belongs to a known device.
    static void dropMissingSelections(DeviceListFragment fragment) {
        // Works on a copy, so striking ids does not change the adapter's selection list. Each id
        // still found among the gateway's devices is struck, and the scan stops early once none
        // remain. Example: selected [5, 9] with only device 5 present leaves 9; its state is reset
        // and an InitAfterAddedRunnable is posted once for that leftover id.
        List selectedIds = new ArrayList<>(DeviceListFragmentAdapter.getSelectedIds());
        if (selectedIds.size() > 0) {
            for (CustomerDevice device : (List<CustomerDevice>) fragment.gatewaySnapshot.getDevices(true, false)) {
                long longId = device.getDeviceId().getLongId();
                if (selectedIds.contains(longId)) {
                    selectedIds.remove(Long.valueOf(longId));
                }
                if (selectedIds.size() == 0) {
                    break;
                }
            }
            for (Long id : (List<Long>) selectedIds) {
                DeviceListFragmentAdapter.resetDeviceState(id);
                fragment.activity.runOnUiThread(new InitAfterAddedRunnable(fragment));
            }
        }
    }

    /**
     * Always returns true. It only sets the flag; the reload itself happens in the next onResume.
     */
    static boolean requestReload() {
        reloadPending = true;
        return true;
    }

    /**
     * Empty groups stay collapsed. The flag is cleared even when it was already false, so later
     * calls do nothing until it is set again.
     */
    static void expandPendingGroups(DeviceListFragment fragment) {
        if (fragment.expandGroupsPending) {
            for (int i = 0; i < fragment.deviceListAdapter.getGroupCount(); i++) {
                if (fragment.deviceListAdapter.getChildrenCount(i) > 0) {
                    fragment.deviceList.expandGroup(i);
                }
            }
        }
        fragment.expandGroupsPending = false;
    }

    // Highlights the filter panel handle while any filter differs from the defaults.
    static void updatePanelHighlight(DeviceListFragment fragment) {
        // Any exclusion, a checked "show only bypassable", or an unchecked "show all" lights the
        // handle.
        boolean highlighted = fragment.selectedDomains.size() > 0 || fragment.selectedDeviceTypes.size() > 0
                || fragment.selectedLocations.size() > 0 || !fragment.showAll || fragment.showOnlyBypassable;
        fragment.rightPanel.setHighlighted(highlighted,
                AppHelper.getColorCompat(fragment.activity.getResources(), R.color.accessories_green));
    }

    @Override
    public final void onAttach(Context context) {
        // The screen's strings are resolved once while attaching, because getString needs the
        // fragment to be attached. Message handlers and label updates then use these fields.
        super.onAttach(context);
        noDevicesText = getString(R.string.history_no_devices_available);
        errorNoDataText = getString(R.string.error_no_data);
        filterNoDataText = getString(R.string.filtering_no_data);
        undefinedText = getString(R.string.undefined);
        snapshotInProgressText = getString(R.string.picture_recording_snapshot_in_progress);
        snapshotErrorText = getString(R.string.picture_recording_snapshot_error);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutId = R.layout.devicelist;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(R.string.sensors_title);
        }
        // Permissions are read from the gateway snapshot on each view creation. Operate permission
        // gates the bypass actions and the adapter's dimming; modify permission gates edit,
        // delete, create and the adapter's editable mode.
        canOperateDevices = gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.DEVICE_OPERATE);
        canModifyDevices = gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.DEVICE_MODIFY);
        if (view != null) {
            progressBar = view.findViewById(R.id.progressBar);
            progressBar.setOnTouchListener(new ViewClickOnTouchListener(this));
            errorMessageView = (TextView) view.findViewById(R.id.errorMessageView);
            // The adapter gets this fragment's handler, so its tasks report back through
            // handleMessage.
            deviceListAdapter = new DeviceListFragmentAdapter(activity, this, handler);
            deviceListAdapter.setDimmed(canOperateDevices);
            deviceListAdapter.setEditable(canModifyDevices);
            deviceList = (PullToRefreshExpandableListView) view.findViewById(R.id.device_list);
            deviceList.setItemsCanFocus(true);
            deviceList.setAdapter(deviceListAdapter);
            View pinnedHeader = view.findViewById(R.id.pinned_header);
            deviceList.setPinnedHeaderView(pinnedHeader);
            deviceList.setOnScrollListener(deviceListAdapter);
            deviceList.setOnGroupExpandListener(new DeviceListGroupExpandListener(this));
            deviceList.setOnGroupCollapseListener(new DeviceListGroupCollapseListener(this));
            deviceList.setOnItemLongClickListener(this);
            // Pulling the list down runs DeviceSyncCallback for this fragment.
            deviceList.setOnUpdateTask(new DeviceSyncCallback(this));
            rightPanel = (PanelView) view.findViewById(R.id.rightPanel);
            // The panel gets the screen width. On phones the panel's parent then gets a bottom
            // margin equal to the bottom menu's height, so the menu does not cover it; tablets use
            // 0.
            rightPanel.setScreenWidth(screenSize.x);
            ((RelativeLayout.LayoutParams) ((RelativeLayout) rightPanel.getParent()).getLayoutParams()).bottomMargin = isTablet ? 0 : BottomMenuFragment.menuHeight;
            view.findViewById(R.id.rightPanel_outside).setOnTouchListener(new TouchShowListener(this));
            buttonFilterDomain = (Button) view.findViewById(R.id.button_filter_domain);
            UiUtils.disableAllCaps(buttonFilterDomain);
            UiUtils.applyFontRecursive(activity.getApplicationContext(), buttonFilterDomain, 0, "sans-serif");
            buttonFilterType = (Button) view.findViewById(R.id.button_filter_type);
            UiUtils.disableAllCaps(buttonFilterType);
            UiUtils.applyFontRecursive(activity.getApplicationContext(), buttonFilterType, 0, "sans-serif");
            buttonFilterLocation = (Button) view.findViewById(R.id.button_filter_location);
            UiUtils.disableAllCaps(buttonFilterLocation);
            UiUtils.applyFontRecursive(activity.getApplicationContext(), buttonFilterLocation, 0, "sans-serif");
            buttonFilterPartition = (Button) view.findViewById(R.id.button_filter_partition);
            // The partition filter and its label are always hidden on this screen.
            buttonFilterPartition.setVisibility(View.GONE);
            view.findViewById(R.id.filter_partition_label).setVisibility(View.GONE);
            // The saved state is a JSON object, as written by saveFilterState: arrays domains and
            // device_types of ProductGroup ordinals, locations of room names, and booleans
            // show_all and show_only_bypassable. All three arrays are fetched before anything is
            // applied, so a missing array key throws before any exclusion is restored and is only
            // logged.
            String filters = PreferenceStore.getDeviceListFilters(activity.getApplicationContext());
            if (filters != null) {
                ProductGroup[] productGroups = ProductGroup.values();
                try {
                    JSONObject filterState = new JSONObject(filters);
                    JSONArray domainsArray = filterState.getJSONArray("domains");
                    JSONArray deviceTypesArray = filterState.getJSONArray("device_types");
                    JSONArray locationsArray = filterState.getJSONArray("locations");
                    showAll = filterState.getBoolean("show_all");
                    showOnlyBypassable = filterState.getBoolean("show_only_bypassable");
                    // With accessibility touch exploration on, both check box values are forced
                    // back to their defaults, whatever was saved.
                    if (UiUtils.isAccessibilityTouchEnabled(activity)) {
                        showAll = true;
                        showOnlyBypassable = false;
                    }
                    // Stored ordinals index ProductGroup.values(), so saved values map to the same
                    // groups only while the enum keeps its order.
                    for (int i = 0; i < domainsArray.length(); i++) {
                        selectedDomains.add(productGroups[domainsArray.getInt(i)]);
                    }
                    // dashboardGroups is still empty here, so updateDomainFilterLabel skips its
                    // pruning. The restored exclusions survive until devices load and message 0
                    // rebuilds the options.
                    updateDomainFilterLabel(buttonFilterDomain);
                    for (int i = 0; i < deviceTypesArray.length(); i++) {
                        selectedDeviceTypes.add(productGroups[deviceTypesArray.getInt(i)]);
                    }
                    updateDeviceTypeFilterLabel(buttonFilterType);
                    for (int i = 0; i < locationsArray.length(); i++) {
                        selectedLocations.add(locationsArray.getString(i));
                    }
                    updateLocationFilterLabel(buttonFilterLocation);
                } catch (JSONException e) {
                    Log.e("DeviceListFragment", "Error restoring device list filter state");
                    e.printStackTrace();
                }
            }
            // Each filter pairs a button with a PopupListPanel. The item listener updates that
            // button's label, and setCallback(this) routes the panel's header check box to
            // onHeaderCheckChanged.
            Button domainButton = buttonFilterDomain;
            domainFilterDialog = new PopupListPanel(activity, R.string.filter_domain, true);
            domainFilterDialog.setOnItemClickListener(new ProductGroupItemClickListener(this, domainButton));
            domainFilterDialog.setCallback(this);
            domainButton.setOnClickListener(new ProductGroupSelectClickListener(this));
            Button typeButton = buttonFilterType;
            deviceTypeFilterDialog = new PopupListPanel(activity, R.string.filter_device_type, true);
            deviceTypeFilterDialog.setOnItemClickListener(new ProductGroupFilterItemClickListener(this, typeButton));
            deviceTypeFilterDialog.setCallback(this);
            typeButton.setOnClickListener(new ProductGroupClickListener(this));
            Button locationButton = buttonFilterLocation;
            locationFilterDialog = new PopupListPanel(activity, R.string.filter_location, true);
            locationFilterDialog.setOnItemClickListener(new StringItemClickListener(this, locationButton));
            locationFilterDialog.setCallback(this);
            locationButton.setOnClickListener(new ShowSelectionClickListener(this));
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox_show_all);
            checkBox.setChecked(showAll);
            checkBox.setOnClickListener(new DeviceListShowOnlyBypassableClickListener(this, checkBox));
            CheckBox bypassableCheckBox = (CheckBox) view.findViewById(R.id.checkbox_show_only_bypassable);
            bypassableCheckBox.setChecked(showOnlyBypassable);
            bypassableCheckBox.setOnClickListener(new DeviceListShowAllClickListener(this, bypassableCheckBox));
            // If an adapter animation is still running, the progress bar is shown and the list is
            // disabled until it ends.
            if (DeviceListFragmentAdapter.hasRunningAnimation()) {
                handler.sendMessage(handler.obtainMessage(101, View.VISIBLE, 0));
                handler.sendMessage(handler.obtainMessage(102, false));
            }
        }
        // Lets the host call onCreateOptionsMenu for this fragment, which adds the settings,
        // search and create items.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    @TargetApi(11)
    public final void onResume() {
        super.onResume();
        // Re-enables the adapter, which the edit action turns off with setEnabledState(false)
        // before leaving this screen.
        deviceListAdapter.setEnabledState(true, deviceList);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Each flag is removed once read, so it acts only on the first resume after it was
            // set. Either flag clears all device selections and the search state stack.
            boolean startedFromMenu = arguments.getBoolean("KEY_STARTED_FROM_MENU", false);
            arguments.remove("KEY_STARTED_FROM_MENU");
            boolean deviceRemoved = arguments.getBoolean("KEY_DEVICE_REMOVED", false);
            arguments.remove("KEY_DEVICE_REMOVED");
            if (startedFromMenu || deviceRemoved) {
                DeviceListFragmentAdapter.clearDeviceStates();
                stateStack.clear();
            }
        }
        // Captures the scroll lock as it stands on entry, for onItemSelected to compare against
        // later.
        scrollingLockedBefore = scrollingLocked;
        int countSelected = deviceListAdapter != null ? DeviceListFragmentAdapter.countSelected() : 0;
        // The top search state decides what to restore. A search (type 2) re-attaches the search
        // bar; otherwise an existing selection reopens its action mode; otherwise
        // onFilterChanged(true, true) clears selections and finishes any action mode.
        SearchState searchState = stateStack.isEmpty() ? null : (SearchState) stateStack.peek();
        int searchType = searchState != null ? searchState.searchType : 0;
        searchView = peekSearchView();
        if (searchType == 2) {
            setActionCustomView(searchView);
        } else if (countSelected > 0) {
            updateSelection(countSelected, true);
        } else {
            onFilterChanged(true, true);
        }
        // With a pending reload the list is built at once from the snapshot. Otherwise the
        // progress bar stays up until the refresh task started below reports back.
        if (reloadPending) {
            loadDevices();
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        try {
            // A new pool is made on each resume because onPause shuts the previous one down, and a
            // shut-down pool refuses new tasks. It has one core thread, at most two, and a
            // 10-second keep-alive for the extra thread, and it queues on the inherited taskQueue.
            // Any failure is swallowed, and then no initial refresh runs.
            executor = new ThreadPoolExecutor(1, 2, 10L, TimeUnit.SECONDS, taskQueue);
            executor.submit(new DevicesRefreshThread(this, true));
        } catch (Exception e) {
        }
        if (getContext() != null) {
            // Both actions are prefixed with the app's package name and go through
            // LocalBroadcastManager, so only in-process broadcasts reach the receiver.
            IntentFilter intentFilter = new IntentFilter(getContext().getPackageName() + ".BROADCAST_DEVICE_UPDATE");
            intentFilter.addAction(getContext().getPackageName() + ".BROADCAST_GATEWAY_UPDATE");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(deviceUpdateReceiver, intentFilter);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // An open fingerprint prompt is cancelled when the screen pauses, and the same 101/102
        // pair restores the list as it does in canSave and onDestroyActionMode.
        if (FingerprintDialogFragment.peekInstance() != null) {
            FingerprintDialogFragment.peekInstance().cancelAuthentication();
            // Cancelling fingerprint authentication hides the progress bar
            // and re-enables the list. The 102 message with true also reloads the devices.
            handler.sendMessage(handler.obtainMessage(101, View.INVISIBLE, 0));
            handler.sendMessage(handler.obtainMessage(102, true));
        }
        // Saved in the static field so the next message 0, possibly in a new instance, scrolls
        // back here.
        savedScrollPosition = deviceList.getFirstVisiblePosition();
        if (executor != null) {
            executor.shutdown();
        }
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(deviceUpdateReceiver);
        }
    }

    @Override
    public final boolean canSave() {
        // Returns true only when an action mode was open and onFilterChanged finished it; any
        // selection is cleared either way.
        if (FingerprintDialogFragment.peekInstance() != null) {
            FingerprintDialogFragment.peekInstance().dismiss();
            handler.sendMessage(handler.obtainMessage(101, View.INVISIBLE, 0));
            handler.sendMessage(handler.obtainMessage(102, true));
        }
        return onFilterChanged(true, true);
    }

    @Override
    public final boolean closePanel(boolean animate) {
        // Returns true only when it actually closed an open panel. onStatusUpdate uses this to
        // treat such a tap as consumed.
        if (rightPanel == null || !rightPanel.isOpen()) {
            return false;
        }
        rightPanel.close(true);
        return true;
    }

    @Override
    @TargetApi(11)
    public final void onRefresh() {
        // Only queue a refresh when no more than one task is still pending.
        if (executor.getTaskCount() - executor.getCompletedTaskCount() <= 1L) {
            try {
                executor.submit(new DevicesRefreshThread(this));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onDeviceAction(HandlerTask handlerTask) {
        // Runs the adapter's task with this fragment's handler, so its results come back through
        // handleMessage.
        handlerTask.execute(handler);
    }

    @Override
    public final boolean handleMessage(Message message) {
        String string;
        // Message codes handled here: 0 applies a fresh device list, 1 opens the keyboard on the
        // adapter's edit field, 101 sets progress bar visibility from arg1, 102 sets the list's
        // enabled state from a Boolean in obj, 103 shows a snapshot toast, and 104 sets panel
        // visibility from arg1 with the animate flag in obj. Any other code goes to the base
        // class. Any exception is swallowed and the message still counts as handled.
        try {
            switch (message.what) {
                case 0:
                    // The order matters. The adapter gets the devices first, then the filter
                    // options are rebuilt from them, so the label pruning and the filter JSON in
                    // refreshFilters use the current groups and rooms.
                    deviceList.setLastUpdated(lastUpdatedLabel + dateFormatter.format(Calendar.getInstance().getTime()));
                    deviceListAdapter.setSourceList(devices);
                    deviceListAdapter.setWifiStatuses(gatewaySnapshot.getCamerasWifiStatusDetails());
                    rebuildFilterOptions();
                    refreshFilters();
                    if (savedScrollPosition != -1) {
                        deviceList.setSelection(savedScrollPosition);
                        savedScrollPosition = -1;
                    }
                    break;
                case 1:
                    EditText editText = deviceListAdapter.getEditText();
                    if (editText != null) {
                        activity.showSoftKeyboard(editText);
                    }
                    break;
                case 101:
                    progressBar.setVisibility(message.arg1);
                    break;
                case 102:
                    boolean booleanValue = ((Boolean) message.obj).booleanValue();
                    deviceList.setEnabled(booleanValue);
                    // The panel handle is shown only when the list is being enabled and nothing is
                    // selected. Enabling also reloads devices from the snapshot, while disabling
                    // only redraws the rows.
                    int visibility = booleanValue && DeviceListFragmentAdapter.countSelected() == 0 ? View.VISIBLE : View.INVISIBLE;
                    setRightPanelVisibility(visibility, true);
                    if (booleanValue) {
                        loadDevices();
                    } else {
                        deviceListAdapter.notifyDataSetChanged();
                    }
                    if (actionMode != null) {
                        actionMode.invalidate();
                    }
                    break;
                case 103:
                    // A true obj means the snapshot is still in progress; false means it failed.
                    // Either way a toast is shown, and the progress bar is hidden only once no
                    // task is active.
                    if (((Boolean) message.obj).booleanValue()) {
                        string = snapshotInProgressText;
                    } else {
                        string = snapshotErrorText;
                    }
                    UiUtils.showToastMessage(activity, string, 0, 0, 0, isTablet);
                    if (activeTaskCount.get() == 0) {
                        progressBar.setVisibility(View.GONE);
                    }
                    break;
                case 104:
                    setRightPanelVisibility(message.arg1, ((Boolean) message.obj).booleanValue());
                    break;
                default:
                    return super.handleMessage(message);
            }
            return true;
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Settings and search are always offered. With accessibility touch exploration on,
        // settings gets a "go to" title for screen readers.
        menuInflater.inflate(R.menu.main_menu, menu);
        try {
            MenuItem findItem = menu.findItem(R.id.menu_item_settings);
            if (findItem != null) {
                findItem.setEnabled(true);
                findItem.setVisible(true);
                if (UiUtils.isAccessibilityTouchEnabled(getContext())) {
                    findItem.setTitle(getString(R.string.accessibility_go_to, new Object[]{getString(R.string.itemmenu_settings)}));
                }
            }
            findItem = menu.findItem(R.id.menu_item_search);
            if (findItem != null) {
                findItem.setEnabled(true);
                findItem.setVisible(true);
            }
            findItem = menu.findItem(R.id.menu_item_create);
            if (findItem != null) {
                // Creating a device is offered only while the box is connected and the user may
                // modify devices.
                boolean canCreate = M2MBox.isBoxConnected() && canModifyDevices;
                findItem.setEnabled(canCreate);
                findItem.setVisible(canCreate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    @SuppressLint("InflateParams")
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Opens the pairing picker in place of this screen. The KEY_CALL_FROM_SETTINGS
            // argument is set to true.
            case R.id.menu_item_create:
                DevicePairingPickerFragment devicePairingFragment = new DevicePairingPickerFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_CALL_FROM_SETTINGS", true);
                devicePairingFragment.setArguments(bundle);
                FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.screen, devicePairingFragment);
                beginTransaction.commitAllowingStateLoss();
                break;
            case R.id.menu_item_search:
                // Search is ignored while any device is selected, because the selection action
                // mode owns the bar then.
                if (DeviceListFragmentAdapter.countSelected() <= 0) {
                    searchView = (CustomSearchView) activity.getLayoutInflater().inflate(R.layout.custom_search_view, null, false).findViewById(R.id.custombar_wrapper);
                    // Pushing a type 2 state lets onResume re-attach the bar and lets
                    // onDestroyActionMode clear it when the mode ends.
                    pushSearchState(2, searchView);
                    setActionCustomView(searchView);
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(searchView.getSearchInput(), 0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 1:
                // Request 1 is the voice search started from the action mode.
                // The first recognition result is used as the search text and
                // stored in history.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                    if (searchView != null) {
                        searchView.setText(stringArrayListExtra.get(0));
                        searchView.addSearchHistory(stringArrayListExtra.get(0), "KEY_SENSORS_TYPE");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void setSearchHistoryHidden(boolean hidden) {
        // Invalidating reruns onPrepareActionMode, which picks between the voice and clear items.
        if (actionMode != null) {
            actionMode.invalidate();
        }
    }

    @Override
    public final boolean onFilterChanged(boolean clearSelection, boolean clearStack) {
        // The tag tells onDestroyActionMode what to keep. With both flags true, no tag means a
        // full teardown. Clearing the stack but not the selection gives ACTION_MODE_KEEP_SELECTED,
        // which pops the state but keeps selections. Not clearing the stack gives
        // ACTION_MODE_KEEP_STACK, which only hides the keyboard. Returns true only if an action
        // mode was finished.
        if (clearStack && stateStack != null) {
            stateStack.clear();
        }
        if (clearSelection) {
            DeviceListFragmentAdapter.clearDeviceStates();
        }
        boolean finished = false;
        if (actionMode != null) {
            Object tag;
            if (clearStack) {
                tag = clearSelection ? null : "ACTION_MODE_KEEP_SELECTED";
            } else {
                tag = "ACTION_MODE_KEEP_STACK";
            }
            actionMode.setTag(tag);
            actionMode.finish();
            finished = true;
        }
        return finished;
    }

    @Override
    public final void onSearchTextChanged(CharSequence charSequence) {
        // After this filter run, groups are expanded only when an action mode (search or
        // selection) is open.
        expandGroupsPending = actionMode != null;
        deviceListAdapter.getFilter().filter(buildFilterJson(charSequence), new FilterResultsListener(this));
        if (actionMode != null) {
            actionMode.invalidate();
        }
    }

    @Override
    public final void setNavigationEnabled(boolean enabled) {
        deviceList.setEnabled(enabled);
        setMenuEnabled(enabled);
    }

    @Override
    public final void onReset() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public final void onTitleChanged(String str) {
        // A title other than the current tag is stored as the new tag. That matches neither keep
        // value, so onDestroyActionMode then runs its normal teardown.
        if (actionMode != null && !str.equals(actionMode.getTag())) {
            actionMode.setTag(str);
            actionMode.finish();
        }
    }

    @Override
    public final void onReload() {
        // Drops the search state, then rebuilds the selection action mode for the current
        // selection count.
        resetSearchState();
        updateSelection(DeviceListFragmentAdapter.countSelected(), true);
    }

    @Override
    public final void onUpdate() {
        if (searchView != null) {
            setActionCustomView(searchView);
        }
    }

    @Override
    public final boolean hasPendingChanges() {
        // A custom view on the action mode means the search bar is open.
        return actionMode != null && actionMode.getCustomView() != null;
    }

    @Override
    public final void onItemSelected(int state) {
        try {
            // State 4 ends an item interaction: scrolling comes back unless it was locked at
            // resume, the edit field's focus-request tag is cleared, and the panel handle
            // reappears 200 ms later through message 104. Any other state locks scrolling and
            // hides the handle at once. Errors are ignored.
            if (state == 4) {
                scrollingLocked = false;
                if (!scrollingLockedBefore) {
                    deviceList.setScrollingEnabled(true);
                }
                scrollingLockedBefore = false;
                EditText editText = deviceListAdapter.getEditText();
                if (editText != null) {
                    editText.setTag(R.string.focus_requested_tag_key, null);
                }
                if (actionMode != null) {
                    actionMode.invalidate();
                }
                deviceListAdapter.notifyDataSetChanged();
                // Pending 104 messages are removed first, so repeated final states leave only one
                // delayed show.
                handler.removeMessages(104);
                handler.sendMessageDelayed(handler.obtainMessage(104, View.VISIBLE, 0, true), 200L);
                return;
            }
            scrollingLocked = true;
            deviceList.setScrollingEnabled(false);
            setRightPanelVisibility(View.INVISIBLE, false);
        } catch (Exception e) {
        }
    }

    @Override
    public final boolean isViewOnDemandType(String type) {
        return viewOnDemandTypes.contains(type);
    }

    private void rebuildFilterOptions() {
        // All option lists are rebuilt from scratch, so groups and rooms that no device uses any
        // more drop out.
        dashboardGroups.clear();
        functionalityGroups.clear();
        locations.clear();
        groupCache.clear();
        if (devices != null) {
            for (int i = 0; i < devices.size(); i++) {
                CustomerDevice customerDevice = (CustomerDevice) devices.get(i);
                for (String groupName : customerDevice.getDeviceProductGroups()) {
                    ProductGroup productGroup = null;
                    try {
                        // Group names that are not ProductGroup constants make valueOf throw and
                        // are skipped.
                        productGroup = ProductGroup.valueOf(groupName);
                    } catch (IllegalArgumentException e) {
                    }
                    if (productGroup != null) {
                        // A dashboard domain is offered when the user has no verticals at all, or
                        // when the user's verticals contain that group name.
                        if (productGroup.isDashboard() && (gatewaySnapshot.isUserVerticalsEmpty() || gatewaySnapshot.isUserVerticalsContains(groupName)) && !dashboardGroups.contains(productGroup)) {
                            dashboardGroups.add(productGroup);
                        }
                        if (productGroup.isFunctionalityGroup()) {
                            // RemotesAndTags is offered as RemoteControllers, so both end up under
                            // one device type filter entry.
                            if (productGroup.equals(ProductGroup.RemotesAndTags)) {
                                productGroup = ProductGroup.RemoteControllers;
                            }
                            if (!functionalityGroups.contains(productGroup)) {
                                functionalityGroups.add(productGroup);
                            }
                        }
                    }
                }
                String roomName = UiUtils.getRoomName(customerDevice);
                // A device without a room is listed under the empty string, which the location
                // label shows as undefinedText.
                if (roomName == null) {
                    roomName = "";
                }
                if (!locations.contains(roomName)) {
                    locations.add(roomName);
                }
            }
        }
        // Group options are sorted by a context-aware order and room names by the default order.
        UiUtils.sortListByContext(activity.getApplicationContext(), functionalityGroups);
        UiUtils.sortListByContext(activity.getApplicationContext(), dashboardGroups);
        UiUtils.sortListByDefault(locations);
    }

    void updateDomainFilterLabel(Button button) {
        String string;
        int i = 0;
        if (dashboardGroups != null && dashboardGroups.size() > 0) {
            // The loop walks backwards so removing by index does not skip the next entry. Pruning
            // runs only when options are known, so exclusions restored before the first load are
            // kept.
            for (int size = selectedDomains.size() - 1; size >= 0; size--) {
                if (!dashboardGroups.contains((ProductGroup) selectedDomains.get(size))) {
                    selectedDomains.remove(size);
                }
            }
        }
        // Header state 1 with the "all" label means nothing is excluded, and 0 with "none" means
        // everything is excluded. State 2 lists the labels of the still-included groups, sorted
        // and joined. Example: options [A, B, C] with B excluded gives the labels of A and C and
        // state 2.
        if (selectedDomains.isEmpty()) {
            string = activity.getString(R.string.btn_label_all);
            i = 1;
        } else {
            List arrayList;
            if (selectedDomains.size() == dashboardGroups.size()) {
                string = activity.getString(R.string.btn_label_none);
            } else {
                arrayList = new ArrayList();
                for (ProductGroup productGroup : (List<ProductGroup>) dashboardGroups) {
                    if (!selectedDomains.contains(productGroup)) {
                        arrayList.add(UiUtils.getProductGroupLabel(activity.getApplicationContext(), isAdded(), productGroup));
                    }
                }
                UiUtils.sortListByDefault(arrayList);
                string = UiUtils.joinNames(isTablet, arrayList);
                i = 2;
            }
        }
        if (domainFilterDialog != null) {
            domainFilterDialog.setHeaderState(i);
        }
        if (string != null) {
            // The text is posted with runOnUiThread, so the button is updated on the main thread
            // whichever thread calls this.
            activity.runOnUiThread(new SetButtonTextRunnable(button, string));
        }
    }

    void updateDeviceTypeFilterLabel(Button button) {
        String string;
        int i = 0;
        if (functionalityGroups != null && functionalityGroups.size() > 0) {
            // Same pruning and header-state rules as the domain label, applied to functionality
            // groups.
            for (int size = selectedDeviceTypes.size() - 1; size >= 0; size--) {
                if (!functionalityGroups.contains((ProductGroup) selectedDeviceTypes.get(size))) {
                    selectedDeviceTypes.remove(size);
                }
            }
        }
        if (selectedDeviceTypes.isEmpty()) {
            string = activity.getString(R.string.btn_label_all);
            i = 1;
        } else {
            List arrayList;
            if (selectedDeviceTypes.size() == functionalityGroups.size()) {
                string = activity.getString(R.string.btn_label_none);
            } else {
                arrayList = new ArrayList();
                for (ProductGroup productGroup : (List<ProductGroup>) functionalityGroups) {
                    if (!selectedDeviceTypes.contains(productGroup)) {
                        arrayList.add(UiUtils.getProductGroupLabel(activity.getApplicationContext(), isAdded(), productGroup));
                    }
                }
                UiUtils.sortListByDefault(arrayList);
                string = UiUtils.joinNames(isTablet, arrayList);
                i = 2;
            }
        }
        if (deviceTypeFilterDialog != null) {
            deviceTypeFilterDialog.setHeaderState(i);
        }
        if (string != null) {
            activity.runOnUiThread(new SetButtonLabelRunnable(button, string));
        }
    }

    void updateLocationFilterLabel(Button button) {
        String string;
        int i = 0;
        // Same pruning and header-state rules as the domain label, for rooms.
        if (locations != null && locations.size() > 0) {
            for (int size = selectedLocations.size() - 1; size >= 0; size--) {
                if (!locations.contains((String) selectedLocations.get(size))) {
                    selectedLocations.remove(size);
                }
            }
        }
        if (selectedLocations.isEmpty()) {
            string = activity.getString(R.string.btn_label_all);
            i = 1;
        } else {
            List arrayList;
            if (selectedLocations.size() == locations.size()) {
                string = activity.getString(R.string.btn_label_none);
            } else {
                arrayList = new ArrayList();
                for (String str : (List<String>) locations) {
                    if (!selectedLocations.contains(str)) {
                        // Example: rooms ["", "hall"] with "hall" excluded shows undefinedText
                        // alone with state 2. Named rooms are capitalized for display; the stored
                        // values stay unchanged.
                        arrayList.add("".equals(str) ? undefinedText : UiUtils.capitalize(str));
                    }
                }
                UiUtils.sortListByDefault(arrayList);
                string = UiUtils.joinNames(isTablet, arrayList);
                i = 2;
            }
        }
        if (locationFilterDialog != null) {
            locationFilterDialog.setHeaderState(i);
        }
        if (string != null) {
            activity.runOnUiThread(new SetButtonCaptionRunnable(button, string));
        }
    }

    private void saveFilterState() {
        // Ordinals and room names are stored, matching what onCreateView reads back. A
        // JSONException while filling the object is ignored, and whatever was put before it is
        // still saved.
        JSONObject jsonObject = new JSONObject();
        JSONArray domainsArray = new JSONArray();
        for (ProductGroup productGroup : (List<ProductGroup>) selectedDomains) {
            domainsArray.put(productGroup.ordinal());
        }
        JSONArray deviceTypesArray = new JSONArray();
        for (ProductGroup productGroup : (List<ProductGroup>) selectedDeviceTypes) {
            deviceTypesArray.put(productGroup.ordinal());
        }
        JSONArray locationsArray = new JSONArray();
        for (String location : (List<String>) selectedLocations) {
            locationsArray.put(location);
        }
        try {
            jsonObject.put("domains", domainsArray);
            jsonObject.put("device_types", deviceTypesArray);
            jsonObject.put("locations", locationsArray);
            jsonObject.put("show_all", showAll);
            jsonObject.put("show_only_bypassable", showOnlyBypassable);
        } catch (JSONException e) {
        }
        PreferenceStore.saveDeviceListFilters(activity.getApplicationContext(), jsonObject.toString());
    }

    final void refreshFilters() {
        // With no stored state, all exclusions are cleared. buildFilterJson stores a state on
        // every call, so this reset applies only while the store is empty.
        if (PreferenceStore.getDeviceListFilters(activity.getApplicationContext()) == null) {
            selectedDomains.clear();
            selectedDeviceTypes.clear();
            selectedLocations.clear();
        }
        updateDomainFilterLabel(buttonFilterDomain);
        updateDeviceTypeFilterLabel(buttonFilterType);
        updateLocationFilterLabel(buttonFilterLocation);
        // Re-runs the adapter filter with the search bar's current text, or with no text when
        // there is no search bar.
        deviceListAdapter.getFilter().filter(buildFilterJson(searchView != null ? searchView.getSearchText() : null), new FilterResultsListener(this));
    }

    private CustomerDevice findDeviceById(long deviceId) {
        // Skips null devices and devices without an id. Returns the first device with a matching
        // id, or null.
        Iterator it = devices.iterator();
        while (it.hasNext()) {
            CustomerDevice customerDevice = (CustomerDevice) it.next();
            if (customerDevice != null && customerDevice.getDeviceId() != null && customerDevice.getDeviceId().getLongId() == deviceId) {
                return customerDevice;
            }
        }
        return null;
    }

    public static void resetReloadFlag() {
        reloadPending = false;
    }

    public final void resetAdapterFocus() {
        // Delegates to the adapter's resetFocus.
        deviceListAdapter.resetFocus();
    }

    public final void requestHostRefresh() {
        // Makes the host rebuild the options menu, so onCreateOptionsMenu re-checks the connection
        // and permissions.
        activity.supportInvalidateOptionsMenu();
    }

    public final void setListScrollingEnabled(boolean enabled) {
        deviceList.setScrollingEnabled(enabled);
    }

    public final boolean isRightPanelAtRest() {
        // the panel at rest, open or closed: taps on the list wait while it slides
        return rightPanel != null && (rightPanel.getState() == PanelState.OPEN || rightPanel.getState() == PanelState.CLOSED);
    }

    final void loadDevices() {
        // A null permission list means devices are chosen by the user's verticals; otherwise each
        // device must pass hasPermissionForGroups for its product groups.
        List userPermissions = gatewaySnapshot.getUserPermissions();
        boolean hasPermissions = userPermissions != null;
        List allDevices = gatewaySnapshot.getDevices(true, false);
        devices = new ArrayList();
        for (CustomerDevice customerDevice : (List<CustomerDevice>) allDevices) {
            // General Z-Wave parent devices are always kept, whatever the permissions.
            if (ProductType.GENERAL_PARENT_ZWAVE.getType().equals(customerDevice.getType())) {
                devices.add(customerDevice);
            } else if (!hasPermissions) {
                // Without explicit permissions, devices are shown by the user's verticals.
                List<String> groups = customerDevice.getGroups();
                for (Object vertical : gatewaySnapshot.getUserVerticals()) {
                    if (groups.contains((String) vertical)) {
                        devices.add(customerDevice);
                        break;
                    }
                }
            } else if (UiUtils.hasPermissionForGroups(userPermissions, customerDevice.getDeviceProductGroups())) {
                devices.add(customerDevice);
            }
            // The snapshot's security panel flag follows isActive of each SecurityPanel device in
            // turn, so with several such devices the last one wins.
            if (customerDevice.getGroups().contains(ProductGroup.SecurityPanel.name())) {
                gatewaySnapshot.setSecurityPanelConnected(customerDevice.isActive());
            }
            // A type is recorded once when view on demand is not disabled and the product metadata
            // marks it as supporting view on demand.
            if (gatewaySnapshot.getViewOnDemandMode() != ViewOnDemandMode.DISABLED
                    && (Boolean) ProductMetadataCache.getInstance(getContext()).getCharacteristicValue(customerDevice.getType(), ProductCharacteristic.SupportViewOnDemand)
                    && !viewOnDemandTypes.contains(customerDevice.getType())) {
                viewOnDemandTypes.add(customerDevice.getType());
            }
        }
        // With neither permissions nor verticals, the vertical check above would keep only Z-Wave
        // parents. In that case the whole snapshot list is shown instead.
        if (!hasPermissions && gatewaySnapshot.isUserVerticalsEmpty()) {
            devices = allDevices;
        }
        if (gatewaySnapshot.getViewOnDemandMode() == ViewOnDemandMode.DISABLED) {
            viewOnDemandTypes.clear();
        }
        // The result is applied in handleMessage case 0 on the handler's thread.
        handler.sendEmptyMessage(0);
    }

    // Builds the filter description used by the adapter and persists the current filter state.
    String buildFilterJson(CharSequence charSequence) {
        try {
            List arrayList;
            // Each kind is sent as the list of options still included plus a flag for "nothing
            // excluded". Example: rooms ["", "hall"] with "" excluded gives locations ["hall"] and
            // locations_all false. A null search text becomes "". The state is saved on every
            // call, so any filter run persists it; a JSONException returns null.
            JSONObject jsonObject = new JSONObject();
            arrayList = new ArrayList();
            for (ProductGroup productGroup : (List<ProductGroup>) this.dashboardGroups) {
                if (!this.selectedDomains.contains(productGroup)) {
                    arrayList.add(productGroup.name());
                }
            }
            jsonObject.put("domains", new JSONArray(arrayList));
            jsonObject.put("domains_all", this.selectedDomains.size() == 0);
            arrayList = new ArrayList();
            for (ProductGroup productGroup : (List<ProductGroup>) this.functionalityGroups) {
                if (!this.selectedDeviceTypes.contains(productGroup)) {
                    arrayList.add(productGroup.name());
                }
            }
            jsonObject.put("device_types", new JSONArray(arrayList));
            jsonObject.put("device_types_all", this.selectedDeviceTypes.size() == 0);
            arrayList = new ArrayList();
            for (String location : (List<String>) this.locations) {
                if (!this.selectedLocations.contains(location)) {
                    arrayList.add(location);
                }
            }
            jsonObject.put("locations", new JSONArray(arrayList));
            jsonObject.put("locations_all", this.selectedLocations.size() == 0);
            jsonObject.put("show_all", this.showAll);
            jsonObject.put("show_only_bypassable", this.showOnlyBypassable);
            jsonObject.put("input_search", charSequence != null ? charSequence.toString() : "");
            saveFilterState();
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private CustomerDevice getDeviceById(long deviceId) {
        CustomerDevice customerDevice = null;
        // Unlike findDeviceById, this expects every device to have an id. It returns null when no
        // device matches.
        for (CustomerDevice candidate : (List<CustomerDevice>) this.devices) {
            if (deviceId == candidate.getDeviceId().getLongId()) {
                customerDevice = candidate;
                break;
            }
        }
        return customerDevice;
    }

    public final void setRightPanelVisibility(int visibility, boolean animate) {
        boolean hasSelection = DeviceListFragmentAdapter.countSelected() > 0;
        // The condition parses as (!scrollingLocked && !hasSelection) || visibility != VISIBLE. Hiding
        // always proceeds. Showing the handle is ignored while scrolling is locked or any device
        // is selected.
        if (!scrollingLocked && !hasSelection || visibility != View.VISIBLE) {
            // Hiding also closes the panel without animation and cancels any pending show (104).
            if (visibility == View.INVISIBLE) {
                handler.removeMessages(104);
                rightPanel.close(false);
            }
            // An animation runs only when animate is set, the handle's recorded visibility tag
            // exists and the requested visibility differs from it. Example: tag VISIBLE and a
            // request for INVISIBLE loads the hide animation, disables and resets the panel,
            // records INVISIBLE and returns; VisibilityAnimationListener gets the target
            // visibility. The first call never animates, because the tag is not yet set.
            Animation animation = null;
            if (rightPanel.getTag(R.string.handle_visibility_tag_key) != null && animate) {
                if (visibility == View.VISIBLE) {
                    if (((Integer) rightPanel.getTag(R.string.handle_visibility_tag_key)).intValue() != View.VISIBLE) {
                        animation = AnimationUtils.loadAnimation(activity, R.anim.show_right_panel_handle);
                        rightPanel.setEnabled(false);
                        rightPanel.reset();
                        rightPanel.setTag(R.string.handle_visibility_tag_key, Integer.valueOf(visibility));
                    }
                } else if (((Integer) rightPanel.getTag(R.string.handle_visibility_tag_key)).intValue() == View.VISIBLE) {
                    animation = AnimationUtils.loadAnimation(activity, R.anim.hide_right_panel_handle);
                    rightPanel.setEnabled(false);
                    rightPanel.reset();
                    rightPanel.setTag(R.string.handle_visibility_tag_key, Integer.valueOf(visibility));
                }
            }
            if (animation != null) {
                animation.setAnimationListener(new VisibilityAnimationListener(this, visibility));
                rightPanel.startAnimation(animation);
                return;
            }
            // Without an animation the visibility is applied at once, but any selection forces
            // INVISIBLE. The tag always records what was actually applied.
            if (hasSelection) {
                visibility = View.INVISIBLE;
            }
            rightPanel.setTag(R.string.handle_visibility_tag_key, Integer.valueOf(visibility));
            rightPanel.setVisibility(visibility);
        }
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        // Acts only while the box is connected, and only on child rows (packed position type 1);
        // long presses on group headers are ignored. Returns false, so the long press is not
        // reported as consumed.
        if (M2MBox.isBoxConnected()) {
            try {
                if (ExpandableListView.getPackedPositionType(id) == 1) {
                    long expandableListPosition = ((ExpandableListView) adapterView).getExpandableListPosition(position);
                    int groupPosition = ExpandableListView.getPackedPositionGroup(expandableListPosition);
                    int childPosition = ExpandableListView.getPackedPositionChild(expandableListPosition);
                    toggleBypass((CustomerDevice) deviceListAdapter.getChild(groupPosition, childPosition));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public final void onHeaderCheckChanged(boolean checked, int filterId) {
        // A checked header clears the exclusions and shows everything. An unchecked header
        // excludes every known option, which the label shows as "none". The list is copied to an
        // array before the selection is rebuilt.
        if (filterId == R.string.filter_domain) {
            ProductGroup[] productGroups = (ProductGroup[]) dashboardGroups.toArray(new ProductGroup[dashboardGroups.size()]);
            selectedDomains.clear();
            if (!checked) {
                for (ProductGroup productGroup : productGroups) {
                    selectedDomains.add(productGroup);
                }
            }
            updateDomainFilterLabel(buttonFilterDomain);
        } else if (filterId == R.string.filter_device_type) {
            ProductGroup[] productGroups = (ProductGroup[]) functionalityGroups.toArray(new ProductGroup[functionalityGroups.size()]);
            selectedDeviceTypes.clear();
            if (!checked) {
                for (ProductGroup productGroup : productGroups) {
                    selectedDeviceTypes.add(productGroup);
                }
            }
            updateDeviceTypeFilterLabel(buttonFilterType);
        } else if (filterId == R.string.filter_location) {
            String[] locationNames = (String[]) locations.toArray(new String[locations.size()]);
            selectedLocations.clear();
            if (!checked) {
                for (String location : locationNames) {
                    selectedLocations.add(location);
                }
            }
            updateLocationFilterLabel(buttonFilterLocation);
        }
        // Re-filters at once with the current search text; buildFilterJson also saves the new
        // state.
        deviceListAdapter.getFilter().filter(buildFilterJson(searchView != null ? searchView.getSearchText() : null), new FilterResultsListener(this));
    }

    @Override
    public final void onStatusUpdate(int groupPosition, boolean expand, boolean scrollToGroup) {
        // If the filter panel was open, this tap only closes it and the expand or collapse request
        // is dropped.
        if (!closePanel(true)) {
            if (expand) {
                deviceList.expandGroup(groupPosition);
            } else {
                deviceList.collapseGroup(groupPosition);
            }
            if (scrollToGroup) {
                // Scrolls so the group's header becomes the selected row, by converting its packed
                // group position to a flat list position.
                deviceList.setSelection(deviceList.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition)));
            }
        }
    }

    @Override
    public final void onStateToggled(boolean enabled) {
        // Long press (bypass toggling) is available only while the adapter reports the enabled
        // state; the menu is rebuilt to match.
        deviceList.setOnItemLongClickListener(enabled ? this : null);
        activity.supportInvalidateOptionsMenu();
    }

    @Override
    public final void onEvent(Object... args) {
        // Argument 0 is the device id (Long) and argument 1 the new name, both passed to the
        // asynchronous save task.
        new DeviceNameSaveTask(this, (Long) args[0], (String) args[1]).execute(new Void[0]);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        MenuInflater menuInflater = actionMode.getMenuInflater();
        // With a selection, the mode shows the device actions; without one, it is the search bar's
        // menu.
        if (DeviceListFragmentAdapter.countSelected() > 0) {
            menuInflater.inflate(R.menu.sensors_menu, menu);
        } else {
            menuInflater.inflate(R.menu.search_menu, menu);
        }
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        boolean prepared = false;
        try {
            // singleSelection comes from the adapter's id list, while countSelected is its own
            // count. Both are used below.
            boolean singleSelection = DeviceListFragmentAdapter.getSelectedIds().size() == 1;
            int countSelected = DeviceListFragmentAdapter.countSelected();
            boolean noneSelected = countSelected == 0;
            boolean hasUnbypassed = false;
            boolean hasBypassed = false;
            boolean canDelete = true;
            boolean canEdit = true;
            UserPersonalDetails userPersonalDetails = gatewaySnapshot.getUserPersonalDetails();
            Iterator iterator = DeviceListFragmentAdapter.getSelectedIds().iterator();
            boolean bypassAllowed = false;
            while (iterator.hasNext()) {
                CustomerDevice deviceById = getDeviceById(((Long) iterator.next()).longValue());
                // Bypass is allowed when any one selected device allows it.
                bypassAllowed |= isBypassAllowed(deviceById);
                if (deviceById != null) {
                    List<DeviceAttribute> attributes = deviceById.getAttributes();
                    if (attributes != null) {
                        // Only the first bypass attribute counts.
                        for (DeviceAttribute deviceAttribute : attributes) {
                            // A device with no bypass attribute adds to neither flag, so the
                            // bypass and unbypass items each need at least one device with an
                            // explicit value.
                            if ("device.bypass".equals(deviceAttribute.getName())) {
                                if (Boolean.parseBoolean(deviceAttribute.getValue())) {
                                    hasBypassed = true;
                                } else {
                                    hasUnbypassed = true;
                                }
                                break;
                            }
                        }
                    }
                    // Delete and edit rules are checked only for a single selection; with more
                    // devices, delete is hidden anyway and edit is turned off below.
                    if (singleSelection) {
                        CharacteristicMap metadata = ProductMetadataCache.getInstance(getContext()).getMetadata(deviceById.getType());
                        if (metadata != null) {
                            // Deletion first needs unpairing support in the product metadata and
                            // the device must not be in the SecurityPanel group. Without metadata,
                            // canDelete stays true.
                            canDelete = metadata.isHasUnpairingFunctionality()
                                    && !deviceById.getDeviceProductGroups().contains(ProductGroup.SecurityPanel.name());
                            if (metadata.getPairingFunctionalityType() == PairingFunctionalityType.PowerG) {
                                // PowerG devices also need the master user code, a connected
                                // security panel and SECURITY permission. Any external type other
                                // than KEYFOB makes them undeletable. Example: a KEYFOB with
                                // everything else met stays deletable; a PowerG contact sensor
                                // never is.
                                boolean masterCodeConnected = (userPersonalDetails != null
                                        && SecurityPanelUserCode.MASTER_USER_CODE_ID.equals(userPersonalDetails.getUserCode())
                                        && gatewaySnapshot.isSecurityPanelConnected()) & canDelete;
                                canDelete = gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.SECURITY) & masterCodeConnected;
                                if (!"KEYFOB".equals(new DeviceAttributeAdapter(deviceById.getAttributes()).lookup("device.external.type"))) {
                                    canDelete &= false;
                                }
                            }
                            if (metadata.getPairingFunctionalityType() == PairingFunctionalityType.Camera) {
                                // Cameras also need VIDEO permission; Z-Wave devices need any one
                                // of AUTOMATION, PROTECTION or ENERGY.
                                canDelete &= gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.VIDEO);
                            }
                            if (metadata.getPairingFunctionalityType() == PairingFunctionalityType.Zwave) {
                                canDelete &= gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.AUTOMATION)
                                        || gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.PROTECTION)
                                        || gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.ENERGY);
                            }
                        }
                        // A device in the Security group is editable only by a user whose code is
                        // the master user code.
                        canEdit &= !(deviceById.getDeviceProductGroups().contains(ProductGroup.Security.name())
                                && (userPersonalDetails == null
                                || !SecurityPanelUserCode.MASTER_USER_CODE_ID.equals(userPersonalDetails.getUserCode())));
                    }
                }
            }
            // Editing is offered for at most one device.
            canEdit &= countSelected < 2;
            MenuItem findItem = menu.findItem(R.id.menu_item_edit);
            if (findItem != null) {
                findItem.setEnabled(!noneSelected && canEdit && canModifyDevices);
                findItem.setVisible(!noneSelected && canEdit && canModifyDevices);
            }
            findItem = menu.findItem(R.id.menu_item_bypass);
            if (findItem != null) {
                // Example: one bypassed and one unbypassed device, with bypass allowed and operate
                // permission, shows both bypass and unbypass.
                findItem.setEnabled(!noneSelected && hasUnbypassed && bypassAllowed && canOperateDevices);
                findItem.setVisible(!noneSelected && hasUnbypassed && bypassAllowed && canOperateDevices);
                // The icon drawable is reset to no color filter and full opacity, which also
                // affects other holders of the same shared resource state.
                Drawable drawableCompat = AppHelper.getDrawableCompat(getResources(), R.drawable.ic_action_bypass);
                drawableCompat.clearColorFilter();
                drawableCompat.setAlpha(255);
            }
            findItem = menu.findItem(R.id.menu_item_unbypass);
            if (findItem != null) {
                findItem.setEnabled(!noneSelected && hasBypassed && bypassAllowed && canOperateDevices);
                findItem.setVisible(!noneSelected && hasBypassed && bypassAllowed && canOperateDevices);
                Drawable drawableCompat2 = AppHelper.getDrawableCompat(getResources(), R.drawable.ic_action_unbypass);
                drawableCompat2.clearColorFilter();
                drawableCompat2.setAlpha(255);
            }
            // With nothing selected, voice input is offered while the bar is empty and "clear"
            // once it holds text.
            boolean hasSearchText = searchView != null && searchView.hasSearchText();
            findItem = menu.findItem(R.id.menu_item_voice);
            if (findItem != null) {
                findItem.setVisible(noneSelected && !hasSearchText);
                findItem.setEnabled(noneSelected && !hasSearchText);
            }
            findItem = menu.findItem(R.id.menu_item_clear);
            if (findItem != null) {
                findItem.setVisible(noneSelected && hasSearchText);
                findItem.setEnabled(noneSelected && hasSearchText);
            }
            findItem = menu.findItem(R.id.menu_item_details);
            if (findItem != null) {
                AppHelper.getDrawableCompat(getResources(), R.drawable.ic_action_info).setColorFilter(null);
                findItem.setVisible(singleSelection);
                findItem.setEnabled(singleSelection);
            }
            findItem = menu.findItem(R.id.menu_item_delete);
            if (findItem != null) {
                AppHelper.getDrawableCompat(getResources(), R.drawable.ic_action_discard).setColorFilter(null);
                findItem.setVisible(singleSelection && canDelete && canModifyDevices);
                findItem.setEnabled(singleSelection && canDelete && canModifyDevices);
            }
            // Any exception leaves this false, so the action mode is reported as not prepared.
            prepared = true;
        } catch (Exception e) {
        }
        return prepared;
    }

    @Override
    @SuppressLint("NewApi")
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        boolean handled = true;
        CustomerDevice customerDevice;
        List arrayList;
        switch (menuItem.getItemId()) {
            case R.id.menu_item_edit:
                // Turns off the adapter (onResume turns it back on) and finishes the mode with
                // ACTION_MODE_KEEP_STACK, so the selection and search stack are still there on
                // return.
                deviceListAdapter.setEnabledState(false, deviceList);
                onFilterChanged(false, false);
                // Uses the first selected id. The menu offers edit only for a single device.
                Long l = (Long) DeviceListFragmentAdapter.getSelectedIds().get(0);
                CustomerDevice deviceById = getDeviceById(l.longValue());
                if (deviceById != null) {
                    DeviceEditFragment deviceEditFragment = new DeviceEditFragment();
                    deviceEditFragment.device = deviceById;
                    deviceEditFragment.deviceId = l;
                    deviceEditFragment.deviceName = deviceById.getName();
                    FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
                    beginTransaction.replace(R.id.screen, deviceEditFragment);
                    beginTransaction.commitAllowingStateLoss();
                }
                break;
            case R.id.menu_item_details:
                List selectedIds = DeviceListFragmentAdapter.getSelectedIds();
                if (selectedIds.size() == 1) {
                    customerDevice = findDeviceById(((Long) selectedIds.get(0)).longValue());
                } else {
                    customerDevice = null;
                }
                if (customerDevice != null) {
                    // Finishes the mode keeping the stack before the details screen replaces this
                    // one.
                    onFilterChanged(false, false);
                    SensorDetailsFragment sensorDetailsFragment = new SensorDetailsFragment();
                    sensorDetailsFragment.device = customerDevice;
                    FragmentTransaction beginTransaction2 = activity.getSupportFragmentManager().beginTransaction();
                    beginTransaction2.replace(R.id.screen, sensorDetailsFragment);
                    beginTransaction2.commitAllowingStateLoss();
                }
                break;
            case R.id.menu_item_delete:
                arrayList = DeviceListFragmentAdapter.getSelectedIds();
                if (arrayList.size() == 1) {
                    customerDevice = findDeviceById(((Long) arrayList.get(0)).longValue());
                } else {
                    customerDevice = null;
                }
                if (customerDevice != null) {
                    // NFC devices get a "next" button label instead of OK.
                    boolean isNfc = ProductType.NFC.getType().equals(customerDevice.getType());
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setNegativeButton(activity.getString(R.string.cancel_button), new DeviceListRemoveCancelClickListener(this));
                    // The positive button starts with no listener; the real one is attached after
                    // the dialog is shown, because getButton(-1) (the positive button) exists only
                    // then. A listener set directly on the button also stops the dialog from
                    // closing by itself when tapped.
                    builder.setPositiveButton(activity.getString(isNfc ? R.string.next_btn_label : R.string.ok_button), null);
                    builder.setOnCancelListener(new DeviceListDialogCancelListener(this));
                    deleteConfirmDialog = builder.create();
                    String string = getString(R.string.remove_device_message, new Object[]{customerDevice.getName()});
                    List<String> deviceProductGroups = customerDevice.getDeviceProductGroups();
                    // Devices used in scenarios, as activator or trigger, get an extra warning
                    // paragraph.
                    if (deviceProductGroups != null && (deviceProductGroups.contains(ProductGroup.ScenarioActivated.name()) || deviceProductGroups.contains(ProductGroup.ScenarioTrigger.name()))) {
                        string = string + "\n\n" + getString(R.string.remove_device_warning_message);
                    }
                    deleteConfirmDialog.setMessage(string);
                    deleteConfirmDialog.setCancelable(true);
                    UiUtils.showDialog(deleteConfirmDialog);
                    deleteConfirmDialog.getButton(-1).setOnClickListener(new DeviceListRemoveConfirmClickListener(this, customerDevice, isNfc));
                }
                break;
            case R.id.menu_item_voice:
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                // Request code 1 is matched in onActivityResult; the keyboard is hidden while the
                // recognizer runs.
                startActivityForResult(intent, 1);
                if (searchView != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(searchView.getSearchInput().getWindowToken(), 0);
                    }
                }
                break;
            case R.id.menu_item_clear:
                if (searchView != null) {
                    // The keyboard is shown again so the user can type right after clearing.
                    searchView.clearSearchText();
                    InputMethodManager inputMethodManager2 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager2 != null) {
                        inputMethodManager2.showSoftInput(searchView.getSearchInput(), 0);
                    }
                }
                break;
            case R.id.menu_item_bypass:
            case R.id.menu_item_unbypass:
                // Collects the device for every selected id, looked up with getDeviceById. The
                // same call handles both items, with the flag telling bypass from unbypass.
                arrayList = new ArrayList();
                for (Long selectedId : (List<Long>) DeviceListFragmentAdapter.getSelectedIds()) {
                    arrayList.add(getDeviceById(selectedId.longValue()));
                }
                setBypass(arrayList, menuItem.getItemId() == R.id.menu_item_bypass);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        try {
            // Everything is read before actionMode is set to null, because hasPendingChanges and
            // the tag checks read that field.
            int countSelected = DeviceListFragmentAdapter.countSelected();
            boolean keepSelected = this.actionMode != null && "ACTION_MODE_KEEP_SELECTED".equals(this.actionMode.getTag());
            boolean keepStack = this.actionMode != null && "ACTION_MODE_KEEP_STACK".equals(this.actionMode.getTag());
            boolean hasPendingChanges = hasPendingChanges();
            this.actionMode = null;
            // Keeping the stack means leaving for another screen, so only the keyboard is hidden
            // and the search state and selection stay as they are.
            if (keepStack && activity.getCurrentFocus() != null) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                return;
            }
            // peek on an empty stack throws; the catch then skips straight to the fingerprint
            // step.
            SearchState searchState = (SearchState) stateStack.peek();
            // A selection state whose mode still had the search bar attached is left untouched.
            if (hasPendingChanges && searchState.searchType == 1) {
                return;
            }
            switch (searchState.searchType) {
                case 1:
                    // Ending a selection mode normally pops its state and deselects. The visible
                    // row ids are gathered from the icon views' device-id tags and passed to the
                    // adapter with the selected ids. Then the adapter's focus is reset, long press
                    // and the menu come back, and the panel handle is shown again.
                    if (countSelected > 0) {
                        if (!keepSelected) {
                            stateStack.pop();
                            // Collect the ids of the rows currently on screen.
                            List visibleIds = new ArrayList();
                            int firstVisiblePosition = this.deviceList.getFirstVisiblePosition();
                            int lastVisiblePosition = this.deviceList.getLastVisiblePosition();
                            // Child views are indexed from the first visible row, so the range
                            // covers exactly the rows on screen.
                            for (int i = 0; i <= lastVisiblePosition - firstVisiblePosition; i++) {
                                View childAt = this.deviceList.getChildAt(i);
                                if (childAt != null) {
                                    View findViewById = childAt.findViewById(R.id.icon);
                                    if (findViewById != null && findViewById.getTag(R.string.device_id_tag_key) != null) {
                                        visibleIds.add((Long) findViewById.getTag(R.string.device_id_tag_key));
                                    }
                                }
                            }
                            DeviceListFragmentAdapter.updateSelection(DeviceListFragmentAdapter.getSelectedIds(), visibleIds);
                            this.deviceListAdapter.resetFocus();
                            activity.supportInvalidateOptionsMenu();
                            onStateToggled(true);
                            this.deviceListAdapter.notifyDataSetChanged();
                            setRightPanelVisibility(View.VISIBLE, true);
                        }
                    } else {
                        stateStack.pop();
                    }
                    // If a search lies under the popped state, RefreshRunnable is posted for the
                    // next loop pass rather than run inside this callback.
                    if (!stateStack.empty() && ((SearchState) stateStack.peek()).searchType == 2) {
                        new Handler().post(new RefreshRunnable(this));
                    }
                    break;
                case 2:
                    // Closing the search pops its state, clears the text and history dropdown,
                    // hides the keyboard and drops the search view, so onUpdate will not re-attach
                    // it.
                    stateStack.pop();
                    if (searchView != null) {
                        searchView.clearSearchText();
                        searchView.hideHistoryDropdown();
                        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchView.getSearchInput().getWindowToken(), 0);
                        searchView = null;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
        // Any fingerprint prompt is closed; hiding the progress bar and sending 102 with true
        // re-enables the list and reloads the devices.
        if (FingerprintDialogFragment.peekInstance() != null) {
            FingerprintDialogFragment.peekInstance().dismiss();
            handler.sendMessage(handler.obtainMessage(101, View.INVISIBLE, 0));
            handler.sendMessage(handler.obtainMessage(102, true));
        }
    }
}
