/*
 * Shows a gateway's event history as a grouped, expandable list with a slide-in filter panel
 * (period, devices, categories and three checkboxes) and a swipeable stack of pending push
 * notifications. Loaded entries live in static lists guarded by entriesLock, so they outlive any
 * one fragment instance. loadHistory and loadPushHistory fetch data through the M2MBox singleton,
 * merge it into those lists, and post handler messages that end in refreshList. refreshList hands
 * the entries to the adapter and filters them with the JSON built by buildFilterJson, which also
 * saves the filter choices that onCreateView reads back. onResume creates the executor, schedules
 * a refresh and registers the gateway-update receiver; onPause shuts the executor down, cancels
 * tracked tasks and unregisters.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.view.ActionMode;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.adapter.HistoryListAdapter;
import com.zaldevo.ch.mobile.android.adapter.NotificationStackAdapter;
import com.zaldevo.ch.mobile.android.swipe.HeaderCheckCallback;
import com.zaldevo.ch.mobile.android.consent.PlaybackState;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.task.CancellableThread;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.util.HistoryEntryUtil;
import com.zaldevo.ch.mobile.android.util.NotificationHelper;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.widget.CustomSearchView;
import com.zaldevo.ch.mobile.android.widget.FilterDialogListener;
import com.zaldevo.ch.mobile.android.widget.PanelView;
import com.zaldevo.ch.mobile.android.widget.PopupItem;
import com.zaldevo.ch.mobile.android.widget.PopupListPanel;
import com.zaldevo.ch.mobile.android.widget.RefreshableExpandableListView;
import com.zaldevo.ch.mobile.android.widget.SwipeStackView;
import com.zaldevo.ch.mobile.android.widget.extend.PullToRefreshExpandableListView;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.LogCategory;
import com.mellano.ch.mobile.api.model.HistoryEntry;
import com.mellano.ch.notification.PushMessage;
import com.mellano.ch.notification.enums.MessageDataType;
import com.mellano.ch.notification.enums.MessageType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryFragment extends BaseFragment
        implements HeaderCheckCallback, FilterDialogListener {
    private static final String TAG = HistoryFragment.class.getSimpleName();
    /**
     * Cache of all history entries retrieved so far; held in memory only.
     */
    static List entries = new ArrayList();
    /**
     * Lock for every read and write of entries. clearEntries replaces the entries list object
     * itself, so callers must lock this object and never the list.
     */
    static final Object entriesLock = new Object();
    /**
     * Holds the push history last converted by loadPushHistory, which replaces the list as a
     * whole; hasNoEntries also counts it.
     */
    static List fetchedEntries = new ArrayList();
    /**
     * Shared by all instances and created once in onCreateView. loadHistory reads timestamp and
     * resets it to -1, where -1 means the fetch start comes from nextSyncTime.
     */
    static volatile TimestampHolder timeState = null;
    /**
     * Created lazily in onResume for the current gateway id, closed by cancelTasks(true) and set
     * to null by clearEntries.
     */
    static PreferenceStore historyCache;

    PanelView filterPanel;
    Button periodButton;
    Button devicesButton;
    Button categoryButton;
    private CheckBox emergencyCheckBox;

    private View updatePopup;
    private TextView updatePopupContent;

    protected ReentrantLock fetchLock = new ReentrantLock();

    CustomSearchView searchView;

    PopupListPanel devicesFilterDialog = null;
    PopupListPanel categoryFilterDialog = null;

    View notificationStackLayout;
    NotificationStackAdapter notificationAdapter;
    CheckBox pushHistoryCheckBox;
    CheckBox pushHistoryOnlyCheckBox;

    ProgressBar progressBar;
    HistoryListAdapter historyAdapter;
    RefreshableExpandableListView historyList;
    TextView errorText;

    private String dayFormatText;
    String noDevicesText;
    String noCategoriesText;
    String noDataText;
    String filteringNoDataText;
    String undefinedText;
    private String oldInactiveDevicesText;

    private String informationCategory;
    private String securityAlarmsCategory;
    private String safetyAlertsCategory;
    private String technicalAlertsCategory;
    private String armingCategory;
    private String monitoredEntranceCategory;

    private String[] groupPeriods;

    /**
     * When true, expandFirstNonEmptyGroup opens the first group that has children and then clears
     * it. onResume and onSearchTextChanged set it.
     */
    boolean expandOnLoad = false;
    private boolean searchVisible = true;
    /**
     * Last enabled state applied to the search menu item, so updateSearchMenu invalidates the
     * options menu only when the wanted state differs.
     */
    private boolean searchMenuEnabled = false;
    
    /**
     * While true, setPanelVisibility ignores requests to make the filter panel VISIBLE;
     * onItemSelected sets and clears it.
     */
    private boolean panelSuppressed = false;

    // variables used by the filter panel
    boolean updatingCheckboxes = true;
    /**
     * Index into R.array.history_filterperiods. buildFilterJson maps 0, 1 and 2 to a lookback and
     * any other value, including -1, to no limit; -1 also leaves the period button label
     * unchanged.
     */
    int periodIndex = -1;
    /**
     * Start of the period filter in epoch milliseconds, written by buildFilterJson. It is 0 when
     * there is no limit, and updateFilterHighlight reads 0 as no period filter.
     */
    long periodStart = 0;
    boolean emergencyOnly = false;
    /**
     * Holds the ids of devices that are excluded, not shown. Empty means every device passes, and
     * the "devices" array in the filter JSON lists the complement.
     */
    List selectedDeviceIds = new ArrayList();
    /**
     * Display labels of the excluded categories, where "" stands for entries with no mapped
     * category. Empty means every category passes.
     */
    List selectedCategories = new ArrayList();
    SimpleDateFormat dateFormat = null;
    String timeZoneId = null;
    List devices = new ArrayList();
    List categories = new ArrayList();
    /**
     * Tracked FutureTasks; cancelTasks cancels each one and then clears the list.
     */
    List runningTasks = Collections.synchronizedList(new ArrayList());
    boolean pushHistoryFilter = false;
    boolean pushHistoryOnlyFilter = false;

    ReentrantLock updateLock = new ReentrantLock();

    /**
     * Registered in onResume for the package's BROADCAST_GATEWAY_UPDATE action and unregistered in
     * onPause.
     */
    private GatewayUpdateReceiver refreshReceiver = new GatewayUpdateReceiver(this, (byte) 0);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Resolves the texts once on attach so that later methods can use them without resource
        // lookups.
        dayFormatText = getString(R.string.group_dateformat_day);
        groupPeriods = getResources().getStringArray(R.array.group_periods);
        noDevicesText = getString(R.string.history_no_devices_available);
        noCategoriesText = getString(R.string.history_no_categories_available);
        noDataText = getString(R.string.error_no_data);
        filteringNoDataText = getString(R.string.filtering_no_data);
        undefinedText = getString(R.string.undefined);
        oldInactiveDevicesText = getString(R.string.history_panel_filter_old_inactive_devices);

        // These category labels are the keys shared by buildCategoryFilters, buildFilterJson and
        // updateCategoryLabel. All three compare against these exact strings, so a label change
        // must stay consistent across them.
        informationCategory = getString(R.string.category_information);
        securityAlarmsCategory = getString(R.string.category_security_alarms);
        safetyAlertsCategory = getString(R.string.category_safety_alerts);
        technicalAlertsCategory = getString(R.string.category_technical_alerts);
        armingCategory = getString(R.string.category_arming_disarming);
        monitoredEntranceCategory = getString(R.string.category_monitored_entrance);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layoutId is assigned before super.onCreateView, which returns the root view searched
        // below.
        layoutId = R.layout.historylist;
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        TextView title = getTitleView();
        if (title != null) {
            title.setText(R.string.history_title);
        }

        // timeState is static, so a recreated fragment keeps any pending timestamp instead of
        // resetting it.
        if (timeState == null) {
            timeState = new TimestampHolder((byte) 0);
        }

        updatePopup = rootView.findViewById(R.id.update_popup);
        updatePopupContent = (TextView) rootView.findViewById(R.id.update_popup_content);
        UiUtils.applyFontRecursive(activity, updatePopupContent, 0, "sans-serif");

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBarHistoryList);
        errorText = (TextView) rootView.findViewById(R.id.errorMessageView);

        // The adapter doubles as the scroll listener, and the pinned header view is handed to the
        // list before any data arrives.
        historyList = (RefreshableExpandableListView) rootView.findViewById(R.id.history_list);
        historyList.setItemsCanFocus(true);
        historyAdapter = new HistoryListAdapter(activity, this);
        historyList.setAdapter(historyAdapter);
        View header = rootView.findViewById(R.id.pinned_header);
        historyList.setPinnedHeaderView(header);
        historyList.setOnScrollListener(historyAdapter);
        historyList.setOnGroupExpandListener(new HistoryGroupExpandListener(this));
        historyList.setOnGroupCollapseListener(new HistoryGroupCollapseListener(this));

        filterPanel = ((PanelView) rootView.findViewById(R.id.rightPanel));
        filterPanel.setScreenWidth(screenSize.x);

        View outside = rootView.findViewById(R.id.rightPanel_outside);
        outside.setOnTouchListener(new ListTouchListener(this));

        periodButton = (Button) rootView.findViewById(R.id.button_period);
        UiUtils.disableAllCaps(periodButton);
        UiUtils.applyFontRecursive(activity, periodButton, 0, "sans-serif");
        // b is reused for each of the three filter buttons, so each listener constructor receives
        // the button it belongs to.
        Button b = periodButton;

        // Popup item ids equal their index in history_filterperiods, which is the same index
        // stored in periodIndex.
        PopupListPanel popup = new PopupListPanel(activity, R.string.history_panel_filterperiod, false);
        String[] periods = resources.getStringArray(R.array.history_filterperiods);
        PopupItem[] items = new PopupItem[periods.length];
        for (int i = 0; i < periods.length; i++) {
            items[i] = new PopupItem(i, periods[i], null);
        }
        popup.setItems(items);
        popup.setOnItemClickListener(new ChoiceItemClickListener(this, b, popup));
        b.setOnClickListener(new ApplyButtonClickListener(this, b, periods, popup));

        devicesButton = (Button) rootView.findViewById(R.id.button_devices);
        UiUtils.disableAllCaps(devicesButton);
        UiUtils.applyFontRecursive(activity, devicesButton, 0, "sans-serif");
        b = devicesButton;

        // The device and category dialogs register this fragment as callback, and
        // onHeaderCheckChanged tells them apart by comparing the title id passed here.
        devicesFilterDialog = new PopupListPanel(activity,
                R.string.history_panel_filterdevices, true);
        devicesFilterDialog.setOnItemClickListener(new ItemToggleListener(this, b));
        b.setOnClickListener(new SelectedItemsClickListener(this));
        devicesFilterDialog.setCallback(this);

        categoryButton = (Button) rootView.findViewById(R.id.button_category);
        UiUtils.disableAllCaps(categoryButton);
        UiUtils.applyFontRecursive(activity, categoryButton, 0, "sans-serif");
        b = categoryButton;

        categoryFilterDialog = new PopupListPanel(activity,
                R.string.history_panel_filtertriggertypes, true);
        categoryFilterDialog.setOnItemClickListener(new ItemClickListener(this, b));
        b.setOnClickListener(new ListAllClickListener(this));
        categoryFilterDialog.setCallback(this);

        emergencyCheckBox = (CheckBox) rootView.findViewById(R.id.checkBox_emergency);
        // The checkboxes start from the field defaults; the stored values are read further down
        // and applied to the boxes by refreshList.
        emergencyCheckBox.setChecked(emergencyOnly);
        emergencyCheckBox.setOnCheckedChangeListener(new MainFilterCheckListener(this));

        pushHistoryCheckBox = (CheckBox) rootView.findViewById(R.id.checkBox_push_history);
        pushHistoryCheckBox.setVisibility(View.VISIBLE);
        pushHistoryCheckBox.setChecked(pushHistoryFilter);
        pushHistoryCheckBox.setOnCheckedChangeListener(new PushHistoryCheckListener(this));

        pushHistoryOnlyCheckBox = (CheckBox) rootView.findViewById(R.id.checkBox_push_history_only);
        pushHistoryOnlyCheckBox.setVisibility(View.VISIBLE);
        pushHistoryOnlyCheckBox.setChecked(pushHistoryOnlyFilter);
        pushHistoryOnlyCheckBox.setOnCheckedChangeListener(new PushHistoryOnlyCheckListener(this));

        // Restores the saved filter choices. When accessibility touch is enabled, three of them
        // are forced (emergency off, push history on, push-only off) whatever was stored.
        this.periodIndex = PreferenceStore.getHistoryPeriodChoice(activity);
        this.selectedDeviceIds = PreferenceStore.getHistoryDevices(activity);
        this.selectedCategories = PreferenceStore.getHistoryAlertedBy(activity);
        this.emergencyOnly = PreferenceStore.isHistoryEmergency(activity);
        this.pushHistoryFilter = PreferenceStore.isHistoryPushHistory(activity);
        this.pushHistoryOnlyFilter = PreferenceStore.isHistoryPushHistoryOnly(activity);
        if (UiUtils.isAccessibilityTouchEnabled(getContext())) {
            this.emergencyOnly = false;
            this.pushHistoryFilter = true;
            this.pushHistoryOnlyFilter = false;
        }

        ((PullToRefreshExpandableListView) historyList).setOnUpdateTask(new ListPanelCallbacks(this));

        setHasOptionsMenu(true);

        TextView tv = (TextView) rootView.findViewById(R.id.pending_notifications_summary);
        UiUtils.applyFontRecursive(activity, tv, 0, "sans-serif");

        // The dismiss callback receives the summary TextView so it can rewrite the pending count;
        // a long click on the stack goes to the clear-all listener.
        notificationStackLayout = rootView.findViewById(R.id.notification_stack_layout);
        SwipeStackView stackView = (SwipeStackView) rootView.findViewById(R.id.notification_stack);
        notificationAdapter = new NotificationStackAdapter(activity);
        stackView.setAdapter(notificationAdapter);
        stackView.setOnDismissCallback(new NotificationDismissListener(this, tv));
        stackView.setOnLongClickListener(new ClearAllLongClickListener(this));

        PlaybackState.reset();
        PlaybackState.start();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Context menus are registered only outside action mode; the action-mode callbacks
        // unregister and re-register them.
        if (actionMode == null) {
            registerForContextMenu(errorText);
            registerForContextMenu(historyList);
        }

        // Built once until clearEntries resets it, and keyed by the gateway id current at that
        // moment.
        if (historyCache == null) {
            M2MBox box = M2MBoxSingleton.getInstance(getContext());
            historyCache = new PreferenceStore(activity, box.getGatewayId());
        }

        // Rebuilt on every resume in the app locale. When the gateway time zone is known, dates
        // are shown in that zone, and formatEntryDate is told so through timeZoneId != null.
        this.dateFormat = new SimpleDateFormat(getString(R.string.list_item_date_format), M2MBox.mLocale);
        this.timeZoneId = M2MBoxSingleton.getInstance(activity.getApplicationContext()).getTimeZone();
        if (this.timeZoneId != null) {
            this.dateFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        }

        Bundle args = getArguments();
        // Expansion is armed when the fragment was opened from the menu with that flag, or when
        // nothing is cached yet, so the first load opens a group.
        this.expandOnLoad = (args != null && args.getBoolean("KEY_STARTED_FROM_MENU"))
                || entryCount() == 0;
        // Cached entries are shown at once: the filter lists are rebuilt from them and the list
        // refreshed before any network fetch.
        if (entryCount() > 0) {
            this.devices = buildDeviceFilters();
            this.categories = buildCategoryFilters();

            refreshList(true);
        }

        // A new executor is needed on each resume because onPause calls shutdownNow on the
        // previous one.
        executor = new FutureTrackingExecutor(this, TimeUnit.SECONDS, taskQueue);
        TimestampHolder timestamp = timeState;
        entryCount();
        scheduleUpdate(true);

        new PendingNotificationsTask(this, (byte) 0).execute();

        // Clearing the arguments makes the menu flag count for the first resume only.
        if (getArguments() != null) {
            getArguments().clear();
        }

        // The filter panel appears only when entries or fetchedEntries holds something.
        if (!hasNoEntries()) {
            setPanelVisibility(View.VISIBLE);
        }

        if (getContext() != null) {
            IntentFilter receiverFilter = new IntentFilter(getContext().getPackageName() + ".BROADCAST_GATEWAY_UPDATE");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, receiverFilter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        unregisterForContextMenu(errorText);
        unregisterForContextMenu(historyList);
        // shutdownNow stops the executor and purge drops cancelled work from its queue;
        // cancelTasks then interrupts tracked tasks and closes the cache store.
        if (executor != null) {
            executor.shutdownNow();
            executor.purge();
        }

        cancelTasks(true);
        updatePopup.setVisibility(View.GONE);

        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public final boolean closePanel(boolean enabled) {
        // Returns true only when the panel was open and has now been closed. onStatusUpdate relies
        // on this so that a tap which closes the panel does not also toggle a group.
        boolean result = false;
        if (filterPanel != null && filterPanel.isOpen()) {
            filterPanel.close(true);
            result = true;
        }

        return result;
    }

    @Override
    @TargetApi(11)
    public final void onMessage(String type, Object... attributes) {
        // History or general update pushes schedule a queued, non-direct refresh.
        if (MessageType.UPDATE_HISTORY.getValueString().equals(type)
                || MessageType.UPDATE.getValueString().equals(type)) {
            scheduleUpdate(false);
        } else if ("UPDATE_PUSH_HISTORY".equals(type)) {
            // When the stack is visible, it is brought in line with the stored push counter. A
            // counter of 0 hides the stack with an animation. If 5 cards are shown and the counter
            // reads 3, delta is 2, items 0 and 1 are removed and the summary reads 3. A counter
            // higher than the card count removes nothing.
            if (notificationStackLayout.getVisibility() == View.VISIBLE) {
                int messageCount = PreferenceStore.getPushMessageCounter(activity.getApplicationContext());
                int lastContentCount = notificationAdapter.getCount();
                if (messageCount == 0) {
                    animateHideNotifications();
                } else {
                    int delta = (lastContentCount - messageCount);
                    if (delta > 0) {
                        // drop the oldest entries so that the stack matches the stored count
                        for (int i = 0; i < delta && notificationAdapter.getCount() > 0; i++) {
                            notificationAdapter.remove(notificationAdapter.getItem(0));
                        }
                        TextView tv = (TextView) notificationStackLayout.findViewById(R.id.pending_notifications_summary);
                        int numNotifications = notificationAdapter.getCount();
                        tv.setText(
                                getResources().getQuantityString(R.plurals.pending_notifications, numNotifications, numNotifications));
                    }
                }
            }

            // Runs whether or not the stack was visible: reloads pending notifications and
            // schedules a refresh.
            new PendingNotificationsTask(this, (byte) 0).execute();
            scheduleUpdate(false);
        }
    }

    /**
     * Drops the in-memory entries and the history cache.
     */
    public static void clearEntries() {
        // A new list object is assigned under the lock. Setting historyCache to null makes the
        // next onResume build a store for the gateway then in use.
        synchronized (entriesLock) {
            entries = new ArrayList();
        }

        historyCache = null;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(R.string.history_contextmenu_entry_refresh);
        // Item ids 1 and 2 are the cases handled in onContextItemSelected.
        menu.add(0, 1, 0, R.string.history_contextmenu_entry_refreshtoday);
        menu.add(0, 2, 0, R.string.history_contextmenu_entry_refreshall);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case 1:
                // Refresh today: running tasks are cancelled but the cache stays open, and
                // HistoryTrimTask receives local midnight of today, e.g. 15:42 becomes
                // 00:00:00.000 of the same day.
                cancelTasks(false);

                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);

                new HistoryTrimTask(this, (byte) 0).execute(new Long[] {cal.getTimeInMillis()});
                break;
            case 2:
                // Refresh all: the list, panel, error and popup are hidden behind the progress
                // bar, search is marked unavailable, tasks are cancelled with the cache closed,
                // and the trim starts from 0.
                progressBar.setVisibility(View.VISIBLE);
                historyList.setVisibility(View.INVISIBLE);
                setPanelVisibility(View.INVISIBLE);
                errorText.setVisibility(View.INVISIBLE);
                updatePopup.setVisibility(View.GONE);
                updateSearchMenu(true);

                cancelTasks(true);

                new HistoryTrimTask(this, (byte) 0).execute(new Long[] {0L});
                break;
            default:
                result = super.onContextItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    @TargetApi(11)
    @SuppressWarnings("unchecked")
    public boolean handleMessage(Message msg) {
        try {
            // Message codes: 104 sets panel visibility from arg1; 0 publishes the loading range as
            // a two-date list; 1 shows or hides the update popup with arg2 as percent; 2 runs
            // refreshList with the Boolean in obj (true when obj is null); 3 rebuilds date ranges
            // and appends entries; 4 clears the loading state. Other codes, such as the 100 posted
            // by loadHistory, go to the base class. An exception in any case is discarded and true
            // is still returned.
            switch (msg.what) {
                case 104:
                    setPanelVisibility(msg.arg1);
                    break;
                case 0:
                    List<Date> range = (List<Date>) msg.obj;
                    historyAdapter.setLoadingRange(range.get(0), range.get(1));
                    break;
                case 1:
                    if (msg.arg1 == View.VISIBLE) {
                        // The percent text is arg2 followed by the unit string, e.g. arg2 40 gives
                        // "40" plus the unit.
                        updatePopupContent.setText(getString(R.string.history_update_popup_content_with_percent,
                                msg.arg2 + getString(R.string.unit_percent)));
                    }
                    updatePopup.setVisibility(msg.arg1);
                    break;
                case 2:
                    refreshList(msg.obj != null ? (Boolean) msg.obj : true);
                    break;
                case 3:
                    historyAdapter.setRanges(AppHelper.buildDateLabels(
                            dayFormatText, groupPeriods));
                    historyAdapter.addEntries((List) msg.obj);
                    break;
                case 4:
                    historyAdapter.clearLoadingState();
                    break;
                default:
                    return super.handleMessage(msg);
            }
        } catch (Exception e) {
        }

        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.main_menu, menu);
        try {
            MenuItem settings = menu.findItem(R.id.menu_item_settings);
            if (settings != null) {
                settings.setEnabled(true);
                settings.setVisible(true);
                if (UiUtils.isAccessibilityTouchEnabled(getContext())) {
                    settings.setTitle(getString(R.string.accessibility_go_to, getString(R.string.itemmenu_settings)));
                }
            }
            MenuItem search = menu.findItem(R.id.menu_item_search);
            if (search != null) {
                // Search is offered only when searchVisible is set and some entries exist; the
                // applied state is kept in searchMenuEnabled.
                boolean enabled = searchVisible && !hasNoEntries();

                search.setEnabled(enabled);
                search.setVisible(enabled);
                searchMenuEnabled = enabled;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reset after each build, so a hide requested by updateSearchMenu lasts for one menu build
        // only.
        searchVisible = true;

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    @SuppressLint("InflateParams")
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.menu_item_search:
                // Opening search hides the filter panel, installs a freshly inflated
                // CustomSearchView as the action custom view and brings up the keyboard for its
                // input.
                setPanelVisibility(View.INVISIBLE);

                View v = activity.getLayoutInflater().inflate(R.layout.custom_search_view, null, false);
                searchView = (CustomSearchView) v.findViewById(R.id.custombar_wrapper);
                setActionCustomView(searchView);

                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchView.getSearchInput(), 0);

                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // Request code 1 is the speech recognizer started in onActionItemClicked. The
                // first result becomes the search text and is added to the search history under
                // KEY_HISTORY_TYPE.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> voiceResults = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (searchView != null) {
                        searchView.setText(voiceResults.get(0));
                        searchView.addSearchHistory(voiceResults.get(0), "KEY_HISTORY_TYPE");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void setSearchHistoryHidden(boolean hidden) {
        if (actionMode != null) {
            actionMode.invalidate();
        }
    }

    @Override
    public final boolean onFilterChanged(boolean success, boolean reset) {
        boolean result;
        // Returns true only when an action mode existed and was finished.
        if (actionMode != null) {
            actionMode.finish();
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final void onSearchTextChanged(CharSequence input) {
        // Re-arms expandOnLoad so the first non-empty group opens again for the new search result.
        this.expandOnLoad = true;
        this.historyAdapter.getFilter().filter(buildFilterJson(input), new HistoryFilterCompleteListener(this));
        if (actionMode != null) {
            actionMode.invalidate();
        }
    }

    @Override
    public final void setNavigationEnabled(boolean enabled) {
        this.historyList.setEnabled(enabled);
        setMenuEnabled(enabled);
    }

    @Override
    public final void onReset() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public final void onHeaderCheckChanged(boolean selectAll, int titleId) {
        // Because selectedDeviceIds holds exclusions, select-all clears it and deselect-all puts
        // every listed device id into it. Categories follow the same rule. The list is then
        // re-filtered with the current search text.
        if (titleId == R.string.history_panel_filterdevices) {
            selectedDeviceIds.clear();
            if (!selectAll) {
                for (HistoryDeviceEntry e : (List<HistoryDeviceEntry>) this.devices) {
                    selectedDeviceIds.add(e.deviceId);
                }
            }
            updateDevicesLabel(devicesButton);
        } else if (titleId == R.string.history_panel_filtertriggertypes) {
            selectedCategories.clear();
            if (!selectAll) {
                selectedCategories.addAll(categories);
            }
            updateCategoryLabel(categoryButton);
        }

        String filter = (searchView != null) ? searchView.getSearchText() : null;
        historyAdapter.getFilter().filter(buildFilterJson(filter), new HistoryFilterCompleteListener(this));
    }

    @Override
    public final void onStatusUpdate(int groupPosition, boolean willExpand, boolean smoothScroll) {
        // When closePanel returns true, the tap only closes the panel and leaves the groups as
        // they are.
        if (!closePanel(true)) {
            if (willExpand) {
                historyList.expandGroup(groupPosition);
            } else {
                historyList.collapseGroup(groupPosition);
            }

            if (smoothScroll) {
                // Scroll to given group, also when trying to collapse:
                int pos = historyList.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition));
                historyList.setSelection(pos);
            }
        }
    }

    @Override
    public final void onStateChanged(int groupPosition) {
        historyList.setSelectedGroup(groupPosition);
    }

    @Override
    public final void onItemSelected(int position) {
        try {
            // When position equals View.INVISIBLE, suppression is lifted and message 104 with arg1
            // 0 (View.VISIBLE) re-shows the panel after 200 ms. Removing earlier 104 messages
            // first leaves only the latest request. Any other value suppresses and hides the panel
            // at once.
            if (position == View.INVISIBLE) {
                panelSuppressed = false;
                handler.removeMessages(104);
                handler.sendMessageDelayed(handler.obtainMessage(104, 0, 0), 200L);
            }
            else {
                panelSuppressed = true;
                setPanelVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {}
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.search_menu, menu);

        return true;// Return true to create, false to avoid creating or updating.
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        boolean result = true;

        try {
            // The voice item shows while the search field is empty and the clear item while it has
            // text; onSearchTextChanged invalidates the mode so this runs again after each edit.
            boolean typing = (searchView != null && searchView.hasSearchText());

            MenuItem voice = menu.findItem(R.id.menu_item_voice);
            if (voice != null) {
                voice.setVisible(!typing);
                voice.setEnabled(!typing);
            }

            MenuItem clear = menu.findItem(R.id.menu_item_clear);
            if (clear != null) {
                clear.setVisible(typing);
                clear.setEnabled(typing);
            }
        } catch (Exception e) {
            return false;
        }

        // Context menus are off for the length of the action mode; onDestroyActionMode registers
        // them again.
        unregisterForContextMenu(errorText);
        unregisterForContextMenu(historyList);

        return result;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.menu_item_voice:
                // Free-form recognition under request code 1, which onActivityResult matches. The
                // keyboard is hidden while the recognizer is in front.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                startActivityForResult(intent, 1);

                if (searchView != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchView.getSearchInput().getWindowToken(), 0);
                }

                result = true;
                break;
            case R.id.menu_item_clear:
                if (searchView != null) {
                    searchView.clearSearchText();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchView.getSearchInput(), 0);
                }
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // With actionMode null, onResume and expandFirstNonEmptyGroup treat search as ended. The
        // search text and its history dropdown are cleared.
        actionMode = null;

        if (searchView != null) {
            searchView.clearSearchText();
            searchView.hideHistoryDropdown();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchView.getSearchInput().getWindowToken(), 0);
        }

        registerForContextMenu(errorText);
        registerForContextMenu(historyList);
    }

    public final void formatEntry(HistoryEntry entry) {
        PreferenceStore.formatEntryDate(entry, dateFormat, (this.timeZoneId != null));
    }

    static int entryCount() {
        synchronized (entriesLock) {
            return entries.size();
        }
    }

    static boolean hasNoEntries() {
        boolean empty = false;
        synchronized (entriesLock) {
            empty = (entries == null || entries.isEmpty());
        }

        // True only when both the loaded entries and the fetched push entries are empty or null.
        // For example, an empty entries list with 3 fetched push entries gives false.
        return empty & (fetchedEntries == null || fetchedEntries.isEmpty());
    }

    void refreshList(boolean reset) {
        // Order matters: ranges and entries go to the adapter first, then the labels.
        // updateCategoryLabel prunes selectedCategories before the checkboxes are set from the
        // fields with updatingCheckboxes raised, and the filter runs last on the updated state.
        historyAdapter.clearIdsOnNextLoad();

        historyAdapter.setRanges(AppHelper.buildDateLabels(
                dayFormatText, groupPeriods));
        historyAdapter.setAllEntries(entries);
        if (categories.size() == 0) {
            selectedCategories.add("");
        }
        updatePeriodLabel(periodButton);
        updateDevicesLabel(devicesButton);
        updateCategoryLabel(categoryButton);

        this.updatingCheckboxes = true;
        emergencyCheckBox.setChecked(emergencyOnly);
        pushHistoryCheckBox.setChecked(pushHistoryFilter);
        pushHistoryOnlyCheckBox.setChecked(pushHistoryOnlyFilter);
        this.updatingCheckboxes = false;

        String filter = (searchView != null) ? searchView.getSearchText() : null;
        historyAdapter.getFilter().filter(buildFilterJson(filter), new HistoryFilterCompleteListener(this, reset));

        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        // The last-updated stamp uses dateFormat, so it shows gateway time when a gateway time
        // zone is known.
        String dateString = dateFormat.format(date);
        ((PullToRefreshExpandableListView) historyList).setLastUpdated(lastUpdatedLabel + dateString);
    }

    String buildFilterJson(CharSequence filter) {
        // periodStart is now minus the chosen span, e.g. index 1 gives exactly one week before
        // now; any other index gives 0, the epoch.
        Calendar cal = Calendar.getInstance();
        switch(this.periodIndex) {
            case 0:// last day
                cal.add(Calendar.DATE, -1);
                break;
            case 1:// last week
                cal.add(Calendar.WEEK_OF_YEAR, -1);
                break;
            case 2:// last month
                cal.add(Calendar.MONTH, -1);
                break;
            default:// everything
                cal.setTimeInMillis(0);
                break;
        }

        this.periodStart = cal.getTime().getTime();
        String filterString = null;
        try {
            JSONObject json = new JSONObject();
            json.put("period", this.periodStart);
            List list = new ArrayList();
            // The "devices" array lists the ids still shown, including -1 for the trailing
            // old-inactive entry. With devices [A, B, -1] and B excluded, it is [A, -1] and
            // devices_all is false. devices_all is true when the device list is empty or nothing
            // is excluded.
            for (HistoryDeviceEntry e : (List<HistoryDeviceEntry>) this.devices) {
                if (!selectedDeviceIds.contains(e.deviceId)) {
                    list.add(e.deviceId);
                }
            }
            json.put("devices", new JSONArray(list));
            json.put("devices_all", devices.size() == 0 || selectedDeviceIds.size() == 0);
            list = new ArrayList();
            // Each category label that is not excluded becomes one or two LogCategory names;
            // security alarms, for example, add ALARM and ALARM_RESTORE, and "" is passed through
            // as "".
            for (String c : (List<String>) this.categories) {
                if (!selectedCategories.contains(c)) {
                    if (c.equals(securityAlarmsCategory)) {
                        list.add(LogCategory.ALARM.name());
                        list.add(LogCategory.ALARM_RESTORE.name());
                    }
                    else if (c.equals(safetyAlertsCategory)) {
                        list.add(LogCategory.ALERT.name());
                        list.add(LogCategory.ALERT_RESTORE.name());
                    }
                    else if (c.equals(armingCategory)) {
                        list.add(LogCategory.ARM.name());
                    }
                    else if (c.equals(informationCategory)) {
                        list.add(LogCategory.INFO.name());
                    }
                    else if (c.equals(technicalAlertsCategory)) {
                        list.add(LogCategory.TECH.name());
                        list.add(LogCategory.TECH_RESTORE.name());
                    }
                    else if (c.equals(monitoredEntranceCategory)) {
                        list.add(LogCategory.MONITORED_ENTRANCE.name());
                    }
                    else if (c.equals("")) {
                        list.add(c);
                    }
                }
            }
            json.put("category", new JSONArray(list));
            // category_all is true only when no category is excluded.
            json.put("category_all", selectedCategories.size() == 0);
            json.put("emergency", emergencyOnly);
            json.put("push_history", pushHistoryFilter);
            json.put("push_history_only", pushHistoryOnlyFilter);
            json.put("input_search", filter != null ? filter.toString() : "");
            // Every filter build also saves the current choices, so the stored filter follows the
            // last applied one.
            PreferenceStore.saveHistoryFilter(activity,
                    this.periodIndex, this.selectedDeviceIds, this.selectedCategories, this.emergencyOnly);
            PreferenceStore.saveHistoryPushFilter(activity,
                    this.pushHistoryFilter, this.pushHistoryOnlyFilter);

            filterString = json.toString();

        } catch (JSONException e) {
            // On a JSON failure, null is returned and handed to the adapter filter as the
            // constraint.
            e.printStackTrace();
            filterString = null;
        }

        return filterString;
    }

    final List buildDeviceFilters() {
        // The map keyed by device id removes duplicates. Entries without a device id, or whose
        // device is unknown to gatewaySnapshot, add nothing.
        Map map = new HashMap();
        synchronized (entriesLock) {
            for (HistoryEntry e : (List<HistoryEntry>) entries) {
                if (e.getDeviceId() == null ||
                        map.containsKey(e.getDeviceId())) {
                    continue;
                }

                CustomerDevice device = gatewaySnapshot.getDeviceById(e.getDeviceId());
                if (device != null) {
                    HistoryDeviceEntry entry = new HistoryDeviceEntry((byte) 0);
                    entry.deviceId = e.getDeviceId();
                    entry.name = device.getName();
                    entry.type = device.getType();

                    map.put(e.getDeviceId(), entry);
                }
            }
        }

        List list = new ArrayList(map.values());
        Collections.sort(list, new CaseInsensitiveComparator());
        // The -1 item is appended after sorting, so it always ends the list and the returned list
        // is never empty.
        HistoryDeviceEntry anyItem = new HistoryDeviceEntry((byte) 0);
        anyItem.deviceId = -1L;
        anyItem.name = oldInactiveDevicesText;
        list.add(anyItem);

        return list;
    }

    final List buildCategoryFilters() {
        List list = new ArrayList();
        synchronized (entriesLock) {
            for (HistoryEntry e : (List<HistoryEntry>) entries) {
                // Entries with a null or unmapped category are grouped under "", which
                // updateCategoryLabel shows as undefinedText.
                String category = "";
                if (e.getCategory() != null) {
                    switch (e.getCategory()) {
                        case ALARM:
                        case ALARM_RESTORE:
                            category = securityAlarmsCategory;
                            break;
                        case ALERT:
                        case ALERT_RESTORE:
                            category = safetyAlertsCategory;
                            break;
                        case ARM:
                            category = armingCategory;
                            break;
                        case INFO:
                            category = informationCategory;
                            break;
                        case TECH:
                        case TECH_RESTORE:
                            category = technicalAlertsCategory;
                            break;
                        case MONITORED_ENTRANCE:
                            category = monitoredEntranceCategory;
                            break;
                        default:
                            break;
                    }
                }

                // contains keeps each label once; the list is sorted while the lock is still held
                // and returned from inside it.
                if (!list.contains(category)) {
                    list.add(category);
                }
            }

            UiUtils.sortListByDefault(list);

            return list;
        }
    }

    void updatePeriodLabel(Button b) {
        String[] choices = resources.getStringArray(R.array.history_filterperiods);
        // periodIndex -1 leaves the button text unchanged.
        if (b != null && periodIndex != -1) {
            b.setText(choices[periodIndex]);
        }
    }

    void updateDevicesLabel(Button b) {
        if (b != null) {
            // The header state passed to the dialog is 1 when nothing is excluded, 0 when
            // everything is excluded and 2 otherwise. In the mixed case the label joins the names
            // of the devices still shown, e.g. 3 devices with 1 excluded lists the other 2.
            int state = 0;
            if (selectedDeviceIds.isEmpty()) {
                b.setText(R.string.btn_label_all);
                state = 1;

            } else if (selectedDeviceIds.size() == devices.size()) {
                b.setText(R.string.btn_label_none);

            } else {
                List list = new ArrayList();
                for (HistoryDeviceEntry e : (List<HistoryDeviceEntry>) this.devices) {
                    if (!selectedDeviceIds.contains(e.deviceId)) {
                        list.add(e.name);
                    }
                }

                UiUtils.sortListByDefault(list);
                b.setText(UiUtils.joinNames(isTablet, list));
                state = 2;
            }

            // With no device list, the text falls back to "all" while the state computed above is
            // kept.
            if (devices.size() == 0) {
                b.setText(R.string.btn_label_all);
            }

            if (devicesFilterDialog != null) {
                devicesFilterDialog.setHeaderState(state);
            }
        }
    }

    void updateCategoryLabel(Button b) {
        // Drops exclusions whose category is gone from the current list; walking backwards keeps
        // index removal from skipping elements.
        for (int i = selectedCategories.size() - 1; i >= 0; --i) {
            String cat = (String) selectedCategories.get(i);
            if (!categories.contains(cat)) {
                selectedCategories.remove(i);
            }
        }

        if (b != null) {
            // Header states follow the device rule: 1 nothing excluded, 0 all excluded, 2 mixed,
            // with "" shown as undefinedText in the joined label.
            int state = 0;
            if (selectedCategories.isEmpty()) {
                b.setText(R.string.btn_label_all);
                state = 1;

            } else if (selectedCategories.size() == categories.size()) {
                b.setText(R.string.btn_label_none);

            } else {
                List list = new ArrayList();
                for (String c : (List<String>) this.categories) {
                    if (!selectedCategories.contains(c)) {
                        if ("".equals(c)) {
                            c = undefinedText;
                        }

                        list.add(c);
                    }
                }

                UiUtils.sortListByDefault(list);
                b.setText(UiUtils.joinNames(isTablet, list));
                state = 2;
            }

            if (categories.size() == 0) {
                b.setText(R.string.btn_label_all);
            }

            if (categoryFilterDialog != null) {
                categoryFilterDialog.setHeaderState(state);
            }
        }
    }

    final void scheduleUpdate(boolean directly) {
        try {
            // Submits only when at most one task is queued or running, so a burst of update
            // messages collapses into at most two pending refreshes. For example, 5 submitted and
            // 4 completed gives 1 and submits; 6 and 4 gives 2 and skips. Any exception here is
            // discarded and no refresh is queued.
            if (executor.getTaskCount() -
                    executor.getCompletedTaskCount() <= 1) {
                ListRefreshTask task = new ListRefreshTask(this, directly);
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    private void cancelTasks(boolean cancelCache) {
        // ListRefreshTask instances found inside tracked futures get their own interrupt before
        // FutureTask.cancel(true) interrupts the running thread; an unwrap failure still lets the
        // cancel run.
        Iterator iterator = runningTasks.iterator();
        while (iterator.hasNext()) {
            FutureTask t = (FutureTask) iterator.next();
            try {
                Object o = TaskUnwrapper.unwrap(t);
                if (o instanceof ListRefreshTask) {
                    ((ListRefreshTask) o).interrupt();
                }
            } catch (Exception e) {}

            t.cancel(true);
        }

        runningTasks.clear();

        if (cancelCache && historyCache != null) {
            historyCache.close();
        }
    }

    static long nextSyncTime() {
        // Walks entries from the front and stops at the first non-push entry, returning its
        // timestamp plus 1 ms so the next fetch starts just after it. Returns 0, the epoch, when
        // no such entry exists.
        long timestamp = 0;
        synchronized (entriesLock) {
            if (entries != null && entries.size() > 0) {
                Iterator i = entries.iterator();
                while (i.hasNext()) {
                    HistoryEntry latest = (HistoryEntry) i.next();

                    boolean isPushEntry = false;
                    if (latest.getPartitionName() != null) {
                        try {
                            // An entry counts as a push entry when its partition name parses as
                            // JSON with a message-type key. JSONObject.get throws when the key is
                            // missing, so a missing key or invalid JSON leaves isPushEntry false.
                            JSONObject json = new JSONObject(latest.getPartitionName());
                            isPushEntry = (json.get(MessageDataType.MESSAGE_TYPE.getValueString())
                                    != null);
                        } catch (JSONException jsone) {

                        }
                    }

                    if (!isPushEntry) {
                        timestamp = latest.getEntryDateTimestamp() + (long) 1;
                        break;
                    }

                }
            }
        }

        return timestamp;
    }


    final void updateSearchMenu(boolean systemUnavailable) {
        // The menu is invalidated only when the wanted visibility differs from the state last
        // applied in onCreateOptionsMenu.
        this.searchVisible = !systemUnavailable && !hasNoEntries();
        if ((searchVisible && !searchMenuEnabled)
                || (!searchVisible && searchMenuEnabled)) {
            activity.invalidateOptionsMenu();
        }
    }

    final void animateHideNotifications() {
        // Animates from the layout's measured height down to 0 over 200 ms; the update listener
        // receives the layout params that each value is applied to.
        ValueAnimator slideAnimator = ValueAnimator.ofInt(notificationStackLayout.getMeasuredHeight(), 0).
                setDuration(200);
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) notificationStackLayout.getLayoutParams();

        slideAnimator.addListener(new AnimatorEndHideListener(this));

        slideAnimator.addUpdateListener(new HeightAnimatorUpdateListener(this, layoutParams));
        slideAnimator.start();
    }

    public void setPanelVisibility(int visibility) {
        // VISIBLE requests are dropped while panelSuppressed is set. INVISIBLE also removes a
        // pending delayed 104 message, so a queued re-show cannot undo the hide, and closes the
        // panel first.
        if (!(this.panelSuppressed && visibility == View.VISIBLE)) {
            if (visibility == View.INVISIBLE) {
                handler.removeMessages(104);
                filterPanel.close(false);
            }
            filterPanel.setVisibility(visibility);
        }
    }

    /**
     * Collapses all groups (outside of search) and expands the first group that has children.
     */
    final void expandFirstNonEmptyGroup() {
        if (expandOnLoad) {
            // Groups are collapsed only outside action mode. The flag is cleared only when a group
            // with children is found, so if every group is empty the next call tries again.
            if (actionMode == null) {
                for (int i = 0; i < historyAdapter.getGroupCount(); i++) {
                    historyList.collapseGroup(i);
                }
            }
            for (int i = 0; i < historyAdapter.getGroupCount(); i++) {
                if (historyAdapter.getChildrenCount(i) > 0) {
                    historyList.expandGroup(i);
                    expandOnLoad = false;
                    return;
                }
            }
        }
    }

    /**
     * Highlights the filter panel when any filter is active.
     */
    final void updateFilterHighlight() {
        // Any period limit, exclusion or emergency filter counts as active, and so does either
        // push-history flag; the accessibility defaults from onCreateView therefore highlight the
        // panel.
        boolean highlighted = (periodStart != 0L || emergencyOnly || selectedCategories.size() > 0
                || selectedDeviceIds.size() > 0) | (pushHistoryFilter || pushHistoryOnlyFilter);
        filterPanel.setHighlighted(highlighted,
                AppHelper.getColorCompat(getResources(), R.color.history_yellow));
    }

    static long startOfDay(long time) {
        // Midnight in the device's default time zone, not the gateway zone; for example, 18:30
        // becomes 00:00:00.000 of the same local day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    final void updatePushMessageCount(int count) {
        // The stored counter is the value onMessage later compares against the notification stack;
        // the badges are updated at the same time.
        PreferenceStore.savePushMessageCounter(activity.getApplicationContext(), count);
        UiUtils.updateNotificationBadge(activity, count);
        UiUtils.setBadgeCount(activity.getApplicationContext(), count);
        new PushMessageCounterTask(this, (byte) 0).execute(new Integer[]{count});
    }

    /**
     * Loads the push history and replaces the push entries held in the entry cache with it.
     */
    final void loadPushHistory(CancellableThread token) {
        M2MBox box = M2MBoxSingleton.getInstance(activity.getApplicationContext());
        // The token is checked before and between each network step, so a cancelled task stops
        // before the next call; an interruption at the start returns without fetching.
        if (token != null) {
            try {
                token.throwIfInterrupted();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        try {
            List emptyList = new ArrayList();
            // Customer devices are fetched first because convertPushMessages needs them. A failed
            // or empty reply falls back to an empty list.
            M2MBoxResponse devicesResponse = box.executor(false, new DevicesCallback(box));
            if (token != null) {
                token.throwIfInterrupted();
            }
            List customerDevices = devicesResponse.mSuccess && devicesResponse.mResponse != null
                    ? (List) devicesResponse.mResponse : emptyList;
            if (token != null) {
                token.throwIfInterrupted();
            }

            M2MBoxResponse historyResponse = box.executor(false, new PushHistoryCallback(box));
            if (token != null) {
                token.throwIfInterrupted();
            }
            // Replacement happens only when the history call succeeds with at least one message;
            // an empty reply keeps the push entries already merged.
            if (historyResponse.mSuccess && historyResponse.mResponse != null) {
                List pushEntries = (List) historyResponse.mResponse;
                if (pushEntries.size() > 0) {
                    fetchedEntries = HistoryEntryUtil.convertPushMessages(pushEntries, customerDevices, dateFormat);
                    synchronized (entriesLock) {
                        // Removes the existing push entries back to front, using the same JSON
                        // test as nextSyncTime, then appends the new ones after the regular
                        // entries, all under one lock hold.
                        for (int i = entries.size() - 1; i >= 0; i--) {
                            HistoryEntry entry = (HistoryEntry) entries.get(i);
                            boolean isPushEntry = false;
                            if (entry.getPartitionName() != null) {
                                try {
                                    isPushEntry = new JSONObject(entry.getPartitionName())
                                            .get(MessageDataType.MESSAGE_TYPE.getValueString()) != null;
                                } catch (JSONException e) {
                                    isPushEntry = false;
                                }
                            }
                            if (isPushEntry) {
                                entries.remove(i);
                            }
                        }
                        entries.addAll(fetchedEntries);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the history entries newer than the last known one and puts them at the front of the cache.
     */
    final void loadHistory(boolean publishRange, CancellableThread token, boolean reset) {
        M2MBox box = M2MBoxSingleton.getInstance(activity.getApplicationContext());
        M2MBoxResponse response = new M2MBoxResponse();
        boolean interrupted = false;
        try {
            Calendar calendar = Calendar.getInstance();
            Date now = calendar.getTime();
            // The stored start is used once and reset to -1; -1 means the start comes from
            // nextSyncTime, i.e. just after the newest non-push entry.
            long from = timeState.timestamp;
            timeState.timestamp = -1L;
            calendar.setTimeInMillis(from == -1L ? nextSyncTime() : from);
            Date start = calendar.getTime();
            // Message 0 hands the adapter the start and end of the range being loaded.
            if (publishRange) {
                handler.sendMessage(handler.obtainMessage(0, Arrays.asList(start, now)));
            }

            CustomerDevice homeBox = box.getHomeBox();
            String name;
            String type;
            // Entries with neither a device name nor a type get the home box's name and type, or
            // nulls when there is no home box.
            if (homeBox != null) {
                name = homeBox.getName();
                type = homeBox.getType();
            } else {
                type = null;
                name = null;
            }
            if (token != null) {
                token.throwIfInterrupted();
            }

            response = box.executor(false, new HistoryCallback(box, start, now));
            if (token != null) {
                token.throwIfInterrupted();
            }
            if (response.mSuccess) {
                List result = (List) response.mResponse;
                if (result != null && result.size() > 0) {
                    for (HistoryEntry entry : (List<HistoryEntry>) result) {
                        if (entry.getDeviceName() == null && entry.getDeviceType() == null) {
                            entry.setDeviceName(name);
                            entry.setDeviceType(type);
                        }
                    }
                    if (token != null) {
                        token.throwIfInterrupted();
                    }

                    // New entries are saved to the cache store before being merged into memory.
                    historyCache.saveEntries(result);
                    // Walking the result backwards with add(0) keeps its order at the front. A
                    // result [r0, r1, r2] is inserted as r2, then r1, then r0, so entries starts
                    // r0, r1, r2.
                    for (int i = result.size() - 1; i >= 0; i--) {
                        HistoryEntry entry = (HistoryEntry) result.get(i);
                        if (timeZoneId != null) {
                            PreferenceStore.formatEntryDate(entry, dateFormat, timeZoneId != null);
                        }
                        synchronized (entriesLock) {
                            entries.add(0, entry);
                        }
                    }
                    if (token != null) {
                        token.throwIfInterrupted();
                    }

                    // The filter lists are rebuilt after the merge so that new devices and
                    // categories appear in the dialogs.
                    devices = buildDeviceFilters();
                    categories = buildCategoryFilters();
                    if (token != null) {
                        token.throwIfInterrupted();
                    }
                }
            }
        } catch (Exception e) {
            // Only an InterruptedException suppresses the closing messages; any other failure
            // still refreshes the list.
            interrupted = e instanceof InterruptedException;
        } finally {
            // Messages are posted only while the fragment is attached: 100 with the response error
            // code when the box is connected, then 2 to refresh with the given reset. If the call
            // never ran, the error code comes from the empty M2MBoxResponse created above.
            if (isAdded() && !interrupted) {
                if (M2MBox.isBoxConnected()) {
                    handler.sendMessage(handler.obtainMessage(100, response.mErrorCode, 0));
                }
                handler.sendMessage(handler.obtainMessage(2, Boolean.valueOf(reset)));
            }
        }
    }

    final void addEntries(List list) {
        // Appends at the end of entries, formatting dates in the gateway zone when one is known
        // and taking the lock per entry.
        for (HistoryEntry entry : (List<HistoryEntry>) list) {
            if (timeZoneId != null) {
                PreferenceStore.formatEntryDate(entry, dateFormat, timeZoneId != null);
            }
            synchronized (entriesLock) {
                entries.add(entry);
            }
        }
    }

    final void dismissAllNotifications() {
        // Hands each push message in the stack to NotificationHelper.handlePush; the adapter's
        // items are left in place here.
        for (int i = 0; i < notificationAdapter.getCount(); i++) {
            PushMessage message = (PushMessage) notificationAdapter.getItem(i);
            if (message != null) {
                NotificationHelper.handlePush(getContext(), message);
            }
        }
    }
}
