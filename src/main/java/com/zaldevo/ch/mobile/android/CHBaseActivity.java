/*
 * Base activity for the app's screens. It reports itself to CHApplication on start, resume, pause
 * and destroy, and keeps its connectivity and site-update receivers registered only while resumed.
 * Numbered messages sent through sendMessage reach handleMessage on the main thread. There, 201 to
 * 205 show one blocking dialog at a time, and 200 tears down the session and returns to the login
 * or main screen. It also owns the maintenance-mode dialog and holds static state shared by all
 * screens: the site list, the permission bits and the tablet flag.
 */
package com.zaldevo.ch.mobile.android;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.BaseFragment;
import com.zaldevo.ch.mobile.android.fragment.SwitchSiteFragment;
import com.zaldevo.ch.mobile.android.service.M2MBoxStateService;
import com.zaldevo.ch.mobile.android.service.NotificationService;
import com.zaldevo.ch.mobile.android.storage.EnergyDao;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.storage.ScenarioStore;
import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.util.AboutInfoHelper;
import com.zaldevo.ch.mobile.android.util.linereader.BitmapCache;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.webservice.MockMobileHomeService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CHBaseActivity extends AppCompatActivity implements Handler.Callback {
    private static final String TAG = CHBaseActivity.class.getSimpleName();
    /**
     * Set in onCreate from the application-wide instance. onResume reads its maintenance flag, and
     * updateMaintenanceMode writes it.
     */
    protected GatewaySnapshot gatewaySnapshot = null;
    private CHApplication app = null;
    public boolean dismissOnBack;
    /**
     * Reset whenever the window loses focus.
     */
    public boolean backPressedFlag = false;
    /**
     * True between onStop and the next onStart.
     */
    private boolean stopped = false;
    /**
     * Set by logout before any confirmation. onStop clears external storage only while it is true.
     */
    public boolean loggingOut = false;
    protected Handler handler = null;
    public FragmentManager fragmentManager = null;
    private BroadcastReceiver connectivityReceiver = new NetworkStateReceiver(this, (byte) 0);
    protected boolean dataLoaded = false;
    protected boolean fullScreen = false;
    protected InputMethodManager inputMethodManager = null;
    public boolean isTaskRoot;
    // broadcast receivers
    private BroadcastReceiver gcmReceiver = new CHBaseActivity$GCMBroadcastReceiver(this);
    private BroadcastReceiver siteUpdateReceiver = new ActivityBroadcastReceiver(this, (byte) 0);
    // maintenance mode dialog
    AlertDialog maintenanceDialog = null;
    ProgressDialog progressDialog = null;
    // permission flags
    protected static int permissionFlags = 0;
    /**
     * Raw, static list of AboutInfoHelper entries shared by all activities. indexOfSite and
     * containsSite match on each entry's featureFlag.
     */
    protected static List menuItems = new ArrayList<AboutInfoHelper>();
    /**
     * Guards fullScreen for isFullScreen and setFullScreen.
     */
    private static final Object lock = new Object();
    /**
     * Static and rewritten in every onCreate, so it reflects the device of the most recently
     * created activity.
     */
    protected static boolean isTablet = false;
    public static int rootViewTop = 0;

    public final boolean isStopped() {
        return stopped;
    }

    static {
        // Runs once when the class loads, before any subclass activity is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from API 21 (Lollipop), so older versions keep the
            // default bar.
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // get references to the main Application object and API wrapper
        app = (CHApplication) getApplicationContext();
        // Fetched from the application context, so all activities work on the same snapshot.
        gatewaySnapshot = GatewaySnapshot.getInstance(getApplicationContext());

        // This activity is the callback, so sendMessage ids are handled in handleMessage on the UI
        // thread whatever thread sends them.
        handler = new Handler(Looper.getMainLooper(), this);
        fragmentManager = getSupportFragmentManager();

        isTablet = UiUtils.isTablet(this);
        inputMethodManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;

        // Registered in onCreate and removed in onDestroy, so push updates still arrive while the
        // activity is paused. The site-update receiver, by contrast, lives only from onResume to
        // onPause.
        LocalBroadcastManager bc = LocalBroadcastManager.getInstance(this);
        IntentFilter gcm_filter = new IntentFilter();
        gcm_filter.addAction("com.zaldevo.ch.mobile.android.GCM_RECEIVE");
        bc.registerReceiver(gcmReceiver, gcm_filter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only intents with extras are handled. A missing maintenance_mode key counts as false,
        // which dismisses any open maintenance dialog.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            boolean maintenance_mode = bundle.getBoolean("maintenance_mode", false);
            updateMaintenanceMode(maintenance_mode);
            hideSoftKeyboard();
        }
    }

    @Override
    protected void onStart() {
        // Registers before super.onStart, so the application counts this activity as current, and
        // may start polling, as early as possible.
        stopped = false;
        app.setCurrentActivity(this);
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Registers again because onPause cleared it. This keeps the app in the foreground when
        // returning from a short pause within the 1000 ms background delay.
        app.setCurrentActivity(this);
        // listen for connectivity changes
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // A failed registration is only logged, so resume continues.
        try {
            registerReceiver(connectivityReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // check maintenance mode
        if (!(this instanceof Login)) {
            boolean siteChanged = false;
            Intent intent = getIntent();
            if (intent != null) {
                siteChanged = intent.getBooleanExtra("SWITCH_SITE_KEY", false);
            }
            if (!siteChanged) {
                updateMaintenanceMode(gatewaySnapshot.isMaintenanceMode());
            }
        }
        // show last number for sent push messages
        int unreadCount = PreferenceStore.getPushMessageCounter(getApplicationContext());
        UiUtils.updateNotificationBadge(this, unreadCount);
        UiUtils.setBadgeCount(getApplicationContext(), unreadCount);

        // The action is built from the package name and sent through LocalBroadcastManager, so
        // only this process delivers it.
        String ACTION = getPackageName() + ".BROADCAST_SITE_UPDATE";
        IntentFilter siteIntent = new IntentFilter(ACTION);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(siteUpdateReceiver, siteIntent);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Clears only if this activity is still the registered one.
        clearCurrentActivity();
        try {
            // Paired with the registration in onResume. A failure, for example when nothing was
            // registered, is only logged.
            unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(siteUpdateReceiver);
        super.onPause();
    }

    @Override
    protected void onStop() {
        stopped = true;
        if (loggingOut) {
            // The plain copies made for sharing are removed only once a logout has started.
            EncryptedFileStore.clearExternalStorage(getApplicationContext());
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        clearCurrentActivity();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(gcmReceiver);
        // In mock-data mode the history database is dropped with every activity, so mock history
        // starts fresh.
        if (M2MBox.mIsMockData) {
            getApplicationContext().deleteDatabase("HistoryEntriesDatabase.db");
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (this instanceof CHBaseActivity) {
            backPressedFlag = false;
        } else {
            backPressedFlag = true;
        }
        super.onBackPressed();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Stores the last interaction time in milliseconds in a static field on M2MBox, shared by
        // all screens.
        M2MBox.mUserInteractionTime = System.currentTimeMillis();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // A back press that is followed by losing focus has its flag cleared here.
        if (backPressedFlag && !hasFocus) {
            backPressedFlag = false;
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A locale change invalidates the mock service data and the databases deleted here. The
        // energy database is dropped only for mock data.
        if (UiUtils.isLocaleChanged(getApplicationContext(), M2MBox.mLocale)) {
            MockMobileHomeService.clear();
            getApplicationContext().deleteDatabase("HistoryEntriesDatabase.db");
            getApplicationContext().deleteDatabase("VideoRecordingDatabase.db");
            getApplicationContext().deleteDatabase(ScenarioStore.getDatabaseName());
            if (M2MBox.mIsMockData) {
                getApplicationContext().deleteDatabase(EnergyDao.getDatabaseFileName());
            }
            // The new locale is recorded before the logout message, so later configuration changes
            // in the same locale do not trigger it again.
            M2MBox.mLocale = UiUtils.getCurrentLocale(getApplicationContext());
            handler.sendEmptyMessage(200);
        }
    }

    /**
     * Static, so one message dialog is tracked across all activity instances. While it is set,
     * cases 202 to 205 show nothing. Case 200 resets it.
     */
    private static AlertDialog messageDialog = null;

    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
            case 203: {
                if (messageDialog == null) {
                    messageDialog = (new AlertDialog.Builder(this))
                            .setCancelable(false)
                            .setMessage(R.string.user_removed_msg)
                            .setNeutralButton(R.string.ok_button, new ReconnectDialogListener(this)).create();
                    messageDialog.show();
                }
                break;
            }
            case 204: {
                if (messageDialog == null) {
                    messageDialog = (new AlertDialog.Builder(this))
                            .setCancelable(false)
                            .setMessage(R.string.user_status_change_msg)
                            .setNeutralButton(R.string.ok_button, new UserStatusChangeDialogListener(this)).create();
                    messageDialog.show();
                }
                break;
            }
            case 202: {
                if (messageDialog == null) {
                    messageDialog = (new AlertDialog.Builder(this)).setCancelable(false)
                            .setMessage(R.string.user_password_change_msg)
                            .setNeutralButton(R.string.ok_button, new PasswordChangeDialogListener(this)).create();
                    messageDialog.show();
                }
                break;
            }
            case 201: {
                if (messageDialog == null) {
                    new AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setMessage(R.string.permissions_change_msg)
                            .setNeutralButton(R.string.ok_button, new DialogConfirmListener(this)).create().show();
                }
                break;
            }
            case 205: {
                if (messageDialog == null) {
                    messageDialog = (new AlertDialog.Builder(this)).setCancelable(false)
                            .setMessage(R.string.gateway_deactivated_msg)
                            .setNeutralButton(R.string.ok_button, new DismissMessageListener(this)).create();
                    messageDialog.show();
                }
                break;
            }
            // Logout and reset. The order is: disconnect, stop notifications if enabled, reset the
            // menu type, clear cached bitmaps, reset the M2MBox helper and singleton, clear the
            // default login, then navigate.
            case 200: {
                M2MBox mHelper = M2MBoxSingleton.getInstance(this);
                if (mHelper != null) {
                    mHelper.disconnect();
                }
                // stop notification service
                SettingsActivity.notificationEnabled = PreferenceStore.isNotificationEnabled(getBaseContext());
                // The enabled flag is re-read from preferences and stored on SettingsActivity
                // before the service is stopped.
                if (SettingsActivity.notificationEnabled) {
                    stopService(new Intent(getApplicationContext(), NotificationService.class));
                }
                PreferenceStore.saveMenuItemType(getApplicationContext(), -1);
                // dispose static data and clean up static objects
                BitmapCache.getInstance(getApplicationContext()).clear();
                if (mHelper != null) {
                    mHelper.reset(true);
                }
                M2MBoxSingleton.reset();
                PreferenceStore.clearDefaultLogin(this);
                messageDialog = null;
                // return to the main or the login screen
                Intent intent;
                // From settings, the main activity is reused through SINGLE_TOP and told a logout
                // was requested. Every other screen goes to the login screen with CLEAR_TOP and no
                // splash animation.
                if (this instanceof SettingsActivity) {
                    intent = new Intent(getApplicationContext(), CHActivity.getActivityClass());
                    intent.putExtra("logoutRequested", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                } else {
                    intent = new Intent(getApplicationContext(), Login.getLoginClass(getApplicationContext()));
                    intent.putExtra("needSplashAnimation", false);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                startActivity(intent);
                // Passing 0 and 0 removes the transition animation, so the screen switch is
                // immediate.
                overridePendingTransition(0, 0);
                finish();
                break;
            }
        }
        // Every id is reported as handled, including ids with no case, which are simply dropped.
        return true;
    }

    /**
     * Empty hook that subclasses override to react to a site change.
     */
    public void onSiteChanged(int siteIndex) {
    }

    public void onRefresh() {
    }

    public void onVisibilityChanged(boolean show, boolean animate) {
    }

    @SuppressLint("InflateParams")
    public final void logout(boolean ask) {
        loggingOut = true;
        if (ask) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.logout_alert_title));

            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.logout_dialog_layout, null, false);
            builder.setView(layout);

            CheckBox logoutCheckbox = (CheckBox) layout.findViewById(R.id.logout_checkbox);
            SharedPreferences settings = getSharedPreferences("AUTHENTICATION_PREFERENCES", MODE_PRIVATE);
            // The preference is looked up under the key name encrypted to hex with AppHelper, not
            // under the plain name.
            String exitAndLoginKey = AppHelper.encryptToHex("PREFERENCE_KEY_PLACEHOLDER", "exit_and_log_in_key");
            boolean isChecked = settings.getBoolean(exitAndLoginKey, false);
            logoutCheckbox.setChecked(isChecked);
            // The checkbox is hidden, but its state still comes from preferences and is handed to
            // the Yes listener.
            logoutCheckbox.setVisibility(View.GONE);

            builder.setPositiveButton(R.string.yes_button, new LogoutDialogListener(this, logoutCheckbox));
            builder.setNegativeButton(R.string.no_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    loggingOut = false;
                }
            });

            AlertDialog alertDialog = builder.create();
            // No dialog window is attached to an activity that is already going away.
            if (!isFinishing()) {
                UiUtils.showDialog(alertDialog);
            }
        } else {
            // Same cleanup as message 200 without the disconnect, notification stop, login
            // clearing and navigation.
            PreferenceStore.saveMenuItemType(getApplicationContext(), -1);
            // dispose static data and clean up static objects
            BitmapCache.getInstance(getApplicationContext()).clear();
            M2MBox mHelper = M2MBoxSingleton.getInstance(this);
            if (mHelper != null) {
                mHelper.reset(true);
            }
            M2MBoxSingleton.reset();
            // finish activity
            this.finish();
        }
    }

    public void setMenuEnabled(boolean enabled) {
        // stub
    }

    /**
     * Any exception from the input method manager is ignored.
     */
    public void showSoftKeyboard(View view) {
        if (inputMethodManager != null) {
            try {
                inputMethodManager.showSoftInput(view, 0);
            } catch (Exception ignored) {
            }
        }
    }

    // hide soft keyboard
    public void hideSoftKeyboard() {
        // A missing fragment, activity or focused view raises an exception, which the catch below
        // ignores, so nothing is hidden in that case.
        Fragment fragment = fragmentManager.findFragmentById(R.id.screen);
        if (inputMethodManager != null) {
            try {
                inputMethodManager.hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus().getWindowToken(), 0);
            } catch (Exception ignored) {
            }
        }
    }

    // current state
    public final boolean isFullScreen() {
        synchronized (lock) {
            return fullScreen;
        }
    }

    // send empty message to the Handler
    public final void sendMessage(int msgId) {
        // The message is queued on the main-looper handler and handled later in handleMessage.
        handler.sendEmptyMessage(msgId);
    }

    // set that full device data is received
    public final void markDataLoaded() {
        // Only raises the flag. Nothing here clears it.
        this.dataLoaded = true;
    }

    // set full-screen state
    public final void setFullScreen(boolean fullScreen) {
        // Entering or leaving full screen also counts as data loaded.
        this.dataLoaded = true;
        synchronized (lock) {
            this.fullScreen = fullScreen;
        }
    }

    public static List getMenuItems() {
        return menuItems;
    }

    // get index of site in sinfo, 0 for default site
    public static int indexOfSite(int site) {
        // Returns the position of the last entry whose featureFlag equals site, or 0 if none does,
        // which looks the same as a match at position 0. For example, with featureFlags [3, 5, 3],
        // site 3 gives 2 and site 7 gives 0.
        int i;
        int index = 0;
        int siz = menuItems.size();
        for (i = 0; i < siz; i++) {
            if (((AboutInfoHelper) menuItems.get(i)).featureFlag == site) {
                index = i;
            }
        }
        return index;
    }

    // true if contains
    public static boolean containsSite(int index) {
        // The argument is compared with featureFlag, not used as a position, and the loop stops at
        // the first match.
        boolean result = false;
        Iterator it = menuItems.iterator();
        while (it.hasNext()) {
            AboutInfoHelper sinfo = ((AboutInfoHelper) it.next());
            if (sinfo.featureFlag == index) {
                result = true;
                break;
            }
        }
        return result;
    }

    // permission check
    public static boolean hasFlag(int flag) {
        // True if any bit of flag is set in permissionFlags. For example, with flags 0b0110,
        // hasFlag(2) is true and hasFlag(1) is false.
        return (permissionFlags & flag) != 0;
    }

    // start polling service
    public final void startPolling() {
        // Called by CHApplication when the app comes into the foreground. Login never starts the
        // polling service.
        if (!(this instanceof Login)) {
            Log.d(TAG, "Polling...");
            Intent intent = new Intent(getApplicationContext(), M2MBoxStateService.class);
            intent.setAction(getPackageName() + ".ACTION_START_POLLING");
            this.startService(intent);
        }
    }

    // maintenance mode is off: update on the UI thread
    public final synchronized void onMaintenanceModeStopped() {
        // Synchronized on the activity; the update itself runs on the UI thread.
        runOnUiThread(new MaintenanceStoppedRunnable(this, false));
    }

    // synchronize GUI with the APP
    public final void updateActionBar(boolean home) {
        // With home true, the up arrow is shown and the custom home button and site label are
        // hidden. With home false, the reverse applies. The site label is looked up in the content
        // view when there is no custom action bar view.
        ActionBar bar = getSupportActionBar();
        // On tablets, only the settings screen shows the home arrow.
        if (isTablet && !(this instanceof SettingsActivity)) {
            home = false; // reset home button for tablet
        }
        if (bar != null) {
            bar.setDisplayShowHomeEnabled(home);
            bar.setDisplayHomeAsUpEnabled(home);
            View actionBarView = bar.getCustomView();
            TextView btnLabel;
            if (actionBarView != null) {
                actionBarView.findViewById(R.id.home_btn_layout).setVisibility(home ? View.GONE : View.VISIBLE);
                btnLabel = (TextView) actionBarView.findViewById(R.id.site_label);
            } else {
                btnLabel = (TextView) findViewById(R.id.site_label);
            }
            if (btnLabel != null) {
                btnLabel.setVisibility(home ? View.GONE : View.VISIBLE);
            }
            // Before Lollipop the back arrow drawable is tinted to the text_h1 color and set as
            // the up indicator.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Drawable supportDrawable = ContextCompat.getDrawable(this, R.drawable.ic_ab_back_material);
                if (supportDrawable != null) {
                    supportDrawable.setColorFilter(AppHelper.getColorCompat(getResources(), R.color.text_h1), PorterDuff.Mode.SRC_ATOP);
                }
                bar.setHomeAsUpIndicator(supportDrawable);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up button acts as back, and every other item goes to the default
        // handling.
        boolean result = true;
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Empty static hook.
     */
    protected static void onLaunch() {
    }

    // reset current Application foreground state
    private void clearCurrentActivity() {
        // The equality check stops an older activity's late pause or destroy from clearing a newer
        // activity that has already registered.
        CHBaseActivity current = app.getCurrentActivity();
        if (current != null && current.equals(this)) {
            app.setCurrentActivity(null);
        }
    }

    /**
     * Forgets the dismissed maintenance dialog, so the next maintenance period shows one again.
     */
    final void forgetMaintenanceDialog() {
        maintenanceDialog = null;
    }

    // add maintenance mode dialog
    // shows up by demand from service
    protected final synchronized void updateMaintenanceMode(boolean on) {
        boolean dialogAllowed = true;
        // It stays true except while SwitchSiteFragment is on screen. In that case no dialog is
        // shown and an open one is dismissed.
        Fragment fragment = fragmentManager.findFragmentById(R.id.screen);
        if (fragment instanceof SwitchSiteFragment) {
            // skip due to switch site
            dialogAllowed = false;
        }
        if (on && dialogAllowed) {
            // The snapshot is marked as in maintenance only when a dialog may be shown, so it is
            // not set while switching sites.
            gatewaySnapshot.setMaintenanceMode(true);
            // No second dialog appears while a progress dialog or a maintenance dialog already
            // exists.
            if (progressDialog == null && maintenanceDialog == null) {
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
                builderSingle.setMessage(getString(R.string.maintenance_mode_message));
                builderSingle.setCancelable(false);
                // The negative button gets no listener here. After showing, its click listener is
                // replaced so that pressing it does not auto-dismiss the dialog. The button only
                // exists once the dialog is shown.
                builderSingle.setNegativeButton(R.string.logout_button, null);
                M2MBox mBox = M2MBoxSingleton.getInstance(getApplicationContext());
                // Only the main user is offered the button that ends maintenance mode.
                if (mBox.isMainUser()) {
                    builderSingle.setPositiveButton(R.string.end_maintenance_mode, new EndMaintenanceDialogListener(this));
                }
                builderSingle.setNeutralButton(R.string.switch_site_label, new SwitchSiteDialogListener(this));
                maintenanceDialog = builderSingle.create();
                maintenanceDialog.setOnDismissListener(new DialogDismissListener(this));
                if (!isFinishing()) {
                    UiUtils.showDialog(maintenanceDialog);
                    Button b = maintenanceDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    b.setOnClickListener(new DismissDialogClickListener(this));
                }
            }
        } else {
            // Only dismisses. maintenanceDialog is set to null separately through
            // forgetMaintenanceDialog.
            if (maintenanceDialog != null) {
                maintenanceDialog.dismiss();
            }
        }
        // Runs on every path, whether or not a dialog was shown or dismissed.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onScreenHidden();
        }
    }

}
