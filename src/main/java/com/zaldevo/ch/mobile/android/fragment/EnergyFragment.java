/*
 * Shows energy consumption for the selected devices in up to three chart WebViews, a gauge, a bar
 * and a pie chart, one for each letter g, b or p in the tabsOrder resource, inside a view pager.
 * onCreateView loads one HTML page into each WebView, and their JavaScript bridges post numbered
 * messages that handleMessage dispatches. Once every WebView is initialized, the device list is
 * loaded. Once every WebView has the device list, the refresh timer and the chart data load start.
 * dateSelection, with -1 meaning all years, the whole year or the whole month, drives the stored
 * and server queries in the static helpers and is saved in onPause, onStop and the destroy and
 * detach callbacks. The static measurements and responseCache fields are shared by every instance.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.util.LruCache;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.adapter.EnergyDeviceListAdapter;
import com.zaldevo.ch.mobile.android.adapter.StringPagerAdapter;
import com.zaldevo.ch.mobile.android.storage.EnergyDao;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.CalendarState;
import com.zaldevo.ch.mobile.android.util.InputErrorTracker;
import com.zaldevo.ch.mobile.android.util.Supplier;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.webservice.MockMobileHomeService;
import com.zaldevo.ch.mobile.android.widget.CustomViewPager;
import com.zaldevo.ch.mobile.android.widget.EnergyWebView;
import com.zaldevo.ch.mobile.android.widget.PanelView;
import com.zaldevo.ch.mobile.android.widget.PopupItem;
import com.zaldevo.ch.mobile.android.widget.PopupListPanel;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.MeasurementDto;
import com.mellano.ch.api.model.enums.MeasurementType;
import com.mellano.ch.api.model.enums.MeasurementUnitType;
import com.mellano.ch.api.model.enums.PeriodUnitEnum;
import com.mellano.ch.mobile.api.model.MobileHomeMeasurementsRequest;
import com.mellano.ch.mobile.api.model.response.SingleValueMeasurementsResponse;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnergyFragment extends BaseFragment {

    static final String TAG = EnergyFragment.class.getSimpleName();
    static final LruCache<String, Object> measurementCache = new LruCache<>(50);
    /**
     * Last serialized measurements; message 400 passes them to onChartRendered together with the
     * key carried in the message.
     */
    static String lastMeasurementsJson = null;
    static EnergyStateUpdateThread updateThread = null;
    /**
     * List last read from storage by loadStoredMeasurements; fetchMeasurements compares server
     * results with a copy of it to decide whether anything changed.
     */
    static List measurements = new ArrayList();
    /**
     * Server results keyed by "year;month;day", for example "-1;-1;-1" for all years; replaced by
     * an empty map in each onCreateView.
     */
    static Map responseCache = null;
    private View dateAndButtonsLayout;
    View instantEnergyButtonLayout;
    private View resetButton1Layout;
    private View resetButton2Layout;
    private Button resetButton1;
    private Button resetButton2;
    View progressBar;
    private View errorMessageView;
    ImageButton fullScreenButton;
    ImageButton previousDateButton;
    ImageButton nextDateButton;
    private TextView dateText;
    TextView pageTitle;
    View titleSeparator;
    private Button devicesButton;
    Button monthButton;
    Button yearButton;
    Button dayButton;
    RadioGroup dotGroup;
    View chartLayout;
    PopupListPanel activeDatePicker;
    View dateButtonsGroup;
    String allLabel;
    String totalText;
    /**
     * Selected period and devices. year, month and day are -1 for all; month is 0-based and day
     * 1-based; years holds the years offered by the year filter.
     */
    CalendarState dateSelection;
    PanelView rightPanel;
    /**
     * 0 is the narrow device list (52 dp) and 1 the wide one (265 dp); see applyListWidth.
     */
    int listWidthMode = 1;
    private View deviceListPanel;
    View deviceListLayer;
    /**
     * Set once message 7 has started the first full data load, so onResume restarts the refresh
     * timer only after that.
     */
    boolean refreshScheduled = false;
    EnergyDao measurementRepository;
    CustomViewPager chartPager;
    StringPagerAdapter chartPagerAdapter;
    /**
     * Index of the page shown in chartPager; volatile so that a write on one thread is seen by
     * reads on another.
     */
    volatile int currentPage = 0;
    /**
     * Set by canSave when back is pressed on a handset in landscape; the next configuration change
     * then goes home.
     */
    private boolean wasLandscapeHandset = false;
    /**
     * Sent to the pages as the last setup flag; cleared in onAttach.
     */
    boolean pendingFirstLoad = true;
    /**
     * True in the landscape layouts where the gauge page shows two gauges; message 6 then allows
     * both reset buttons.
     */
    boolean doubleGaugeMode = false;
    EnergyWebView barChartView = null;
    EnergyWebView pieChartView = null;
    WebView gaugeWebView = null;
    public String renderedJson;
    /**
     * True when at least one device is selected. updateDevicesList sets it, and
     * onConfigurationChanged reads it to decide whether to show the loader.
     */
    boolean hasDevices = false;
    private Timer refreshTimer = null;
    List devices = null;
    EnergyDeviceListAdapter deviceAdapter = null;
    /**
     * Chart library name sent to the pages; assigned by the bridge during page setup.
     */
    String chartLibrary;

    private ImageView dateClearButton;
    private ImageView dateBackButton;
    private Fragment pieChartFragment;
    private Fragment barChartFragment;
    /**
     * Tab letters in page order, read from a string resource in onAttach; the index of a letter is
     * its page index.
     */
    private String tabsOrder;
    private boolean firstAttach = true;
    /**
     * Tracks which registered WebViews have answered the current bridge round; see
     * webviewInitialized and deviceListReceived in the bridge.
     */
    InputErrorTracker webViewInitializer;

    private TextView totalValueText;

    // Reads the stored measurements of the selected period and serializes them for the charts.
    static String loadStoredMeasurements(EnergyFragment fragment) {
        measurements = new ArrayList();
        // All three at -1 is the all-years view, whose frame ids serializeMeasurements also adds
        // to the year list.
        boolean isYearly = fragment.dateSelection.year == -1 && fragment.dateSelection.month == -1
                && fragment.dateSelection.day == -1;
        long gatewayId = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext()).getGatewayId();
        // The most specific set field chooses the level. Year set, month 0 and day -1 loads
        // January; year set with month -1 loads that year; year -1 loads all years whatever month
        // and day hold.
        if (fragment.dateSelection.year > 0) {
            if (fragment.dateSelection.month >= 0) {
                if (fragment.dateSelection.day > 0) {
                    measurements = fragment.measurementRepository.loadDayMeasurements(gatewayId,
                            fragment.dateSelection.year, fragment.dateSelection.month, fragment.dateSelection.day, null);
                } else {
                    measurements = fragment.measurementRepository.loadMonthMeasurements(gatewayId,
                            fragment.dateSelection.year, fragment.dateSelection.month, null);
                }
            } else {
                measurements = fragment.measurementRepository.loadYearMeasurements(gatewayId,
                        fragment.dateSelection.year, null);
            }
        } else {
            measurements = fragment.measurementRepository.loadEnergyMeasurements(gatewayId, null);
        }
        return fragment.serializeMeasurements(measurements, isYearly);
    }

    // Requests the measurements of the selected period from the server; returns "" when nothing changed.
    static String fetchMeasurements(EnergyFragment fragment) {
        int year = fragment.dateSelection.year;
        int month = fragment.dateSelection.month;
        int day = fragment.dateSelection.day;
        boolean isYearly = year == -1 && month == -1 && day == -1;
        // Copy of the list loadStoredMeasurements left, so the server result is compared with what
        // was just shown from storage; loadStoredMeasurements must run first for the same
        // selection.
        ArrayList previous = new ArrayList(measurements);
        Collections.copy(previous, measurements);
        M2MBox box = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext());
        new ArrayList();
        MobileHomeMeasurementsRequest request = new MobileHomeMeasurementsRequest();
        request.setMeasurementType(MeasurementType.SMART_PLUG_ENERGY_MEASUREMENT);
        request.setMeasurementUnitType(MeasurementUnitType.KWH);
        String periodName;
        // The request asks for one level finer than the selection: a day gives hourly values, a
        // month daily, a year monthly, and all years yearly.
        if (year > 0) {
            if (month >= 0) {
                if (day > 0) {
                    request.setDay(day);
                    request.setMonth(month);
                    request.setYear(year);
                    request.setMeasurementPeriod(PeriodUnitEnum.HOUR);
                    periodName = PeriodUnitEnum.HOUR.getPeriodName();
                } else {
                    request.setMonth(month);
                    request.setYear(year);
                    request.setMeasurementPeriod(PeriodUnitEnum.DAY);
                    periodName = PeriodUnitEnum.DAY.getPeriodName();
                }
            } else {
                request.setMeasurementPeriod(PeriodUnitEnum.MONTH);
                request.setYear(year);
                periodName = PeriodUnitEnum.MONTH.getPeriodName();
            }
        } else {
            request.setMeasurementPeriod(PeriodUnitEnum.YEAR);
            periodName = PeriodUnitEnum.YEAR.getPeriodName();
        }
        // The call returns the finished response. Message 100 carries its error code in arg1 and
        // no fragment object, so case 100 of handleMessage skips it.
        M2MBoxResponse response = box.executor(false, new MeasurementsCallback(box, request));
        fragment.handler.sendMessage(fragment.handler.obtainMessage(100, response.mErrorCode, 0));
        if (response != null && response.mSuccess) {
            List<MeasurementDto> results = ((SingleValueMeasurementsResponse) response.mResponse).getResults();
            // A null result, or one equal to the stored copy, falls through to the empty return
            // without saving.
            if (results != null && !results.equals(previous)) {
                EnergyDao dao = fragment.measurementRepository;
                // The store level follows the period name of the request, so a day selection is
                // saved as that day's hourly rows, a month as daily rows, and so on.
                if ("hour".equals(periodName)) {
                    dao.saveDayMeasurements(results, year, month, day);
                } else if ("day".equals(periodName)) {
                    dao.saveMonthMeasurements(results, year, month);
                } else if ("month".equals(periodName)) {
                    dao.saveYearMeasurements(results, year);
                } else if ("year".equals(periodName)) {
                    dao.saveEnergyMeasurements(results);
                }
                String json = fragment.serializeMeasurements(results, isYearly);
                // Same key form that onChartRendered builds. responseCache is created in
                // onCreateView, so this must run after the view exists.
                String key = year + ";" + month + ";" + day;
                responseCache.put(key, results);
                return json;
            }
        }
        return "";
    }

    static void clearDateSelection(EnergyFragment fragment) {
        // Switches to the all-years view and reloads at once.
        fragment.dateSelection.year = -1;
        fragment.dateSelection.month = -1;
        fragment.dateSelection.day = -1;
        fragment.loadChartData();
    }

    // Moves the date selection one level up (day -> month -> year -> all).
    static void stepBackDateSelection(EnergyFragment fragment) {
        if (fragment.dateSelection.day != -1) {
            fragment.dateSelection.day = -1;
        } else if (fragment.dateSelection.month != -1) {
            fragment.dateSelection.month = -1;
        } else {
            // Already at all years: nothing changes, so no reload is started.
            if (fragment.dateSelection.year == -1) {
                return;
            }
            fragment.dateSelection.year = -1;
        }
        fragment.loadChartData();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutId = com.zaldevo.ch.fd.mobile.android.demo.R.layout.energy;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(com.zaldevo.ch.fd.mobile.android.demo.R.string.energy_title);
        }
        // Restores the saved selection; a new CalendarState is used when none was stored.
        dateSelection = PreferenceStore.loadEnergyState(activity);
        if (dateSelection == null) {
            dateSelection = new CalendarState();
        }
        dateAndButtonsLayout = view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.date_and_buttons_layout);
        instantEnergyButtonLayout = view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.instant_energy_button_layout);
        resetButton1Layout = view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.reset_instant_data_button1_layout);
        resetButton2Layout = view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.reset_instant_data_button2_layout);
        resetButton1 = (Button) view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.reset_instant_data_button1);
        resetButton2 = (Button) view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.reset_instant_data_button2);
        progressBar = view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.progressBar);
        errorMessageView = view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.energy_not_supproted_error_message);
        fullScreenButton = (ImageButton) view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.full_screen_button);
        // The description names the action the button performs next, so in full screen it carries
        // the normal-screen text.
        fullScreenButton.setContentDescription(activity.isFullScreen() ?
                getString(com.zaldevo.ch.fd.mobile.android.demo.R.string.accessibility_normal_screen) :
                getString(com.zaldevo.ch.fd.mobile.android.demo.R.string.accessibility_full_screen));
        fullScreenButton.setOnFocusChangeListener(new ButtonFocusColorListenerC(this));
        fullScreenButton.setOnTouchListener(new ButtonTouchColorListenerC(this));
        fullScreenButton.setOnClickListener(new ToggleStateClickListener(this));
        previousDateButton = (ImageButton) view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.energy_button_date_left);
        previousDateButton.setOnClickListener(new PreviousDateClickListener(this));
        nextDateButton = (ImageButton) view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.energy_button_date_right);
        nextDateButton.setOnClickListener(new NextDateClickListener(this));
        resetButton1.setOnClickListener(new EnergyResetButton1ClickListener(this));
        resetButton2.setOnClickListener(new EnergyResetButton2ClickListener(this));
        dateText = (TextView) view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.energy_text_date);
        pageTitle = (TextView) view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.energy_page_title);
        titleSeparator = view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.title_separator);
        rightPanel = (PanelView) view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.right_panel);
        rightPanel.setScreenWidth(screenSize.x);
        View interceptorView = view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.interceptor_view);
        interceptorView.setOnTouchListener(new DismissPanelTouchListener(this));
        dateButtonsGroup = view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.date_buttons_group);
        devicesButton = (Button) view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.button_devices);
        UiUtils.disableAllCaps(devicesButton);
        UiUtils.applyFontRecursive(activity, devicesButton, 0, "sans-serif");
        devicesButton.setOnClickListener(new ShowPanelClickListener(this));
        yearButton = (Button) view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.button_year);
        UiUtils.disableAllCaps(yearButton);
        UiUtils.applyFontRecursive(activity, yearButton, 0, "sans-serif");
        // The year popup is built from dateSelection.years as loaded; onChartRendered rebuilds it
        // after data arrive.
        setupYearFilter(yearButton);
        monthButton = (Button) view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.button_month);
        UiUtils.disableAllCaps(monthButton);
        UiUtils.applyFontRecursive(activity, monthButton, 0, "sans-serif");
        final Button monthButtonRef = monthButton;
        // The month popup holds the twelve month names of M2MBox.mLocale, and item id i is the
        // 0-based month index.
        final PopupListPanel monthFilter = new PopupListPanel(activity, com.zaldevo.ch.fd.mobile.android.demo.R.string.energy_panel_filter_month, false);
        PopupItem[] monthItems = new PopupItem[12];
        final String[] monthLabels = new DateFormatSymbols(M2MBox.mLocale).getMonths();
        for (int i = 0; i < 12; i++) {
            monthItems[i] = new PopupItem(i, monthLabels[i], null);
        }
        monthFilter.setItems(monthItems);
        monthFilter.setOnItemClickListener(new MonthItemClickListener(this, monthButtonRef, monthLabels, monthFilter));
        final PopupItem[] fMonthItems = monthItems;
        monthButtonRef.setOnClickListener(new MonthClickListener(this, monthFilter, fMonthItems));
        dayButton = (Button) view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.button_day);
        UiUtils.disableAllCaps(dayButton);
        UiUtils.applyFontRecursive(activity, dayButton, 0, "sans-serif");
        // Built for the selection loaded above; see setupDayFilter for how the day count is found.
        setupDayFilter(dayButton);
        chartLayout = view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.chart_layout);
        dotGroup = (RadioGroup) view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.energy_dot_group);
        // One dot per tab, only when there is more than one tab. Each dot after the first gets a 5
        // dp left margin, and the first starts checked. tabsOrder was set in onAttach, which runs
        // before this.
        if (dotGroup != null && tabsOrder.length() > 1) {
            for (int i = 0; i < tabsOrder.length(); i++) {
                RadioButton dot = (RadioButton) inflater.inflate(com.zaldevo.ch.fd.mobile.android.demo.R.layout.energy_dot_indicator, dotGroup, false);
                if (i > 0) {
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(UiUtils.dpToPx(activity, 5.0f), 0, 0, 0);
                    dot.setLayoutParams(params);
                }
                dotGroup.addView(dot);
            }
            ((RadioButton) dotGroup.getChildAt(0)).setChecked(true);
        }
        deviceListPanel = view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.deviceListPanel);
        ListView deviceList = (ListView) deviceListPanel.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.deviceList);
        deviceList.setItemsCanFocus(true);
        // Sets the panel width for the current listWidthMode; the adapter receives the same mode
        // so its rows match.
        applyListWidth();
        // Kept on the fragment, so a rebuilt view reuses the adapter and its selection.
        if (deviceAdapter == null) {
            deviceAdapter = new EnergyDeviceListAdapter(activity, handler, listWidthMode);
        }
        deviceList.setAdapter(deviceAdapter);
        deviceListLayer = view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.deviceListLayer);
        View deviceListOutside = view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.deviceListOutside);
        deviceListOutside.setOnClickListener(new PanelToggleClickListener(this));
        progressBar.setVisibility(View.VISIBLE);
        // Only letters present in tabsOrder get a WebView; the others stay null, and callScript
        // ignores them.
        List<WebView> webViewList = new ArrayList();
        if (tabsOrder.contains("g")) {
            gaugeWebView = (WebView) inflater.inflate(com.zaldevo.ch.fd.mobile.android.demo.R.layout.energy_gauge_webview_layout, container, false);
            // Each WebView starts invisible with a software layer; messages 10, 11 and 12 make
            // them visible once they have drawn.
            gaugeWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            gaugeWebView.setVisibility(View.INVISIBLE);
            webViewList.add(gaugeWebView);
        }
        if (tabsOrder.contains("b")) {
            barChartView = (EnergyWebView) inflater.inflate(com.zaldevo.ch.fd.mobile.android.demo.R.layout.energy_bar_webview_layout, container, false);
            barChartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            barChartView.setVisibility(View.INVISIBLE);
            webViewList.add(barChartView);
            barChartView.enableLoading();
        }
        if (tabsOrder.contains("p")) {
            pieChartView = (EnergyWebView) inflater.inflate(com.zaldevo.ch.fd.mobile.android.demo.R.layout.energy_pie_webview_layout, container, false);
            pieChartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            pieChartView.setVisibility(View.INVISIBLE);
            webViewList.add(pieChartView);
            pieChartView.enableLoading();
        }
        // Pages come from StringPagerAdapter for tabsOrder; case 100 of handleMessage moves each
        // WebView into its page.
        chartPager = (CustomViewPager) inflater.inflate(com.zaldevo.ch.fd.mobile.android.demo.R.layout.energy_view_pager_layout, container, false);
        chartPagerAdapter = new StringPagerAdapter(activity.fragmentManager, tabsOrder, handler);
        chartPager.setAdapter(chartPagerAdapter);
        chartPager.addOnPageChangeListener(new EnergyPageChangeListener(this, (byte) 0));
        RelativeLayout chartHolder = (RelativeLayout) view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.view_pager_placeholder);
        chartHolder.addView(chartPager);
        // A new tracker for this view; every WebView is registered below, so a round completes
        // only when all of them have answered.
        webViewInitializer = new InputErrorTracker();
        for (WebView webView2 : webViewList) {
            // Each WebView gets its own bridge bound to it, exposed to the page as app.
            webView2.addJavascriptInterface(new EnergyFragment$EnergyJSInterface(this, webView2, handler), "app");
            webView2.setBackgroundColor(AppHelper.getColorCompat(getResources(), android.R.color.white));
            webView2.setOnLongClickListener(new ConsumeLongClickListener());
            webView2.setWebChromeClient(new ConsoleLogChromeClient());
            WebSettings settings = webView2.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(false);
            // Bar and pie support pinch zoom with the on-screen controls hidden; the gauge does
            // not.
            if (webView2 instanceof EnergyWebView) {
                ((EnergyWebView) webView2).enableLoading();
                settings.setBuiltInZoomControls(true);
                settings.setSupportZoom(true);
            } else {
                settings.setUseWideViewPort(false);
            }
            webView2.setLongClickable(false);
            settings.setDisplayZoomControls(false);
            // Every chart WebView loads the same page; which chart it draws is set later by script
            // calls such as drawChart with "b" or "p".
            webView2.loadUrl("file:///android_asset/energyChart.html");
            webViewInitializer.register(webView2);
        }
        String str = dateSelection.activeTab;
        // Restores the saved tab by its letter; when none was saved, the first page is used.
        int activeTabIndex = str != null ? tabsOrder.indexOf(str) : 0;
        chartPager.setCurrentItem(activeTabIndex);
        // Keeps up to three pages on each side alive, so swiping does not destroy the page
        // fragments that hold the WebViews.
        chartPager.setOffscreenPageLimit(3);
        // The gauge tab hides the date controls. The other tabs show the month row only once a
        // year is chosen and the day row only once a month is chosen.
        if ("g".equals(str)) {
            pageTitle.setText(com.zaldevo.ch.fd.mobile.android.demo.R.string.instant_power_title);
            dateButtonsGroup.setVisibility(View.GONE);
        } else {
            pageTitle.setText(com.zaldevo.ch.fd.mobile.android.demo.R.string.energy_consumption_title);
            dateButtonsGroup.setVisibility(View.VISIBLE);
            ((View) monthButton.getParent()).setVisibility(dateSelection.year >= 0 ? View.VISIBLE : View.GONE);
            ((View) dayButton.getParent()).setVisibility(dateSelection.month >= 0 ? View.VISIBLE : View.GONE);
            // Date row fully shown and instant row transparent; see setContentAlpha.
            setContentAlpha(1.0f);
        }
        // The static cache starts empty on every view creation.
        responseCache = new HashMap();
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read here so that tabsOrder exists before onCreateView uses it.
        tabsOrder = getString(com.zaldevo.ch.fd.mobile.android.demo.R.string.energy_tabs);
        allLabel = getString(com.zaldevo.ch.fd.mobile.android.demo.R.string.btn_label_all);
        firstAttach = false;
        pendingFirstLoad = false;
    }

    @Override
    public final boolean canSave() {
        // Returns true when it consumed the request. A handset in landscape is turned to portrait,
        // with the flag telling onConfigurationChanged to go home; otherwise full screen is left
        // if active; otherwise it returns false.
        boolean handled = true;
        if (!isTablet && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            wasLandscapeHandset = true;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (activity.isFullScreen()) {
            activity.setFullScreen(false);
            setFullScreen(false, new EnergyFragmentUpdater(this));
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    @TargetApi(11)
    public boolean handleMessage(Message msg) {
        // Any exception in a case is printed and the message still counts as handled; codes not
        // listed here go to the base class.
        try {
            switch (msg.what) {
                case 1:
                    // Holds a script URL built by the bridge, which is loaded into the WebView
                    // that asked for it.
                    WebViewScriptHolder holder = (WebViewScriptHolder) msg.obj;
                    if (holder != null) {
                        holder.getWebView().loadUrl(holder.getScript());
                        break;
                    }
                    break;
                case 2:
                    // Total text from the JS bridge, copied into both date headers. If either
                    // fragment or its view is not bound yet, only that header is skipped.
                    try {
                        ((TextView) barChartFragment.getView().findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.energy_total_value)).setText((String) msg.obj);
                    } catch (Exception e) {
                    }
                    try {
                        ((TextView) pieChartFragment.getView().findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.energy_total_value)).setText((String) msg.obj);
                        break;
                    } catch (Exception e) {
                        break;
                    }
                case 5:
                    // arg1 equal to 3 picks the no-data-before text, any other value the after
                    // text; both name the selected year. The offsets are zero, so the toast sits
                    // in the centre.
                    Toast toast = Toast.makeText(activity, getString(msg.arg1 == 3 ? com.zaldevo.ch.fd.mobile.android.demo.R.string.energy_no_data_before_year : com.zaldevo.ch.fd.mobile.android.demo.R.string.energy_no_data_after_year, dateSelection.year), Toast.LENGTH_SHORT);
                    int[] barSize = new int[]{0, 0};
                    toast.setGravity(Gravity.CENTER, barSize[0] / 2, barSize[1]);
                    toast.show();
                    break;
                case 6:
                    if (rightPanel != null) {
                        rightPanel.setVisibility(View.VISIBLE);
                    }
                    if (chartLayout != null) {
                        chartLayout.setVisibility(View.VISIBLE);
                    }
                    if (dotGroup != null) {
                        dotGroup.setVisibility(View.VISIBLE);
                    }
                    // Reset buttons follow the selection. One device shows the first button, two
                    // devices in double-gauge mode show both, and any other count hides both.
                    List selected = deviceAdapter.getSelectedDevices();
                    if (selected.size() == 1) {
                        resetButton1Layout.setVisibility(View.VISIBLE);
                        resetButton2Layout.setVisibility(View.GONE);
                        break;
                    } else if (doubleGaugeMode && selected.size() == 2) {
                        resetButton1Layout.setVisibility(View.VISIBLE);
                        resetButton2Layout.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        resetButton1Layout.setVisibility(View.GONE);
                        resetButton2Layout.setVisibility(View.GONE);
                        break;
                    }
                case 7:
                    // Sent when every WebView has the device list. It starts the gauge refresh and
                    // loads chart data, and it marks that onResume may restart the timer.
                    startRefreshTimer();
                    new EnergyDataLoadTask(this, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 1);
                    refreshScheduled = true;
                    break;
                case 8:
                    // Sent when every WebView has initialized; the device list is loaded next.
                    new DeviceListLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Boolean[] {true});
                    break;
                case 9:
                    loadChartData();
                    break;
                case 10:
                    // Shows the gauge and hides the loader only when the gauge tab is active.
                    gaugeWebView.setVisibility(View.VISIBLE);
                    if ("g".equals(dateSelection.activeTab)) {
                        progressBar.setVisibility(View.INVISIBLE);
                        break;
                    }
                    break;
                case 11:
                    // Sent a second after onChartRendered. It shows bar and pie, hides the loader
                    // on those tabs, and shows each page's back button unless the all-years view
                    // is active.
                    if (barChartView != null) {
                        barChartView.setVisibility(View.VISIBLE);
                    }
                    if (pieChartView != null) {
                        pieChartView.setVisibility(View.VISIBLE);
                    }
                    if ("b".equals(dateSelection.activeTab) || "p".equals(dateSelection.activeTab)) {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                    if (dateSelection.year == -1 && dateSelection.month == -1 && dateSelection.day == -1) {
                        if (barChartFragment != null) {
                            ((ImageView) barChartFragment.getView().findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.energy_date_button_back)).setVisibility(View.INVISIBLE);
                        }
                        if (pieChartFragment != null) {
                            ((ImageView) pieChartFragment.getView().findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.energy_date_button_back)).setVisibility(View.INVISIBLE);
                        }
                        break;
                    }
                    if (barChartFragment != null) {
                        ((ImageView) barChartFragment.getView().findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.energy_date_button_back)).setVisibility(View.VISIBLE);
                    }
                    if (pieChartFragment != null) {
                        ((ImageView) pieChartFragment.getView().findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.energy_date_button_back)).setVisibility(View.VISIBLE);
                        break;
                    }
                    break;
                case 12:
                    // A chart finished drawing. Only the chart of the current page turns paging
                    // back on and hides the loader; onConfigurationChanged turns paging off. The
                    // gauge tag is set to 0 here and to 4 when the gauge is hidden on rotation.
                    String type = (String) msg.obj;
                    if ("g".equals(type)) {
                        gaugeWebView.setVisibility(View.VISIBLE);
                        gaugeWebView.setTag(0);
                    } else if ("b".equals(type)) {
                        barChartView.setVisibility(View.VISIBLE);
                    } else if ("p".equals(type)) {
                        pieChartView.setVisibility(View.VISIBLE);
                    }
                    if (currentPage == tabsOrder.indexOf(type)) {
                        chartPager.setPagingEnabled(true);
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                    // The date arrows are re-enabled after any chart finishes.
                    synchronized (previousDateButton) {
                        previousDateButton.setEnabled(true);
                        nextDateButton.setEnabled(true);
                    }
                    break;
                // A page fragment asks for its WebView. A View can have only one parent, so the
                // WebView is detached from its old holder first. removeAllViews clears every child
                // of that holder, not just this WebView. The bar page becomes barChartFragment and the
                // pie page becomes pieChartFragment. Only those two get the clear and back buttons
                // bound.
                case 100:
                    // A missing fragment, or one without a view, is skipped.
                    EnergyChartFragment chartFragment = (EnergyChartFragment) msg.obj;
                    if (chartFragment != null && chartFragment.getView() != null) {
                        RelativeLayout placeHolder = (RelativeLayout) chartFragment.getView().findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.place_holder);
                        if (chartFragment instanceof EnergyGaugeFragment) {
                            if (gaugeWebView.getParent() != null) {
                                ((RelativeLayout) gaugeWebView.getParent()).removeAllViews();
                            }
                            placeHolder.addView(gaugeWebView);
                            break;
                        } else if (chartFragment instanceof EnergyBarFragment) {
                            if (barChartView.getParent() != null) {
                                ((RelativeLayout) barChartView.getParent()).removeAllViews();
                            }
                            placeHolder.addView(barChartView);
                            bindDateClearAndBack(chartFragment.getView());
                            barChartFragment = chartFragment;
                            break;
                        } else if (chartFragment instanceof EnergyPieConsumptionFragment) {
                            if (pieChartView.getParent() != null) {
                                ((RelativeLayout) pieChartView.getParent()).removeAllViews();
                            }
                            placeHolder.addView(pieChartView);
                            bindDateClearAndBack(chartFragment.getView());
                            pieChartFragment = chartFragment;
                            break;
                        }
                    }
                    break;
                case 101:
                    // New device list: sorted by name, given to the adapter, then sent to every
                    // WebView before the label and highlight are updated. updateDeviceButtonLabel
                    // needs devices set here.
                    devices = (List) msg.obj;
                    UiUtils.sortListByName(devices);
                    deviceAdapter.setDevices((CustomerDevice[]) devices.toArray(new CustomerDevice[0]));
                    updateDevicesList();
                    updateDeviceButtonLabel();
                    updateHighlight();
                    errorMessageView.setVisibility(View.GONE);
                    break;
                case 102:
                    // Selection changed: the WebViews get the new lists, then deviceIds is rebuilt
                    // from the adapter so the label and the saved state follow it.
                    updateDevicesList();
                    CalendarState selectionState = dateSelection;
                    List selectedDevices = deviceAdapter.getSelectedDevices();
                    selectionState.deviceIds = new ArrayList();
                    Iterator iterator = selectedDevices.iterator();
                    while (iterator.hasNext()) {
                        selectionState.deviceIds.add(((CustomerDevice) iterator.next()).getDeviceId().getId());
                    }
                    updateDeviceButtonLabel();
                    updateHighlight();
                    break;
                case 201:
                    // Energy data are not available: the loader, side panel, charts and dots are
                    // hidden and the error text is shown.
                    progressBar.setVisibility(View.GONE);
                    if (rightPanel != null) {
                        rightPanel.setVisibility(View.GONE);
                    }
                    if (chartLayout != null) {
                        chartLayout.setVisibility(View.INVISIBLE);
                    }
                    if (dotGroup != null) {
                        dotGroup.setVisibility(View.GONE);
                    }
                    errorMessageView.setVisibility(View.VISIBLE);
                    break;
                case 202:
                    if (progressBar != null) {
                        // arg1 is a View visibility constant; onPause and onStop send 4, which is
                        // View.INVISIBLE.
                        progressBar.setVisibility(msg.arg1);
                    }
                    break;
                case 203:
                    updateHighlight();
                    break;
                case 300:
                    toggleListWidth();
                    break;
                case 400:
                    // obj is the "year;month;day" key that belongs to lastMeasurementsJson.
                    onChartRendered(msg.obj.toString(), lastMeasurementsJson);
                    break;
                case 401:
                    // The update toast appears only for results of the current selection.
                    if (msg.obj.toString().equals(dateSelection.year + ";" + dateSelection.month + ";" + dateSelection.day)) {
                        UiUtils.showToastResource(activity, com.zaldevo.ch.fd.mobile.android.demo.R.string.measurements_update_toast_content, isTablet);
                        break;
                    }
                    break;
                default:
                    return super.handleMessage(msg);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return true;
    }

    final void startRefreshTimer() {
        // Runs only with a gauge tab and only when no timer exists. The task runs at once and then
        // every 5000 ms on the timer's own thread.
        if (refreshTimer == null && tabsOrder.contains("g")) {
            refreshTimer = new Timer();
            refreshTimer.scheduleAtFixedRate(new InstantPowerRefreshTask(this), 0, 5000);
        }
    }

    final void stopRefreshTimer() {
        // Cancels the timer and forgets it, so startRefreshTimer can create a new one.
        if (refreshTimer != null && tabsOrder.contains("g")) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isTablet) {
            // 16 is SOFT_INPUT_ADJUST_RESIZE; onResume sets 48, SOFT_INPUT_ADJUST_NOTHING.
            activity.getWindow().setSoftInputMode(16);
        }
        handler.sendMessage(Message.obtain(handler, 202, 4, 0));
        MockMobileHomeService.mEnergyDoc = null;
        // Saves the tab letter of the current page so that onCreateView reopens that page; it is
        // null when the page fragment is gone.
        dateSelection.activeTab = chartPagerAdapter.getFragment(currentPage) != null ? chartPagerAdapter.getFragment(currentPage).getType() : null;
        PreferenceStore.saveEnergyState(activity, dateSelection);
        stopRefreshTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isTablet) {
            // Only handsets outside screenshot mode refresh the view. In screenshot mode the user
            // orientation applies (2 is SCREEN_ORIENTATION_USER).
            activity.getWindow().setSoftInputMode(48);
        } else if (M2MBox.mScreenshotMode) {
            activity.setRequestedOrientation(2);
        } else {
            refreshView();
        }
        // The timer restarts only once the first data load has started.
        if (refreshScheduled) {
            startRefreshTimer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        handler.sendMessage(Message.obtain(handler, 202, 4, 0));
        // The same state is also written in onPause and in the destroy and detach callbacks, and
        // each call overwrites the stored state.
        PreferenceStore.saveEnergyState(activity, dateSelection);
    }

    @Override
    public void onDestroyView() {
        PreferenceStore.saveEnergyState(activity, dateSelection);
        stopRefreshTimer();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        PreferenceStore.saveEnergyState(activity, dateSelection);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        PreferenceStore.saveEnergyState(activity, dateSelection);
        super.onDetach();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Set by canSave. The rotation to portrait that back triggered now navigates home
        // instead of relaying out.
        if (wasLandscapeHandset) {
            ((CHActivity) activity).onBtnHomeClicked(null);
            return;
        }
        onOrientationChange(newConfig.orientation, (Supplier) null);
        // Open popups and the side panel are closed, and paging stays off until a chart reports
        // its end of render through message 12.
        if (activeDatePicker != null) {
            activeDatePicker.dismiss();
        }
        if (rightPanel != null) {
            rightPanel.close(false);
        }
        chartPager.setPagingEnabled(false);
        boolean displayLoader = hasDevices;
        // After the first attach, the loader is shown on rotation only for the gauge tab.
        if (!firstAttach) {
            displayLoader &= "g".equals(dateSelection.activeTab);
        }
        if (displayLoader) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The gauge stays hidden until it redraws; its tag is set to 4 here and back to 0 by
        // message 12.
        if (gaugeWebView != null) {
            gaugeWebView.setVisibility(View.INVISIBLE);
            gaugeWebView.setTag(4);
        }
        if (chartLibrary == "nvd3" && firstAttach) {
            if (barChartView != null) {
                barChartView.setVisibility(View.INVISIBLE);
            }
            if (pieChartView != null) {
                pieChartView.setVisibility(View.INVISIBLE);
            }
        }
        // Rebinds the clear and back buttons and the total of the current page, whose view may
        // have been rebuilt.
        bindDateClearAndBack(chartPagerAdapter.getFragment(currentPage) != null ? chartPagerAdapter.getFragment(currentPage).getView() : null);
        if (fullScreenButton != null) {
            int iconResId = com.zaldevo.ch.fd.mobile.android.demo.R.drawable.full_screen;
            if (activity.isFullScreen()) {
                iconResId = com.zaldevo.ch.fd.mobile.android.demo.R.drawable.normal_screen;
            }
            fullScreenButton.setImageResource(iconResId);
            fullScreenButton.setContentDescription(activity.isFullScreen() ? getString(com.zaldevo.ch.fd.mobile.android.demo.R.string.accessibility_normal_screen) : getString(com.zaldevo.ch.fd.mobile.android.demo.R.string.accessibility_full_screen));
            if (!isTablet) {
                // On handsets the full-screen button shows only in portrait.
                fullScreenButton.setVisibility(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.INVISIBLE);
            }
        }
        // Double-gauge mode applies to any handset in landscape, or to a tablet in landscape and
        // full screen. A handset also drops its title and margins and switches to the landscape
        // background.
        if ((isTablet && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && activity.isFullScreen())
                || (!isTablet && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            doubleGaugeMode = true;
            callScript(gaugeWebView, "setDoubleGaugeMode", "1");
            if (pageTitle != null && !isTablet) {
                pageTitle.setVisibility(View.GONE);
                titleSeparator.setVisibility(View.GONE);
                chartLayout.setBackgroundResource(com.zaldevo.ch.fd.mobile.android.demo.R.drawable.energy_bg_land_handset);
                ((RelativeLayout.LayoutParams) chartLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
        } else {
            // Otherwise the title, background and margins are restored, on handsets and on large
            // tablets in landscape.
            doubleGaugeMode = false;
            callScript(gaugeWebView, "setDoubleGaugeMode", "");
            if ((pageTitle != null && !isTablet) || (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && UiUtils.isLargeTablet(activity))) {
                pageTitle.setVisibility(View.VISIBLE);
                titleSeparator.setVisibility(View.VISIBLE);
                chartLayout.setBackgroundResource(com.zaldevo.ch.fd.mobile.android.demo.R.drawable.energy_bg);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) chartLayout.getLayoutParams();
                int margin = getResources().getDimensionPixelSize(com.zaldevo.ch.fd.mobile.android.demo.R.dimen.thermostat_main_layout_margin);
                params.setMargins(margin, margin, margin, margin);
            }
        }
        // Landscape is sent to every chart as "1" and portrait as an empty flag; callScript skips
        // charts that are not in tabsOrder.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            callScript(gaugeWebView, "setLandscapeMode", "1");
            callScript(barChartView, "setLandscapeMode", "1");
            callScript(pieChartView, "setLandscapeMode", "1");
        } else {
            callScript(gaugeWebView, "setLandscapeMode", "");
            callScript(barChartView, "setLandscapeMode", "");
            callScript(pieChartView, "setLandscapeMode", "");
        }
    }

    @Override
    public final boolean closePanel(boolean enabled) {
        // Returns true only when an open right panel was closed.
        boolean handled = true;
        if (rightPanel != null && rightPanel.isOpen()) {
            rightPanel.close(true);
        } else {
            handled = false;
        }
        return handled;
    }

    @TargetApi(11)
    final void loadChartData() {
        // Bar and pie pages get the selected date first. The data load then runs on the
        // thread-pool executor where available (API 11 and up), and otherwise through plain
        // execute.
        callScript(barChartView, "setDates", String.valueOf(dateSelection.year), String.valueOf(dateSelection.month), String.valueOf(dateSelection.day));
        callScript(pieChartView, "setDates", String.valueOf(dateSelection.year), String.valueOf(dateSelection.month), String.valueOf(dateSelection.day));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new EnergyDataLoadTask(this, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 1);
        } else {
            new EnergyDataLoadTask(this, (byte) 0).execute(1);
        }
    }

    final void updateDateText() {
        // Builds "5 Jan " plus the year for a day, "Jan " plus the year for a month, only the year
        // for a year, and nothing for all years; short month names follow M2MBox.mLocale. A month
        // above 11 is clamped to 11 and written back into dateSelection.
        StringBuffer bf = new StringBuffer();
        bf.append((dateSelection.day >= 0) ? String.valueOf(dateSelection.day) + " " : "");
        bf.append((dateSelection.month >= 0) ? new DateFormatSymbols(M2MBox.mLocale).getShortMonths()[dateSelection.month > 11 ? dateSelection.month = 11 : dateSelection.month] + " " : "");
        bf.append((dateSelection.year >= 0) ? String.valueOf(dateSelection.year) : "");
        dateText.setText(bf.toString());
    }

    void setContentAlpha(float alpha) {
        // Cross-fades the two rows: alpha 1 shows the date row and hides the instant row, and 0
        // does the reverse.
        dateAndButtonsLayout.setAlpha(alpha);
        instantEnergyButtonLayout.setAlpha(1 - alpha);
    }

    static void callScript(WebView webView, String scriptName, String... parameters) {
        // A null WebView, meaning a tab not in tabsOrder, is skipped.
        if (webView != null) {
            webView.loadUrl(AppHelper.buildJavascriptCall(scriptName, parameters));
        }
    }

    @SuppressLint({"DefaultLocale"})
    private void updateDevicesList() {
        String selectedJson = null;
        String allJson = null;
        int selectedCount = 0;
        // Before a device list exists, both JSON arguments are null and the selected count stays
        // 0, so the no-devices error is shown.
        if (devices != null) {
            JSONArray jsonArray = new JSONArray();
            JSONArray jsonSelectedDevices = new JSONArray();
            List customerDevices = deviceAdapter.getAllDevices();
            List colors = deviceAdapter.getColors();
            int i = 0;
            Iterator it = customerDevices.iterator();
            while (it.hasNext()) {
                CustomerDevice customerDevice = (CustomerDevice) it.next();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("serial", customerDevice.getSerial());
                    jsonObject.put("name", customerDevice.getName());
                    jsonObject.put("alive", customerDevice.isActive());
                    // Colors are matched by position in the adapter's list. i advances even when a
                    // device fails to serialize, so later devices keep their own color.
                    int color = ((Integer) colors.get(i)).intValue();
                    // The color becomes a CSS string such as "rgb(255, 0, 0)".
                    jsonObject.put("color", String.format("rgb(%d, %d, %d)", Integer.valueOf(Color.red(color)), Integer.valueOf(Color.green(color)), Integer.valueOf(Color.blue(color))));
                    jsonArray.put(jsonObject);
                    if (deviceAdapter.isDeviceSelected(customerDevice)) {
                        jsonSelectedDevices.put(jsonObject);
                        selectedCount++;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                i++;
            }
            allJson = jsonArray.toString();
            selectedJson = jsonSelectedDevices.toString();
        }
        // Every chart gets the selected devices first and all devices second.
        callScript(barChartView, "setDevicesList", new String[]{selectedJson, allJson});
        callScript(pieChartView, "setDevicesList", new String[]{selectedJson, allJson});
        callScript(gaugeWebView, "setDevicesList", new String[]{selectedJson, allJson});
        TextView errorTextView = (TextView) getView().findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.energy_error_message);
        // With no device selected, the date controls are hidden and the no-devices text is shown.
        // Otherwise the controls come back, except on the gauge tab.
        if (selectedCount == 0) {
            hasDevices = false;
            if (dateAndButtonsLayout != null) {
                dateAndButtonsLayout.setVisibility(View.INVISIBLE);
            }
            if (dateButtonsGroup != null) {
                dateButtonsGroup.setVisibility(View.GONE);
            }
            errorTextView.setText(com.zaldevo.ch.fd.mobile.android.demo.R.string.error_no_devices);
            errorTextView.setVisibility(View.VISIBLE);
            return;
        }
        hasDevices = true;
        if (!"g".equals(dateSelection.activeTab)) {
            if (dateAndButtonsLayout != null) {
                dateAndButtonsLayout.setVisibility(View.VISIBLE);
            }
            if (dateButtonsGroup != null) {
                dateButtonsGroup.setVisibility(View.VISIBLE);
            }
        }
        errorTextView.setVisibility(View.GONE);
    }

    final void updateDateButtons() {
        // The position of the selected year among the offered years decides whether the arrows may
        // cross into a neighbouring year.
        List yearList = Arrays.asList(dateSelection.years.toArray(new String[0]));
        int currentYearIndex = yearList.indexOf(String.valueOf(dateSelection.year));
        // Day view: on the first day of January, the back arrow needs an earlier year. On the 31st
        // of December, the forward arrow needs a later year. Every other day shows both arrows.
        if (dateSelection.day >= 0) {
            if (dateSelection.month == 0 && dateSelection.day == 1) {
                previousDateButton.setVisibility(currentYearIndex > 0 ? View.VISIBLE : View.INVISIBLE);
                nextDateButton.setVisibility(View.VISIBLE);
            } else if (dateSelection.month != 11 || dateSelection.day != 31) {
                previousDateButton.setVisibility(View.VISIBLE);
                nextDateButton.setVisibility(View.VISIBLE);
            } else {
                previousDateButton.setVisibility(View.VISIBLE);
                nextDateButton.setVisibility(currentYearIndex < dateSelection.years.size() - 1 ? View.VISIBLE : View.INVISIBLE);
            }
            previousDateButton.setContentDescription(getString(com.zaldevo.ch.fd.mobile.android.demo.R.string.accessibility_previous_day));
            nextDateButton.setContentDescription(getString(com.zaldevo.ch.fd.mobile.android.demo.R.string.accessibility_next_day));
        } else if (dateSelection.month >= 0) {
            // Month view: January needs an earlier year to go back, and December needs a later
            // year to go forward.
            if (dateSelection.month == 0) {
                previousDateButton.setVisibility(currentYearIndex > 0 ? View.VISIBLE : View.INVISIBLE);
                nextDateButton.setVisibility(View.VISIBLE);
            } else if (dateSelection.month != 11) {
                previousDateButton.setVisibility(View.VISIBLE);
                nextDateButton.setVisibility(View.VISIBLE);
            } else {
                previousDateButton.setVisibility(View.VISIBLE);
                nextDateButton.setVisibility(currentYearIndex < dateSelection.years.size() - 1 ? View.VISIBLE : View.INVISIBLE);
            }
            previousDateButton.setContentDescription(getString(com.zaldevo.ch.fd.mobile.android.demo.R.string.accessibility_previous_month));
            nextDateButton.setContentDescription(getString(com.zaldevo.ch.fd.mobile.android.demo.R.string.accessibility_next_month));
        } else if (dateSelection.year < 0) {
            // The all-years view has no neighbours, so both arrows are hidden.
            previousDateButton.setVisibility(View.INVISIBLE);
            nextDateButton.setVisibility(View.INVISIBLE);
        } else {
            // Year view: the arrows follow the year list, so with three years and the middle one
            // selected, both show.
            previousDateButton.setVisibility(currentYearIndex > 0 ? View.VISIBLE : View.INVISIBLE);
            nextDateButton.setVisibility(currentYearIndex < dateSelection.years.size() - 1 ? View.VISIBLE : View.INVISIBLE);
            previousDateButton.setContentDescription(getString(com.zaldevo.ch.fd.mobile.android.demo.R.string.accessibility_previous_year));
            nextDateButton.setContentDescription(getString(com.zaldevo.ch.fd.mobile.android.demo.R.string.accessibility_next_year));
        }
    }

    void bindDateClearAndBack(View view) {
        // A null view, meaning a page not created yet, is ignored.
        if (view != null) {
            // The buttons are looked up in the given page each time; the fields hold those of the
            // last page bound.
            dateClearButton = (ImageView) view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.energy_date_button_clear);
            if (dateClearButton != null) {
                dateClearButton.setOnFocusChangeListener(new ButtonFocusColorListener(this));
                dateClearButton.setOnTouchListener(new ButtonTouchColorListener(this));
                dateClearButton.setOnClickListener(new ClearSelectionClickListener(this));
            }
            dateBackButton = (ImageView) view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.energy_date_button_back);
            if (dateBackButton != null) {
                dateBackButton.setOnFocusChangeListener(new ButtonFocusColorListenerB(this));
                dateBackButton.setOnTouchListener(new ButtonTouchColorListenerB(this));
                dateBackButton.setOnClickListener(new EnergyDateBackClickListener(this));
                if (dateSelection.year == -1 && dateSelection.month == -1 && dateSelection.day == -1) {
                    dateBackButton.setVisibility(View.INVISIBLE);
                } else {
                    dateBackButton.setVisibility(View.VISIBLE);
                }
            }
            // The page's total is refilled from totalText, so a rebuilt page shows the last total.
            totalValueText = (TextView) view.findViewById(com.zaldevo.ch.fd.mobile.android.demo.R.id.energy_total_value);
            if (totalValueText != null) {
                totalValueText.setText(totalText);
            }
        }
    }

    private void updateHighlight() {
        int highlightColor = AppHelper.getColorCompat(getResources(), com.zaldevo.ch.fd.mobile.android.demo.R.color.energy_blue);
        // Highlighted when a year is chosen or when not every device is selected, for example all
        // years with one device turned off.
        rightPanel.setHighlighted(dateSelection.year >= 0 || !deviceAdapter.allSelected(), highlightColor);
    }

    private void updateDeviceButtonLabel() {
        // selectedCount counts selected devices. With several selected, the label joins 3-letter
        // abbreviations, for example "Kitchen" and "Lamp" give "Kit., Lam.". With one selected,
        // its full name is used. With all selected, the "all" label is used.
        int selectedCount = 0;
        String singleName = "";
        String devicesLabel = "";
        boolean allSelected = true;
        // devices must already be set, which message 101 does, before this loop runs.
        for (int j = 0; j < devices.size(); j++) {
            boolean selected = dateSelection.deviceIds.contains(((CustomerDevice) devices.get(j)).getDeviceId().getId());
            if (selected) {
                devicesLabel = devicesLabel + (selectedCount != 0 ? ", " : "");
                singleName = ((CustomerDevice) devices.get(j)).getName();
                devicesLabel = devicesLabel + singleName.substring(0, Math.min(3, singleName.length())) + ".";
                selectedCount++;
            } else {
                allSelected = false;
            }
        }
        if (selectedCount == 0) {
            devicesButton.setText(com.zaldevo.ch.fd.mobile.android.demo.R.string.btn_label_none);
        } else if (allSelected) {
            devicesButton.setText(com.zaldevo.ch.fd.mobile.android.demo.R.string.btn_label_all);
        } else {
            devicesButton.setText(selectedCount != 1 ? devicesLabel : singleName);
        }
    }

    final void toggleListWidth() {
        // Flips between narrow 0 and wide 1, resizes the panel and tells the adapter so its rows
        // match.
        listWidthMode = listWidthMode == 0 ? 1 : 0;
        applyListWidth();
        deviceAdapter.setDisplayMode(listWidthMode);
    }

    private void applyListWidth() {
        // 52 dp for the narrow list and 265 dp for the wide one, converted to pixels.
        int widthDp = listWidthMode == 0 ? 52 : 265;
        android.view.ViewGroup.LayoutParams layoutParams = deviceListPanel.getLayoutParams();
        layoutParams.width = UiUtils.dpToPx(activity, (float) widthDp);
        deviceListPanel.setLayoutParams(layoutParams);
    }

    private String serializeMeasurements(final List<MeasurementDto> measurementList, final boolean isYearly) {
        final JSONArray jsonArray = new JSONArray();
        String jsonString = "";
        // Null or empty input returns the empty string, not an empty array.
        if (measurementList != null && measurementList.size() != 0) {
            for (final MeasurementDto measurement : measurementList) {
                final JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("gatewayId", measurement.getGatewayId());
                    jsonObject.put("deviceSerial", measurement.getDeviceSerial());
                    jsonObject.put("type", measurement.getType());
                    jsonObject.put("value", measurement.getValue());
                    jsonObject.put("numOfSamples", measurement.getNumOfSamples());
                    jsonObject.put("frameId", measurement.getFrameId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
                // In the all-years view, each frame id is added to the years offered by the year
                // filter.
                if (isYearly) {
                    dateSelection.years.add(String.valueOf(measurement.getFrameId()));
                }
            }
            jsonString = jsonArray.toString();
        }
        return jsonString;
    }

    /**
     * key is a "year;month;day" key. A result for any other selection is ignored, so a late
     * response cannot redraw the wrong period. A null json still refreshes the date controls
     * without redrawing.
     */
    void onChartRendered(final String key, final String json) {
        final String expectedKey = dateSelection.year + ";" + dateSelection.month + ";" + dateSelection.day;
        if (key.equals(expectedKey)) {
            if (json != null) {
                // Both charts get the same JSON, each with its own letter and the flag "1".
                callScript(barChartView, "drawChart", new String[]{json, "b", "1"});
                callScript(pieChartView, "drawChart", new String[]{json, "p", "1"});
            }
            renderedJson = json;
            updateDateText();
            dateAndButtonsLayout.setVisibility(View.VISIBLE);
            updateDateButtons();
            if (monthButton != null) {
                ((View) monthButton.getParent()).setVisibility(dateSelection.year >= 0 ? View.VISIBLE : View.GONE);
            }
            if (dayButton != null) {
                ((View) dayButton.getParent()).setVisibility(dateSelection.month >= 0 ? View.VISIBLE : View.GONE);
            }
            String monthLabel = null;
            if (dateSelection.month >= 0) {
                String[] months = new DateFormatSymbols(M2MBox.mLocale).getMonths();
                // The names are 0-based, so month 0 gives January, capitalized.
                monthLabel = UiUtils.capitalize(months[dateSelection.month]);
            }
            yearButton.setText(dateSelection.year >= 0 ? String.valueOf(dateSelection.year) : allLabel);
            monthButton.setText(dateSelection.month < 0 ? allLabel : monthLabel);
            dayButton.setText(dateSelection.day >= 0 ? "" + dateSelection.day : allLabel);
            // The year popup is rebuilt because serializing may have added years.
            setupYearFilter(yearButton);
            // Message 11 shows the charts and back buttons a second later.
            handler.sendEmptyMessageDelayed(11, 1000);
        }
    }

    private void setupYearFilter(final Button dateButton) {
        final PopupListPanel datePanel = new PopupListPanel(activity, com.zaldevo.ch.fd.mobile.android.demo.R.string.energy_panel_filter_year, false);
        // One item per offered year, with its index as the id; the listener gets the year strings
        // to map a choice back to a year.
        final String[] dates = dateSelection.years.toArray(new String[0]);
        final PopupItem[] popupItems = new PopupItem[dates.length];
        for (int i = 0; i < dates.length; i++) {
            popupItems[i] = new PopupItem(i, dates[i], null);
        }
        datePanel.setItems(popupItems);
        datePanel.setOnItemClickListener(new YearItemClickListener(this, dateButton, dates, datePanel));
        dateButton.setOnClickListener(new YearClickListener(this, datePanel, popupItems));
    }

    void setupDayFilter(final Button dateButton) {
        final PopupListPanel datePanel = new PopupListPanel(activity, com.zaldevo.ch.fd.mobile.android.demo.R.string.energy_panel_filter_day, false);
        // 5 is Calendar.DAY_OF_MONTH, so the count is the length of the month, for example 29 for
        // a February in a leap year. With month -1 the lenient calendar rolls to December and
        // gives 31.
        final Calendar selectedDate = new GregorianCalendar(dateSelection.year, dateSelection.month, 1);
        final int daysInMonth = selectedDate.getActualMaximum(5);
        final String[] dates = new String[daysInMonth];
        final PopupItem[] popupItems = new PopupItem[daysInMonth];
        for (int i = 0; i < daysInMonth; i++) {
            dates[i] = String.valueOf(i + 1);
            popupItems[i] = new PopupItem(1, dates[i], null);
        }
        datePanel.setItems(popupItems);
        datePanel.setOnItemClickListener(new DayItemClickListener(this, dateButton, dates, datePanel));
        dateButton.setOnClickListener(new DayClickListener(this, datePanel, popupItems));
    }
}
