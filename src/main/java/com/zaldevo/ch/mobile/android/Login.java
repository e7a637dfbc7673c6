/*
 * Runs the login screen. It lays out the form once the device is in its required orientation and
 * prefills the username and stored password from the account manager. On the login button it runs
 * an optional version check, a metadata task and an authentication thread. Worker code reports
 * back through numbered messages to a main-looper Handler, whose switch in handleMessage shows
 * errors, updates dialogs, animates the logo or moves on. After a successful login and an optional
 * consent flow, proceedAfterLogin stores the account, opens the next activity unless started from
 * a service, and finishes. The paused and configured flags gate when navigation and layout may
 * happen.
 */
package com.zaldevo.ch.mobile.android;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.consent.ConsentFlow;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;
import com.zaldevo.ch.mobile.android.util.FeatureFlags;
import com.zaldevo.ch.mobile.android.util.FingerprintKeyHelper;
import com.zaldevo.ch.mobile.android.util.GeofenceManager;
import com.zaldevo.ch.mobile.android.util.NotificationHelper;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.mobile.api.model.response.BuildVersionResponse;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Also acts as the callback for the Handler built in onCreate. Its AccountManagerCallback run
 * method does nothing.
 */
public class Login
  extends CHBaseActivity
  implements AccountManagerCallback, Handler.Callback
{
  static final String TAG = Login.class.getSimpleName();
  /**
   * Decides in startLoginTask whether ProductMetadataTask runs before startLogin. The static block
   * sets it to true.
   */
  private static boolean useProductMetadataTask;
  AccountManager accountManager = null;
  Account[] accounts = null;
  View splashBackground = null;
  /**
   * Set in onPause and cleared in onResume. While it is true, proceedAfterLogin reposts message 9
   * instead of navigating.
   */
  private boolean paused = false;
  /**
   * Set to true only at the end of setupLayout. onConfigurationChanged builds the layout only
   * while it is false, which covers onCreate returning early while waiting for a rotation.
   */
  private boolean configured = false;
  

  /**
   * Read from the intent extra in setupLayout before bindViews runs. When true, it hides the
   * account expander, skips the account prefill and makes proceedAfterLogin finish without opening
   * another activity.
   */
  private boolean startedFromService = false;
  boolean loginStarted = false;
  boolean splashShown = false;
  /**
   * Cleared when the intent supplies a username. proceedAfterLogin then does not register a new
   * account.
   */
  private boolean addAccountOnLogin = true;
  
  /**
   * Intent extra, true by default. When false, animateLogo with a zero duration jumps straight to
   * the final layout, and the splash background stays hidden.
   */
  boolean needSplashAnimation = true;
  /**
   * Chooses between CHActivity and SettingsActivity as the screen opened by proceedAfterLogin.
   */
  boolean useChActivity = false;
  
  Handler handler = null;
  boolean rememberEnabled = false;
  /**
   * onBtnLoginClicked runs VersionCheckTask only while this is true and versionCheckDone is false.
   * bindViews sets it to false.
   */
  boolean needsVersionCheck = true;
  boolean versionCheckDone = false;
  /**
   * checkForUpdate queries the store page only while this is true. It clears the flag after the
   * store lookup fails, so later calls go straight to the version file.
   */
  boolean checkStoreVersion = true;
  boolean keyboardVisible = false;
  /**
   * Computed in setupLayout. When true, onActivityResult with request code 0 logs in with the
   * default account and skips the form.
   */
  boolean useSavedAccount = false;
  /**
   * Set when a version check precedes the login. onActivityResult then continues with
   * startLoginTask.
   */
  boolean pendingLogin = false;
  EditText usernameField;
  EditText passwordField;
  private EditText siteReferenceField;
  private Button loginButton;
  private View forgotPasswordView;
  /**
   * Divides the measured logo height and sets the inverse scale in animateLogo. At 1.0 the logo
   * keeps its measured size.
   */
  float scaleFactor = 1.0F;
  ProgressDialog loginProgressDialog;
  ProgressDialog updateProgressDialog;
  AuthenticationThread loginTask = null;
  private View progressBarLayout;
  View mainRootView;
  String connectingMessage;
  String userName;
  private ConsentFlow consentFlow;
  /**
   * Every AsyncTask in this list is cancelled with interruption in onDestroy.
   */
  List asyncTasks = new ArrayList();
  
  /**
   * onRequestPermissionsResult calls notifyAll on this lock after the location permission answer,
   * so any thread waiting on it wakes up.
   */
  final Object permissionLock = new Object();
  
  final Object fingerprintLock = new Object();
  
  static
  {
    useProductMetadataTask = true;
  }
  
  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // The text shown by the progress dialogs in startLogin and onBtnLoginClicked.
    this.connectingMessage = getString(R.string.progress_connecting);
  }
  
  @Override
  @SuppressLint("InlinedApi")
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Bound to the main looper, so messages sent from worker threads are handled on the UI thread.
    this.handler = new Handler(Looper.getMainLooper(), this);
    int orientation = getResources().getConfiguration().orientation;
    supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    // setupLayout chooses the saved-account path only when debugMode is false.
    FeatureFlags.debugMode = true;
    // Clears the encrypted store's temporary files each time the activity is created.
    EncryptedFileStore.deleteTempFiles(getApplicationContext());
    // A non-zero screen orientation mode locks tablets to landscape and phones to portrait. If the
    // current orientation does not match yet, setupLayout is skipped here and runs from
    // onConfigurationChanged, because configured is still false.
    if (UiUtils.getScreenOrientation(this) != 0)
    {
      if (UiUtils.isTablet(this))
      {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // the layout is set up again once the requested orientation is applied
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
          return;
        }
      }
      else
      {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
          return;
        }
      }
    }
    // Reached when no orientation lock applies or the device already has the required orientation.
    setupLayout();
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
    int status = apiAvailability.isGooglePlayServicesAvailable(getApplicationContext());
    // A status of 0 means Play services are available. Any other status shows the library's
    // resolution dialog with request code 0, and the result of that dialog goes to the requestCode
    // 0 branch of onActivityResult.
    if (status != 0)
    {
      Dialog errorDialog = apiAvailability.getErrorDialog(this, status, 0);
      UiUtils.showDialog(errorDialog);
    }
    // Marks the current session as the login screen on each resume.
    CHApplication.setSessionKey("LOGIN");
    this.paused = false;
  }
  
  @Override
  protected void onPause()
  {
    super.onPause();
    this.paused = true;
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Dropping these references releases the views and dialogs. handleMessage already ignores
    // messages once the activity is finishing.
    this.accountManager = null;
    this.accounts = null;
    this.usernameField = null;
    this.passwordField = null;
    this.loginButton = null;
    this.loginProgressDialog = null;
    this.updateProgressDialog = null;
    this.progressBarLayout = null;
    this.mainRootView = null;
    this.splashBackground = null;
    this.connectingMessage = null;
    this.handler = null;
    if (this.consentFlow != null) {
      this.consentFlow.hide();
    }
    // Interrupts a running authentication thread so it does not outlive the screen.
    if (this.loginTask != null) {
      this.loginTask.interrupt();
    }
    // Cancels each registered async task, interrupting it if it is running.
    Iterator taskIterator = this.asyncTasks.iterator();
    while (taskIterator.hasNext()) {
      ((AsyncTask)taskIterator.next()).cancel(true);
    }
  }
  
  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    // Only the first configuration change after an early return from onCreate builds the layout.
    // Later rotations keep the existing views.
    if (!this.configured) {
      setupLayout();
    }
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Request code 0 takes one of three paths, whatever the result code. With a saved account it
    // authenticates with the default account directly. With a deferred login it resumes the login
    // pipeline. Otherwise it posts message 3 to run the logo animation.
    if (requestCode == 0) {
      if (this.useSavedAccount)
      {
        Account savedAccount = PreferenceStore.getDefaultAccount(getApplicationContext());
        this.loginTask = new AuthenticationThread(this, savedAccount, (byte)0);
        this.loginTask.start();
      }
      else if (this.pendingLogin)
      {
        startLoginTask();
      }
      else
      {
        this.handler.sendEmptyMessage(3);
      }
    }
  }
  
  @Override
  public boolean handleMessage(Message message)
  {
    // Messages that arrive while the activity is finishing are dropped. The method returns false
    // in every case.
    if (!isFinishing()) {
      switch (message.what)
      {
      // Login outcome. arg1 of 0 shows error 31. Otherwise arg2 is the result: 0 shows error 34, 1
      // or 2 continues to consent, 3 shows error 46 and 4 shows error 61. Each error path
      // dismisses the progress dialog.
      case 0: 
      {
        if (message.arg1 == 0)
        {
          UiUtils.showErrorDialog(this, 31, new String[0]);
          if (this.loginProgressDialog != null) {
            this.loginProgressDialog.dismiss();
          }
          break;
        }
        int loginResult = message.arg2;
        if (loginResult == 0)
        {
          UiUtils.showErrorDialog(this, 34, new String[0]);
          if (this.loginProgressDialog != null) {
            this.loginProgressDialog.dismiss();
          }
        }
        else if ((loginResult == 1) || (loginResult == 2))
        {
          // When consent is needed, the progress dialog is dismissed and the consent flow starts
          // with LoginProgressHandler as its listener. Otherwise the login finishes at once.
          this.consentFlow = new ConsentFlow(this);
          if (this.consentFlow.needsConsent())
          {
            if (this.loginProgressDialog != null) {
              this.loginProgressDialog.dismiss();
            }
            this.consentFlow.start();
            this.consentFlow.setListener(new LoginProgressHandler(this));
          }
          else
          {
            proceedAfterLogin();
          }
        }
        else if (loginResult == 2)
        {
          UiUtils.showErrorDialog(this, 45, new String[0]);
          if (this.loginProgressDialog != null) {
            this.loginProgressDialog.dismiss();
          }
        }
        else if (loginResult == 3)
        {
          UiUtils.showErrorDialog(this, 46, new String[0]);
          if (this.loginProgressDialog != null) {
            this.loginProgressDialog.dismiss();
          }
        }
        else if (loginResult == 4)
        {
          UiUtils.showErrorDialog(this, 61, new String[0]);
          if (this.loginProgressDialog != null) {
            this.loginProgressDialog.dismiss();
          }
        }
        break;
      }
      // Shows the error dialog whose id the sender put in arg1.
      case 1: 
        UiUtils.showErrorDialog(this, message.arg1, new String[0]);
        break;
      case 2: 
        // A spinner for an automatic update that the user cannot cancel. handleResult tears it
        // down for dialog ids 36 to 39.
        this.updateProgressDialog = new ProgressDialog(this);
        this.updateProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.updateProgressDialog.setIndeterminate(true);
        this.updateProgressDialog.setMessage(getString(R.string.auto_update_message));
        this.updateProgressDialog.setCancelable(false);
        UiUtils.showDialog(this.updateProgressDialog);
        break;
      case 3: 
        // Runs the logo animation over 1000 ms, as also triggered from onActivityResult and
        // handleResult.
        animateLogo(1000L);
        break;
      case 4: 
        this.progressBarLayout.setVisibility(View.INVISIBLE);
        break;
      // Replaces the progress text with the String carried in obj, if a login dialog exists.
      case 5: 
        if (this.loginProgressDialog != null) {
          this.loginProgressDialog.setMessage((String)message.obj);
        }
        break;
      case 6: 
        findViewById(R.id.info_btn).setVisibility(View.VISIBLE);
        break;
      // Scrolls so that the login button's bottom edge sits 50 px above the scroll view's bottom.
      // For example, a view with top 100 and height 800 has its bottom at 900. A button with top
      // 870 and height 60 then gives scrollBy(0, 60 + 870 - 900 + 50), which is 80. A negative
      // result scrolls back up.
      case 7: 
      {
        ScrollView scrollView = (ScrollView)findViewById(R.id.scroll_view);
        int[] scrollLocation = new int[2];
        if (scrollView != null)
        {
          scrollView.getLocationOnScreen(scrollLocation);
          int scrollTop = scrollLocation[1];
          int scrollBottom = scrollView.getHeight() + scrollTop;
          Button button = (Button)findViewById(R.id.btnLogin);
          int[] buttonLocation = new int[2];
          button.getLocationOnScreen(buttonLocation);
          int buttonTop = buttonLocation[1];
          scrollView.scrollBy(0, button.getHeight() + buttonTop - scrollBottom + 50);
        }
        break;
      }
      case 8: 
        // Dismisses the login dialog before showing the token dialog fragment.
        if (this.loginProgressDialog != null) {
          this.loginProgressDialog.dismiss();
        }
        new GcmTokenDialogFragment().show(getSupportFragmentManager(), "dialog");
        break;
      case 9: 
        // Posted by proceedAfterLogin itself while paused, so the navigation is retried after a
        // delay.
        proceedAfterLogin();
        break;
      // Codes 10 and 11 show errors 60 and 46 and dismiss the login dialog.
      case 10: 
        UiUtils.showErrorDialog(this, 60, new String[0]);
        if (this.loginProgressDialog != null) {
          this.loginProgressDialog.dismiss();
        }
        break;
      case 11: 
        UiUtils.showErrorDialog(this, 46, new String[0]);
        if (this.loginProgressDialog != null) {
          this.loginProgressDialog.dismiss();
        }
        break;
      default: 
        break;
      }
    }
    return false;
  }
  
  @Override
  public void run(AccountManagerFuture future) {}
  
  @Override
  public void onBackPressed()
  {
    // While a consent flow exists, Back hides it and restores the action bar instead of leaving.
    // consentFlow is not cleared here, so later presses also take this branch.
    if (this.consentFlow != null)
    {
      this.consentFlow.hide();
      getSupportActionBar().show();
    }
    else
    {
      super.onBackPressed();
    }
  }
  
  @Override
  public final void hideSoftKeyboard()
  {
    // When nothing has focus, getCurrentFocus returns null. The resulting exception is swallowed,
    // so the call does nothing.
    if (this.inputMethodManager != null) {
      try
      {
        this.inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
      }
      catch (Exception ignored) {}
    }
  }
  
  public static Class getLoginClass(Context context)
  {
    // Matches the orientation lock in onCreate: tablets get the landscape variant and everything
    // else gets the portrait one.
    return UiUtils.isTablet(context) ? LandscapeLogin.class : PortraitLogin.class;
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
  {
    // Request code 5 is the location permission answer. A first result of 0 is PERMISSION_GRANTED.
    // If location services are off, the user is asked to open the settings. Otherwise waiters on
    // permissionLock are released and notification 0 is cancelled.
    if (requestCode == 5) {
      if ((grantResults.length > 0) && (grantResults[0] == 0))
      {
        if (!GeofenceManager.isLocationEnabled(getApplicationContext()))
        {
          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setMessage(R.string.scenario_scenario_activate_gps_location);
          builder.setPositiveButton(R.string.yes_button, new LocationSettingsClickListener(this));
          builder.setNegativeButton(R.string.no_button, new LocationContinueClickListener(this));
          AlertDialog dialog = builder.create();
          if (!isFinishing()) {
            UiUtils.showDialog(dialog);
          }
        }
        else
        {
          synchronized (this.permissionLock)
          {
            this.permissionLock.notifyAll();
          }
          NotificationHelper.cancelNotification(getApplicationContext(), 0);
        }
      }
      else {
        // A denial or an empty result also wakes the waiting thread, so it is never left blocked.
        synchronized (this.permissionLock)
        {
          this.permissionLock.notifyAll();
        }
      }
    }
  }
  
  final void setupLayout()
  {
    // The action bar is stripped and hidden during the splash. animateLogo shows it again.
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null)
    {
      actionBar.setBackgroundDrawable(null);
      actionBar.setDisplayShowHomeEnabled(false);
      actionBar.setDisplayShowTitleEnabled(false);
      actionBar.hide();
    }
    setContentView(R.layout.login);
    // The intent extras are read before bindViews because bindViews branches on
    // startedFromService.
    Intent intent = getIntent();
    if (intent != null)
    {
      this.startedFromService = intent.getBooleanExtra("startedFromService", false);
      this.needSplashAnimation = intent.getBooleanExtra("needSplashAnimation", true);
    }
    this.mainRootView = findViewById(R.id.main_root);
    this.progressBarLayout = findViewById(R.id.progress_bar_layout);
    bindViews(intent);
    ((ImageView)findViewById(R.id.logo_animation)).setImageResource(R.drawable.login_logo);
    // The splash drawable is looked up by name, and 0 means the resource does not exist. Any
    // failure while applying it leaves splashBackground null.
    int splashResId = getResources().getIdentifier("splash_children", "drawable", getPackageName());
    if (splashResId != 0) {
      try
      {
        this.splashBackground = findViewById(R.id.login_screen_bg_level_2);
        this.splashBackground.setBackgroundResource(splashResId);
        if (this.needSplashAnimation) {
          this.splashBackground.setVisibility(View.VISIBLE);
        }
      }
      catch (Throwable error)
      {
        this.splashBackground = null;
      }
    }
    Drawable buttonBackground = this.loginButton.getBackground();
    int buttonColor = AppHelper.getColorCompat(getResources(), R.color.login_button_color);
    // Multiply mode tints the button background with the configured color and keeps its shading.
    buttonBackground.setColorFilter(new PorterDuffColorFilter(buttonColor, PorterDuff.Mode.MULTIPLY));
    // Converts the density factor to dpi, for example 2.0 times 160 gives 320, to pick the
    // matching screen mask.
    int densityDpi = (int)(getApplicationContext().getResources().getDisplayMetrics().density * 160.0F);
    findViewById(R.id.main_screen_mask).setBackgroundResource(UiUtils.getMainScreenMask(densityDpi, 2));
    Account defaultAccount = PreferenceStore.getDefaultAccount(getApplicationContext());
    // The remember flag is looked up for the username that bindViews has just filled in.
    boolean rememberPassword = PreferenceStore.isRememberPassword(getApplicationContext(), new String[] { this.usernameField.getText().toString() });
    // All four conditions must hold, so the saved account is used only when a default account
    // exists, the password is remembered, remember is enabled and debug mode is off.
    this.useSavedAccount = (!FeatureFlags.debugMode) && (defaultAccount != null) && (rememberPassword) && (this.rememberEnabled);
    // Passing false lets a fully set-up fingerprint login replace the password form.
    setupFingerprint(false);
    View centerPart = findViewById(R.id.center_part_layout);
    if (this.mainRootView != null) {
      // Both tree observers need the root view. The pre-draw listener also needs the center
      // layout.
      this.mainRootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, centerPart));
    }
    if ((centerPart != null) && (this.mainRootView != null)) {
      centerPart.getViewTreeObserver().addOnPreDrawListener(new LayoutPreDrawListener(this, centerPart));
    }
    this.configured = true;
  }
  
  private void bindViews(Intent intent)
  {
    this.usernameField = ((EditText)findViewById(R.id.editLogin));
    this.passwordField = ((EditText)findViewById(R.id.editPassword));
    this.siteReferenceField = ((EditText)findViewById(R.id.editSiteReference));
    this.loginButton = ((Button)findViewById(R.id.btnLogin));
    TextView rememberText = (TextView)findViewById(R.id.textRemember);
    UiUtils.disableAllCaps(this.loginButton);
    ImageButton expanderButton = (ImageButton)findViewById(R.id.expanderBtn);
    // Only the expander button gets the scale-on-focus behaviour.
    expanderButton.setOnFocusChangeListener(new ScaleOnFocusChangeListener(expanderButton));
    this.usernameField.addTextChangedListener(new LoginTextWatcher(this, (byte)0));
    this.passwordField.addTextChangedListener(new LoginTextWatcher(this, (byte)0));
    this.accountManager = AccountManager.get(getApplicationContext());
    // Only accounts of this app's auth token type are offered for prefill and selection.
    this.accounts = this.accountManager.getAccountsByType(getString(R.string.authtoken_type));
    // These fixed assignments turn the remember option on and both version checks off. Because
    // FeatureFlags.enabled is set to false, the site reference row is set to GONE.
    this.rememberEnabled = true;
    this.needsVersionCheck = false;
    this.checkStoreVersion = false;
    FeatureFlags.enabled = false;
    ((View)this.siteReferenceField.getParent()).setVisibility(FeatureFlags.enabled ? View.VISIBLE : View.GONE);
    if (this.startedFromService)
    {
      expanderButton.setVisibility(View.INVISIBLE);
    }
    else
    {
      // The account picker is pointless with fewer than two accounts, so it stays hidden.
      if (this.accounts.length < 2) {
        expanderButton.setVisibility(View.INVISIBLE);
      }
      if (this.accounts.length > 0)
      {
        // Prefers the last account used to log in and falls back to the first stored account.
        Account account = PreferenceStore.getLastLoginAccount(getApplicationContext());
        if (account == null) {
          account = this.accounts[0];
        }
        this.usernameField.setText(account.name);
        this.usernameField.setSelection(this.usernameField.getText().length());
        if ((this.rememberEnabled) && (PreferenceStore.isRememberPassword(getApplicationContext(), new String[] { this.usernameField.getText().toString() })))
        {
          // The account manager holds the password encrypted as hex, and it is decrypted here only
          // when remember is on for this user.
          String password = AppHelper.decryptFromHex("ENCRYPTION_KEY_PLACEHOLDER", this.accountManager.getPassword(account));
          this.passwordField.setText(password);
          updateLoginButton();
        }
      }
      else
      {
        // With no stored accounts the form starts empty and the button stays disabled until both
        // fields have text.
        this.usernameField.setText(null);
        this.passwordField.setText(null);
        this.loginButton.setEnabled(false);
      }
    }
    CheckBox rememberBox = (CheckBox)findViewById(R.id.checkboxRemember);
    rememberBox.setChecked(PreferenceStore.isRememberPassword(getApplicationContext(), new String[] { this.usernameField.getText().toString() }));
    if (!this.rememberEnabled)
    {
      rememberText.setVisibility(View.GONE);
      rememberBox.setVisibility(View.GONE);
    }
    // A username passed in the intent overrides any prefill, and that account is not added again
    // after login.
    if ((intent != null) && (intent.getStringExtra("username") != null))
    {
      this.usernameField.setText(intent.getStringExtra("username"));
      this.usernameField.setSelection(this.usernameField.getText().length());
      this.addAccountOnLogin = false;
    }
    ((RelativeLayout)rememberText.getParent()).setOnClickListener(new CheckBoxClickForwarder(rememberBox));
    UiUtils.applyFontRecursive(getApplicationContext(), this.usernameField, 0, "sans-serif");
    UiUtils.applyFontRecursive(getApplicationContext(), this.passwordField, 0, "sans-serif");
    UiUtils.applyFontRecursive(getApplicationContext(), this.loginButton, 0, "sans-serif");
    UiUtils.applyFontRecursive(getApplicationContext(), rememberText, 0, "sans-serif");
    this.forgotPasswordView = findViewById(R.id.textView_forgotPassword);
    if (this.forgotPasswordView != null) {
      this.forgotPasswordView.setOnClickListener(new ForgotPasswordClickListener(this));
    }
  }
  
  final Account createAccount(String name)
  {
    // Builds an account of the app's type with automatic sync off and syncable set to 0 for the
    // authority. The account is only registered by addAccountExplicitly in proceedAfterLogin.
    Account account = new Account(name, getString(R.string.authtoken_type));
    ContentResolver.setSyncAutomatically(account, getString(R.string.account_authority), false);
    ContentResolver.setIsSyncable(account, getString(R.string.account_authority), 0);
    return account;
  }
  
  final void updateLoginButton()
  {
    String username = this.usernameField.getText().toString();
    String password = this.passwordField.getText().toString();
    // The button is enabled only when both fields are non-empty.
    boolean enabled = (username.length() > 0) && (password.length() > 0);
    this.loginButton.setEnabled(enabled);
  }
  
  final void animateLogo(long duration)
  {
    View logoWithWheel = findViewById(R.id.logo_layout_with_wheel);
    View logoOnly = findViewById(R.id.logo_layout_only);
    View loginForm = findViewById(R.id.login_form);
    if (this.mainRootView == null) {
      this.mainRootView = findViewById(R.id.main_root);
    }
    int logoMarginTop = (int)getResources().getDimension(R.dimen.splash_logo_margin_top);
    // centeredTop is where the logo sits while centered, and finalTop is its resting place. For a
    // root height of 1000, a logo height of 200, rootViewTop 50 and a margin of 80, centeredTop is
    // 450 and finalTop is 130, so the logo moves up 320 px.
    int centeredTop = this.mainRootView.getMeasuredHeight() / 2 - logoWithWheel.getMeasuredHeight() / 2 + this.rootViewTop;
    int finalTop = this.rootViewTop + logoMarginTop;
    // Without a splash and with no duration, the final layout is applied at once instead of
    // animated.
    if ((!this.needSplashAnimation) && (duration <= 0L))
    {
      loginForm.setVisibility(View.VISIBLE);
      RelativeLayout.LayoutParams formParams = (RelativeLayout.LayoutParams)loginForm.getLayoutParams();
      // The form starts below the scaled logo plus the logo margin and the form padding.
      formParams.topMargin = ((int)((int)(logoOnly.getMeasuredHeight() / this.scaleFactor) + logoMarginTop + getResources().getDimension(R.dimen.login_form_padding_top)));
      loginForm.setLayoutParams(formParams);
      logoOnly.setVisibility(View.VISIBLE);
      RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams)logoWithWheel.getLayoutParams();
      logoParams.topMargin = logoMarginTop;
      // Removing the centering rule lets the top margin position the logo.
      logoParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
      logoWithWheel.setLayoutParams(logoParams);
      // The logo scales from its top edge around a horizontal pivot: half its width on phones, or
      // 45 percent of its width halved on tablets.
      logoWithWheel.setPivotX((float)((UiUtils.isTablet(this) ? logoWithWheel.getMeasuredWidth() * 0.45D : logoWithWheel.getMeasuredWidth()) / 2.0D));
      logoWithWheel.setPivotY(0.0F);
      logoWithWheel.setScaleX(1.0F / this.scaleFactor);
      logoWithWheel.setScaleY(1.0F / this.scaleFactor);
      if (getSupportActionBar() != null) {
        getSupportActionBar().show();
      }
      findViewById(R.id.info_btn).setVisibility(View.VISIBLE);
      this.splashShown = true;
    }
    else
    {
      AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
      // The 250 ms fade-in is not started here. It is handed to LoginAnimationListener with the
      // views and the margin.
      fadeIn.setDuration(250L);
      fadeIn.setFillAfter(true);
      AnimationSet animationSet = new AnimationSet(false);
      animationSet.setFillAfter(true);
      Animation translate = new TranslateAnimation(0.0F, 0.0F, 0.0F, -(centeredTop - finalTop));
      translate.setFillAfter(true);
      // The upward move takes half of the requested duration.
      translate.setDuration(duration / 2L);
      animationSet.addAnimation(translate);
      animationSet.setAnimationListener(new LoginAnimationListener(this, duration, logoWithWheel, loginForm, logoOnly, logoMarginTop, fadeIn));
      // Clears any running animation so the new set starts from a known state.
      logoWithWheel.clearAnimation();
      logoWithWheel.startAnimation(animationSet);
    }
  }
  
  final void startLogin()
  {
    boolean dialogShowing = false;
    // A dialog already on screen is reused instead of stacking a second one.
    if ((this.loginProgressDialog != null) && (this.loginProgressDialog.isShowing())) {
      dialogShowing = true;
    }
    if (!dialogShowing) {
      this.loginProgressDialog = ProgressDialog.show(this, "", this.connectingMessage, true);
    }
    this.loginProgressDialog.setCanceledOnTouchOutside(false);
    this.loginProgressDialog.setCancelable(true);
    // Cancelling the dialog is handled by ConnectionCancelListener.
    this.loginProgressDialog.setOnCancelListener(new ConnectionCancelListener(this));
    String username = this.usernameField.getText().toString();
    String password = this.passwordField.getText().toString();
    // With an empty password, and fingerprint login both enabled and set for this username, the
    // stored password of the last login account is decrypted and used. Any failure leaves the
    // password empty.
    if ((password.length() == 0) && (PreferenceStore.isFingerprintLoginEnabled(getApplicationContext(), new String[] { username }))
        && (PreferenceStore.isFingerprintLoginSet(getApplicationContext(), new String[] { username })))
    {
      Account account = PreferenceStore.getLastLoginAccount(getApplicationContext());
      if (account != null) {
        try
        {
          password = AppHelper.decryptFromHex("ENCRYPTION_KEY_PLACEHOLDER", AccountManager.get(getApplicationContext()).getPassword(account));
        }
        catch (Exception ignored) {}
      }
    }
    CheckBox rememberBox = (CheckBox)findViewById(R.id.checkboxRemember);
    // The remember choice is saved for the typed username before authentication starts.
    PreferenceStore.setRememberPassword(getApplicationContext(), rememberBox.isChecked(), new String[] { this.usernameField.getText().toString() });
    this.loginTask = new AuthenticationThread(this, username, password, (byte)0);
    this.loginTask.start();
  }
  
  final void proceedAfterLogin()
  {
    // While paused, any pending message 9 is removed and a new one is posted 500 ms later. Only
    // one retry is queued until the screen resumes.
    if (this.paused)
    {
      if (this.handler != null)
      {
        this.handler.removeMessages(9);
        this.handler.sendEmptyMessageDelayed(9, 500L);
      }
      return;
    }
    // Passes the current locale to M2MBox before the next screens run.
    M2MBox.mLocale = UiUtils.getCurrentLocale(getApplicationContext());
    if (this.addAccountOnLogin)
    {
      Account account = createAccount(this.usernameField.getText().toString());
      String encryptedPassword = AppHelper.encryptToHex("ENCRYPTION_KEY_PLACEHOLDER", this.passwordField.getText().toString());
      // The password is stored encrypted only when remember is enabled. Otherwise the account is
      // added with a null password.
      AccountManager.get(getApplicationContext()).addAccountExplicitly(account, !this.rememberEnabled ? null : encryptedPassword, null);
    }
    if (this.loginProgressDialog != null) {
      this.loginProgressDialog.dismiss();
    }
    if (!this.startedFromService)
    {
      // CLEAR_TOP with a zero transition opens the next screen without animation. The login screen
      // finishes in every case.
      Class target = this.useChActivity ? CHActivity.getActivityClass() : SettingsActivity.getActivityClass();
      Intent intent = new Intent(getApplicationContext(), target);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      overridePendingTransition(0, 0);
    }
    finish();
  }
  
  final String[] fetchBuildVersion()
  {
    M2MBox box = M2MBoxSingleton.getInstance(this);
    // Index 0 receives the version and index 1 the build number. Both stay null when the request
    // or the response reports failure or an exception occurs.
    String[] versionInfo = new String[2];
    BuildVersionResponse versionResponse = null;
    try
    {
      M2MBoxResponse boxResponse = box.executor(false, new BuildVersionCallback(box));
      if ((boxResponse != null) && (boxResponse.mSuccess)) {
        versionResponse = (BuildVersionResponse)boxResponse.mResponse;
      }
      if ((versionResponse != null) && (versionResponse.isSuccess()))
      {
        versionInfo[0] = versionResponse.getCHVersion();
        versionInfo[1] = versionResponse.getBuildNumber();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return versionInfo;
  }
  
  /**
   * Reads the page line by line with 3 s connect and read timeouts. It returns the trimmed text
   * after the first "softwareVersion"> marker, up to the next '<'. For example, a line holding
   * "softwareVersion"> 2.4.1 </div> gives 2.4.1. The marker is 18 characters long, hence the
   * offset.
   */
  private static String fetchSoftwareVersion(String pageUrl)
  {
    BufferedReader reader = null;
    try
    {
      URLConnection connection = new URL(pageUrl).openConnection();
      connection.setConnectTimeout(3000);
      connection.setReadTimeout(3000);
      reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
      for (;;)
      {
        String line = reader.readLine();
        if (line == null)
        {
          reader.close();
          break;
        }
        if (line.contains("softwareVersion"))
        {
          int index = line.indexOf("\"softwareVersion\">");
          if (index != -1)
          {
            String rest = line.substring(index + 18);
            // If no '<' follows, indexOf returns -1 and substring throws. The catch block below
            // then leads to a null result.
            return rest.substring(0, rest.indexOf("<")).trim();
          }
        }
      }
    }
    catch (Exception ignored) {}
    finally
    {
      if (reader != null) {
        try
        {
          reader.close();
        }
        catch (Exception ignored) {}
      }
    }
    // Null means the stream ended without the marker, or an error occurred.
    return null;
  }
  
  final void startLoginTask()
  {
    // Cancelling the progress dialog cancels the metadata task. The menu item type is reset to -1
    // before the task runs.
    if (useProductMetadataTask)
    {
      ProductMetadataTask metadataTask = new ProductMetadataTask(this, (byte)0);
      if (this.loginProgressDialog != null) {
        this.loginProgressDialog.setOnCancelListener(new CancelLoadTaskListener(metadataTask));
      }
      PreferenceStore.saveMenuItemType(getApplicationContext(), -1);
      metadataTask.execute(new Void[0]);
      return;
    }
    startLogin();
  }
  
  final boolean checkForUpdate()
  {
    String latestVersion = null;
    boolean updateAvailable = false;
    String installedVersion = null;
    try
    {
      // If the package info cannot be read, installedVersion stays null and the method reports no
      // update.
      installedVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    }
    catch (Exception ignored) {}
    try
    {
      if (this.checkStoreVersion) {
        // The store page is tried first. If it yields nothing, the version file resource is used
        // and the store lookup is switched off for later calls.
        latestVersion = fetchSoftwareVersion("https://play.google.com/store/apps/details?id=" + CHApplication.packageName + "&hl=en");
      }
      if (latestVersion == null)
      {
        this.checkStoreVersion = false;
        latestVersion = (String)UiUtils.fetchStringFromUrl(getString(R.string.last_version_file_uri)).mResponse;
      }
      if ((latestVersion != null) && (installedVersion != null))
      {
        // Both version names are turned into codes by parseVersionCode, and an update exists only
        // when the latest code is strictly greater.
        int installedCode = UiUtils.parseVersionCode(installedVersion);
        updateAvailable = UiUtils.parseVersionCode(latestVersion) > installedCode;
      }
    }
    catch (Exception ignored) {}
    return updateAvailable;
  }
  
  public void onBtnExpanderClicked(View view)
  {
    UiUtils.showDialog(new AccountSelectorDialog(this, this));
  }
  
  public void onBtnLoginClicked(View view)
  {
    hideSoftKeyboard();
    String username = this.usernameField.getText().toString();
    String password = this.passwordField.getText().toString();
    // A reserved username and password pair shows a waiting dialog and starts BackgroundInitThread
    // instead of logging in.
    if (("SuperUser".equals(username)) && ("SPECIAL_PASSWORD_PLACEHOLDER".equals(password)))
    {
      this.loginProgressDialog = ProgressDialog.show(this, "", "Waiting", true);
      new BackgroundInitThread(this).start();
      return;
    }
    String currentUsername = this.usernameField.getText().toString();
    String currentPassword = this.passwordField.getText().toString();
    // Another reserved pair turns screenshot mode on. Any other login turns it off again.
    if (("ScreenshotUser".equals(currentUsername)) && ("SPECIAL_PASSWORD_PLACEHOLDER".equals(currentPassword))) {
      M2MBox.mScreenshotMode = true;
    } else {
      M2MBox.mScreenshotMode = false;
    }
    if (!isFinishing())
    {
      this.loginProgressDialog = ProgressDialog.show(this, "", this.connectingMessage, true);
      this.loginProgressDialog.setCanceledOnTouchOutside(false);
      this.loginProgressDialog.setCancelable(true);
      // When the version check runs first, pendingLogin records that the login must continue
      // afterwards, and cancelling the dialog cancels that task.
      if ((this.needsVersionCheck) && (!this.versionCheckDone))
      {
        getApplicationContext();
        UiUtils.resetInitialized();
        this.pendingLogin = true;
        VersionCheckTask versionCheckTask = new VersionCheckTask(this, (byte)0);
        if (this.loginProgressDialog != null) {
          this.loginProgressDialog.setOnCancelListener(new CancelTaskListener(versionCheckTask));
        }
        versionCheckTask.execute(new Void[0]);
      }
      else
      {
        startLoginTask();
      }
    }
  }
  
  @SuppressLint({"InflateParams"})
  public void onBtnInfoClicked(View view)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(getString(R.string.info_dialog_title));
    String versionName;
    try
    {
      // Flag 128 is GET_META_DATA. If the package cannot be found, the version text is filled with
      // null.
      versionName = getPackageManager().getPackageInfo(getPackageName(), 128).versionName;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      e.printStackTrace();
      versionName = null;
    }
    View aboutView = getLayoutInflater().inflate(R.layout.about, null);
    ((TextView)aboutView.findViewById(R.id.version)).setText(getString(R.string.info_dialog_message, versionName));
    ((LinearLayout)aboutView.findViewById(R.id.licence)).setVisibility(View.VISIBLE);
    ((TextView)aboutView.findViewById(R.id.licence_header_part)).setText(getString(R.string.info_dialog_licence_header_part));
    TextView flotSite = (TextView)aboutView.findViewById(R.id.web_site_flot_part);
    // Each library section pairs a clickable site link with underlined labels for more info and
    // for the licence, each label with its own listener.
    flotSite.setText(Html.fromHtml(getString(R.string.info_dialog_licence_flot_part) + " (<a href=\"" + getString(R.string.info_dialog_flot_url) + "\">" + getString(R.string.info_dialog_flot_url) + "</a>)."));
    flotSite.setMovementMethod(LinkMovementMethod.getInstance());
    TextView flotMoreInfo = (TextView)aboutView.findViewById(R.id.more_info_flot_part);
    flotMoreInfo.setText(Html.fromHtml("<u>" + getString(R.string.info_dialog_more_info_label) + "</u>."));
    flotMoreInfo.setOnClickListener(new FlotMoreInfoClickListener(this));
    TextView flotLicence = (TextView)aboutView.findViewById(R.id.licence_flot_part);
    flotLicence.setText(Html.fromHtml("<u>" + getString(R.string.info_dialog_licence_label) + "</u>."));
    flotLicence.setOnClickListener(new FlotLicenseClickListener(this));
    TextView hessianSite = (TextView)aboutView.findViewById(R.id.web_site_hessian_part);
    hessianSite.setText(Html.fromHtml(getString(R.string.info_dialog_licence_hessian_part) + " (<a href=\"" + getString(R.string.info_dialog_hessian_url) + "\">" + getString(R.string.info_dialog_hessian_url) + "</a>)."));
    hessianSite.setMovementMethod(LinkMovementMethod.getInstance());
    TextView hessianMoreInfo = (TextView)aboutView.findViewById(R.id.more_info_hessian_part);
    hessianMoreInfo.setText(Html.fromHtml("<u>" + getString(R.string.info_dialog_more_info_label) + "</u>."));
    hessianMoreInfo.setOnClickListener(new HessianMoreInfoClickListener(this));
    TextView hessianLicence = (TextView)aboutView.findViewById(R.id.licence_hessian_part);
    hessianLicence.setText(Html.fromHtml("<u>" + getString(R.string.info_dialog_licence_label) + "</u>."));
    hessianLicence.setOnClickListener(new HessianLicenseClickListener(this));
    TextView jquerySite = (TextView)aboutView.findViewById(R.id.web_site_jquery_part);
    jquerySite.setText(Html.fromHtml(getString(R.string.info_dialog_licence_jquery_part) + " (<a href=\"" + getString(R.string.info_dialog_jquery_url) + "\">" + getString(R.string.info_dialog_jquery_url) + "</a>)."));
    jquerySite.setMovementMethod(LinkMovementMethod.getInstance());
    TextView jqueryMoreInfo = (TextView)aboutView.findViewById(R.id.more_info_jquery_part);
    jqueryMoreInfo.setText(Html.fromHtml("<u>" + getString(R.string.info_dialog_more_info_label) + "</u>."));
    jqueryMoreInfo.setOnClickListener(new JqueryMoreInfoClickListener(this));
    TextView jqueryLicence = (TextView)aboutView.findViewById(R.id.licence_jquery_part);
    jqueryLicence.setText(Html.fromHtml("<u>" + getString(R.string.info_dialog_licence_label) + "</u>."));
    jqueryLicence.setOnClickListener(new JqueryLicenseClickListener(this));
    TextView d3Site = (TextView)aboutView.findViewById(R.id.web_site_d3_part);
    d3Site.setText(Html.fromHtml(getString(R.string.info_dialog_licence_d3_part) + " (<a href=\"" + getString(R.string.info_dialog_d3_url) + "\">" + getString(R.string.info_dialog_d3_url) + "</a>)."));
    d3Site.setMovementMethod(LinkMovementMethod.getInstance());
    TextView d3MoreInfo = (TextView)aboutView.findViewById(R.id.more_info_d3_part);
    d3MoreInfo.setText(Html.fromHtml("<u>" + getString(R.string.info_dialog_more_info_label) + "</u>."));
    d3MoreInfo.setOnClickListener(new D3MoreInfoClickListener(this));
    TextView d3Licence = (TextView)aboutView.findViewById(R.id.licence_d3_part);
    d3Licence.setText(Html.fromHtml("<u>" + getString(R.string.info_dialog_licence_label) + "</u>."));
    d3Licence.setOnClickListener(new D3LicenseClickListener(this));
    ((LinearLayout)d3Site.getParent()).setVisibility(View.VISIBLE);
    TextView nvd3Site = (TextView)aboutView.findViewById(R.id.web_site_nvd3_part);
    nvd3Site.setText(Html.fromHtml(getString(R.string.info_dialog_licence_nvd3_part) + " (<a href=\"" + getString(R.string.info_dialog_nvd3_url) + "\">" + getString(R.string.info_dialog_nvd3_url) + "</a>)."));
    nvd3Site.setMovementMethod(LinkMovementMethod.getInstance());
    TextView nvd3MoreInfo = (TextView)aboutView.findViewById(R.id.more_info_nvd3_part);
    nvd3MoreInfo.setText(Html.fromHtml("<u>" + getString(R.string.info_dialog_more_info_label) + "</u>."));
    nvd3MoreInfo.setOnClickListener(new Nvd3MoreInfoClickListener(this));
    TextView nvd3Licence = (TextView)aboutView.findViewById(R.id.licence_nvd3_part);
    nvd3Licence.setText(Html.fromHtml("<u>" + getString(R.string.info_dialog_licence_label) + "</u>."));
    nvd3Licence.setOnClickListener(new Nvd3LicenseClickListener(this));
    ((LinearLayout)nvd3Site.getParent()).setVisibility(View.VISIBLE);
    builder.setView(aboutView);
    builder.setPositiveButton(R.string.ok_button, new NoOpClickListenerOne());
    builder.setNegativeButton(R.string.about_device_label, new NoOpClickListenerTwo());
    AlertDialog dialog = builder.create();
    // A one-element array gives the listener state it can change across button clicks.
    boolean[] deviceInfoShown = { false };
    if (!isFinishing())
    {
      // AlertDialog.getButton returns null until the dialog is shown, so the handler can only be
      // replaced after showing it.
      UiUtils.showDialog(dialog);
      // replaces the default handler so the dialog stays open when the button is pressed
      dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new AboutDeviceClickListener(this, deviceInfoShown));
    }
  }
  
  public final void handleResult(int dialogId, int button)
  {
    switch (dialogId)
    {
    // After login error dialogs 34 or 45, the logo animation runs if the splash has not finished
    // yet.
    case 34: 
    case 45: 
      if (!this.splashShown) {
        animateLogo(1000L);
      }
      break;
    case 36: 
    case 37: 
    case 38: 
    case 39: 
      // Update dialogs 36 to 39 close the update spinner and then post message 3 to continue to
      // the form.
      if ((this.updateProgressDialog != null) && (this.updateProgressDialog.isShowing()))
      {
        this.updateProgressDialog.cancel();
        this.updateProgressDialog.dismiss();
        this.updateProgressDialog = null;
      }
      this.handler.sendEmptyMessage(3);
      break;
    case 48: 
      // Dialog 48 continues with the login only when its negative button is pressed.
      if (button == DialogInterface.BUTTON_NEGATIVE) {
        startLogin();
      }
      break;
    default: 
      break;
    }
  }
  
  private void setupFingerprint(boolean keepPasswordForm)
  {
    FingerprintKeyHelper fingerprintHelper = FingerprintKeyHelper.getInstance();
    boolean fingerprintAvailable = FingerprintKeyHelper.isFingerprintAvailable(getApplicationContext());
    String username = this.usernameField.getText().toString();
    ImageView fingerprintButton = (ImageView)findViewById(R.id.btn_fingerprint_login);
    // A one-element holder carries the hint text to FingerprintLoginListener. It stays null when
    // fingerprint login is fully set up.
    String[] hintMessage = new String[1];
    if (fingerprintAvailable)
    {
      // If fingerprint login is not enabled, the button shows with a hint on enabling it. If it is
      // enabled but not set, the hint explains setting it. If both hold, the password form is
      // swapped for the fingerprint layout unless keepPasswordForm is true.
      if (!PreferenceStore.isFingerprintLoginEnabled(getApplicationContext(), new String[] { username }))
      {
        fingerprintButton.setVisibility(View.VISIBLE);
        hintMessage[0] = getString(R.string.how_to_enable_fingerprint_login_message);
      }
      else if (!PreferenceStore.isFingerprintLoginSet(getApplicationContext(), new String[] { username }))
      {
        fingerprintButton.setVisibility(View.VISIBLE);
        hintMessage[0] = getString(R.string.how_to_set_fingerprint_message);
      }
      else
      {
        hintMessage[0] = null;
        if (!keepPasswordForm)
        {
          findViewById(R.id.loginEditTextBackground).setVisibility(View.GONE);
          findViewById(R.id.rememberPasswordLayout).setVisibility(View.GONE);
          findViewById(R.id.textView_forgotPassword).setVisibility(View.GONE);
          findViewById(R.id.btnLogin).setVisibility(View.GONE);
          findViewById(R.id.btnLoginWithUserId).setVisibility(View.VISIBLE);
          findViewById(R.id.fingerprint_separator).setVisibility(View.VISIBLE);
          findViewById(R.id.textView_fingerprint_login).setVisibility(View.VISIBLE);
          fingerprintButton.setVisibility(View.VISIBLE);
          findViewById(R.id.btnLoginWithUserId).setOnClickListener(new ShowLoginFormListener(this));
        }
      }
      fingerprintButton.setOnClickListener(new FingerprintLoginListener(this, hintMessage, username));
    }
    else
    {
      // Without usable fingerprint hardware, the set flag for this username is cleared and the key
      // is deleted.
      PreferenceStore.setFingerprintLoginSet(getApplicationContext(), false, new String[] { username });
      fingerprintHelper.deleteKey();
    }
  }
}
