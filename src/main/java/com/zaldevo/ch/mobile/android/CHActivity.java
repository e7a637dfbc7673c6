/*
 * Hosts the main screen: it turns the signed-in user's permissions into a bit mask of screens,
 * builds the menu from that mask, and swaps the matching content fragment into R.id.screen. Each
 * screen id is one bit (0x01 to 0x100), and showFragment maps each id to a fragment type. The
 * chosen id is kept in PreferenceStore as the menu item type, which is read back by back handling,
 * refresh, menu collapsing and options-menu setup. The first content fragment is placed by
 * restoreFragment only after both onResume and setupLayout have run. The static menuNavigation
 * flag links the logout menu item to onRefresh, and home, back and refresh all fall back to the
 * highest enabled screen.
 */
package com.zaldevo.ch.mobile.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.MenuGridAdapter;
import com.zaldevo.ch.mobile.android.adapter.PagedMenuGridAdapter;
import com.zaldevo.ch.mobile.android.consent.RecordingDownloadManager;
import com.zaldevo.ch.mobile.android.consent.SiteHolder;
import com.zaldevo.ch.mobile.android.fragment.BaseFragment;
import com.zaldevo.ch.mobile.android.fragment.BaseSettingsFragment;
import com.zaldevo.ch.mobile.android.fragment.BottomMenuFragment;
import com.zaldevo.ch.mobile.android.fragment.CameraMosaicFragment;
import com.zaldevo.ch.mobile.android.fragment.DestinationAlertsFragment;
import com.zaldevo.ch.mobile.android.fragment.DeviceEditFragment;
import com.zaldevo.ch.mobile.android.fragment.DeviceListFragment;
import com.zaldevo.ch.mobile.android.fragment.DevicePairingPickerFragment;
import com.zaldevo.ch.mobile.android.fragment.DevicePairingFragment;
import com.zaldevo.ch.mobile.android.fragment.DevicePairingResultFragment;
import com.zaldevo.ch.mobile.android.fragment.DevicePreparationFragment;
import com.zaldevo.ch.mobile.android.fragment.DeviceResettingFragment;
import com.zaldevo.ch.mobile.android.fragment.EnergyFragment;
import com.zaldevo.ch.mobile.android.fragment.FoldMode;
import com.zaldevo.ch.mobile.android.fragment.HistoryFragment;
import com.zaldevo.ch.mobile.android.fragment.ImageDisplayFragment;
import com.zaldevo.ch.mobile.android.fragment.PartitionsFragment;
import com.zaldevo.ch.mobile.android.fragment.ScenarioDetailFragment;
import com.zaldevo.ch.mobile.android.fragment.ScenarioEditFragment;
import com.zaldevo.ch.mobile.android.fragment.ScenarioListFragment;
import com.zaldevo.ch.mobile.android.fragment.ScenarioNameFragment;
import com.zaldevo.ch.mobile.android.fragment.SensorDetailsFragment;
import com.zaldevo.ch.mobile.android.fragment.SideMenuFragment;
import com.zaldevo.ch.mobile.android.fragment.ThermostatFragment;
import com.zaldevo.ch.mobile.android.fragment.VideoFragment;
import com.zaldevo.ch.mobile.android.fragment.VideoRecordDetailsFragment;
import com.zaldevo.ch.mobile.android.fragment.VideoRecordingListFragment;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.AboutInfoHelper;
import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.ProductGroup;

public class CHActivity extends CHBaseActivity
{
  /**
   * Set to true by the logout options item and cleared by back and home. While true, onRefresh
   * logs out instead of reloading the default screen.
   */
  static boolean menuNavigation = false;

  /**
   * Holds -1 until onCreate picks the layout that setupLayout inflates.
   */
  private int layoutResId = -1;
  /**
   * Set when home is pressed while the current fragment can still navigate back. The next
   * onRefresh passes it to getDefaultMenuId and then clears it.
   */
  private boolean homePending = false;
  /**
   * Together with layoutReady, this makes sure restoreFragment runs only once both onResume and
   * setupLayout have happened, in either order.
   */
  private boolean resumed = false;
  private boolean layoutReady = false;
  boolean keyboardVisible = false;
  /**
   * Both listeners are kept so that removeLayoutListeners can detach them from the old view tree
   * before the layout is rebuilt or the activity is destroyed.
   */
  private ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;
  private ViewTreeObserver.OnGlobalLayoutListener footerLayoutListener = null;

  /**
   * Stays null until setupLayout has run, and setMenuEnabled does nothing while it is null.
   */
  private View bottomMenuView;

  static
  {
    CHActivity.class.getSimpleName();
  }
  
  /** Called when the activity is first created. */
  @SuppressLint("InlinedApi")
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Both flags are reset so that a recreated activity waits again for its own onResume and
    // setupLayout before it restores a fragment.
    this.resumed = false;
    this.layoutReady = false;

    this.layoutResId = R.layout.menu_fragment_layout_v3;

    if (!gatewaySnapshot.isRelevant()) {
      this.handler.sendEmptyMessage(200);
    }

    /*
     * display menu icons, one bit per menu screen (0x01 .. 0x100)
     */
    gatewaySnapshot = GatewaySnapshot.getInstance(getApplicationContext());
    if (gatewaySnapshot.getUserPermissions() != null) {

      // The permission branch starts with only 0x08 set, so the 0x08 screen (HistoryFragment in
      // showFragment) is enabled for every permission set. Each permission then ORs in the bits of
      // the screens it unlocks.
      permissionFlags = 0x08;
      for (CustomerPermissions cp: gatewaySnapshot.getUserPermissions()) {
        switch (cp) {
        case VIDEO:
          permissionFlags = permissionFlags | 0x10;
          // The 0x80 screen (CameraMosaicFragment) is added only when the user also has the Video
          // product group. A plain VIDEO permission gives just the 0x10 recording list.
          if (gatewaySnapshot.isUserVerticalsContains(ProductGroup.Video.name()))
            permissionFlags = permissionFlags | 0x80;
          break;
        case ENERGY:
          permissionFlags = permissionFlags | 0x04;
          break;
        case PROTECTION:
        case SECURITY:
          permissionFlags = permissionFlags | 0x100;
          break;
        case AUTOMATION:
          permissionFlags = permissionFlags | 0x40;
          break;
        case DEVICE_OPERATE:
          permissionFlags = permissionFlags | 0x40;
          // The 0x20 thermostat screen needs both DEVICE_OPERATE and AUTOMATION. Either permission
          // on its own adds only the 0x40 device list.
          if (gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.AUTOMATION))
            permissionFlags = permissionFlags | 0x20;
          break;
        case SCENARIO_OPERATE:
          permissionFlags = permissionFlags | 0x02;
          break;
        case NOTIFICATION:
          permissionFlags = permissionFlags | 0x01;
          break;
        }
      }
    } else {
      // With no permission list, the mask starts from a fixed set of screen bits. Thermostat
      // (0x20) and energy (0x04) are then added only for the matching product groups.
      permissionFlags = 475;
      for (String ps: gatewaySnapshot.getUserVerticals()) {
        if (ProductGroup.Thermostats.name().equals(ps))
          permissionFlags = permissionFlags | 0x20;
        else if (ProductGroup.Energy.name().equals(ps))
          permissionFlags = permissionFlags | 0x04;
      }
    }

    // ANDing with 0x3fe clears only the 0x01 bit, which removes the DestinationAlertsFragment
    // screen when the snapshot has no notification categories and target types.
    if (!gatewaySnapshot.isNotificationCategoriesAndTargetTypesExist())
      permissionFlags = permissionFlags & 0x3fe;

    // The build's resource masks can force screens on and off. The subtraction mask is applied
    // last, so it wins over both the add mask and the permissions.
    permissionFlags = (permissionFlags | getResources().getInteger(R.integer.screen_mask_add)) & getResources().getInteger(R.integer.screen_mask_sub);

    // menuItems is rebuilt from nothing so that a recreated activity does not add its entries
    // twice.
    menuItems.clear();

    if (!isTablet) {
      // On phones the paged menu uses the device's maximum icon count as its page threshold, and
      // each page holds one icon fewer than that.
      PagedMenuGridAdapter.pageThreshold = UiUtils.getMaxMenuIcons(getApplicationContext());
      PagedMenuGridAdapter.itemsPerPage = PagedMenuGridAdapter.pageThreshold - 1;
    }

    // Walks the mask from the highest bit down by halving, which checks 0x100, 0x80, and so on to
    // 0x01. Menu order therefore goes from the highest screen bit to the lowest. For example, a
    // mask of 0x10C yields entries for 0x100, 0x08 and 0x04.
    int flag = 0x100;

    // the 0x01 screen gets no menu entry
    while (flag > 0) {
      if ((permissionFlags & flag) != 0 && (flag & 0x01) == 0) {
        menuItems.add(new AboutInfoHelper(flag, gatewaySnapshot));
      }
      flag = flag / 2;
    }

    // Leaving full screen resets dataLoaded, so onConfigurationChanged rebuilds the layout on the
    // next configuration change.
    if (fullScreen) {
      dataLoaded = false;
      fullScreen = false;
    }

    supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

    int screenOrientation = getResources().getConfiguration().orientation;

    // While the device is not yet in the requested orientation, onCreate returns before
    // setupLayout. This avoids inflating a layout for the wrong orientation, and
    // onConfigurationChanged builds it later because dataLoaded is false.
    if (isTablet) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
      if (screenOrientation != Configuration.ORIENTATION_LANDSCAPE)
        return;
    }
    else {
      // A non-zero orientation preference locks phones to portrait. With a zero preference, phones
      // follow the device orientation and set up the layout immediately.
      int screenOrientationPreference = UiUtils.getScreenOrientation(this);
      if (screenOrientationPreference != 0) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (screenOrientation != Configuration.ORIENTATION_PORTRAIT)
          return;
      }
    }
    
    setupLayout();
  }
  
  @Override
  protected void onStart()
  {
    // The static notification setting is refreshed before super.onStart so that code running
    // during start already sees the stored value.
    SettingsActivity.notificationEnabled = PreferenceStore.isNotificationEnabled(CHActivity.this);
    super.onStart();
  }

  @Override
  protected void onRestart()
  {
    super.onRestart();
    Intent intent = getIntent();
    // An intent carrying logoutRequested sends the user to the login activity without the splash
    // animation or a transition. CLEAR_TOP removes activities above it, and finish closes this
    // screen.
    if (intent.hasExtra("logoutRequested")) {
      Intent act = new Intent(getApplicationContext(), Login.getLoginClass(getApplicationContext()));
      act.putExtra("needSplashAnimation", false);
      act.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(act);
      overridePendingTransition(0, 0);
      finish();
    }
  }

  @Override
  protected void onResume()
  {
    this.resumed = true;
    // Restores the fragment only when setupLayout has already run. Otherwise setupLayout restores
    // it once it finishes.
    if (this.layoutReady)
      restoreFragment();

    updateSiteLabel();

    super.onResume();
  }

  @Override
  protected void onPause()
  {
    super.onPause();
  }

  @SuppressLint("NewApi")
  @Override
  protected void onDestroy()
  {
    removeLayoutListeners();

    // Pending recording downloads are cancelled and temporary files deleted before the activity
    // goes away.
    RecordingDownloadManager.getInstance().cancelAll();
    EncryptedFileStore.deleteTempFiles(getApplicationContext());

    super.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    try {
      super.onNewIntent(intent);
      // The new intent replaces the old one so that onRestart and restoreFragment read its extras
      // through getIntent.
      setIntent(intent);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);

    // Rebuilds the layout only while data is not yet loaded, which covers the case where onCreate
    // returned early because of the wrong orientation.
    if(!dataLoaded) {
      setupLayout();
    }

    int newOrientation = newConfig.orientation;
    // Returning to portrait drops any full-screen window flag.
    if (newOrientation == Configuration.ORIENTATION_PORTRAIT)
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  @Override
  public void onBackPressed()
  {
    // Back resets both navigation flags, so a following onRefresh reloads the default screen
    // instead of logging out.
    backPressedFlag = false;
    menuNavigation = false;

    BaseSettingsFragment bsf = (BaseSettingsFragment) fragmentManager.findFragmentById(R.id.screen);

    // Nothing more happens when there is no current fragment, or when the fragment consumes back
    // by closing an open panel or by saving.
    if (bsf == null || bsf.closePanel(true) || bsf.canSave())
      return;

    // The side menu adapter is reset before the screen changes or logout happens.
    SideMenuFragment.resetAdapter();

    // Back first returns to the top enabled screen. Only from that screen does it log out and
    // remove the plain copies made for sharing.
    if (!isMenuEnabled(PreferenceStore.getMenuItemType(getApplicationContext()))) {
      // For example, with a mask of 0x4C and the stored screen 0x08, back switches to 0x40. A
      // second back on 0x40 logs out.
      onSiteChanged(getDefaultMenuId(false));
    }
    else {
      logout(false);
      EncryptedFileStore.clearExternalStorage(getApplicationContext());
    }
  }

  @Override
  public final void onRefresh()
  {
    // menuNavigation is true only after the logout options item was chosen and not cleared since,
    // so a refresh then completes the logout.
    if (menuNavigation) {
      logout(true);
      EncryptedFileStore.clearExternalStorage(getApplicationContext());
    }
    else {
      // A pending home press lets getDefaultMenuId choose the 0x08 screen when a badge is visible.
      // Otherwise it picks the highest enabled screen.
      onSiteChanged(getDefaultMenuId(this.homePending));
      this.homePending = false;
    }
  }

  @Override
  public final void onSiteChanged(int curSiteId)
  {
    Fragment currentFragment = fragmentManager.findFragmentById(R.id.screen);
    // Ids the menu does not contain fall back to the highest enabled screen.
    if (!containsSite(curSiteId))
      curSiteId = getDefaultMenuId(false);

    // Choosing the screen that is already stored does nothing, so the current fragment is not
    // replaced or notified.
    if (curSiteId != PreferenceStore.getMenuItemType(getApplicationContext())) {
      // Hiding the keyboard is best effort, and any failure (for example, no current fragment) is
      // ignored so the switch still happens.
      if (inputMethodManager != null) {
        try {
          if (currentFragment.getActivity().getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(currentFragment.getActivity().getCurrentFocus().getWindowToken(), 0);
        }
        catch (Exception e) {
        }
      }

      // The new id is saved before showFragment, so code reading the stored menu type during the
      // switch already sees the new screen.
      PreferenceStore.saveMenuItemType(getApplicationContext(), curSiteId);

      if (currentFragment instanceof BaseFragment) {
        BaseFragment baseFragment = (BaseFragment) currentFragment;

        baseFragment.onSecurityPanelChanged();
      }

      showFragment(curSiteId, new Bundle());
    }
  }

  /**
   * Opens the screen of a menu cell and marks that cell in the menu.
   */
  public final void openMenuItem(int menuItemType)
  {
    // The screen switch runs first because collapseBottomMenu reads the stored menu type to select
    // the matching cell.
    onSiteChanged(menuItemType);
    collapseBottomMenu();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
  {
    Fragment currentFragment = fragmentManager.findFragmentById(R.id.screen);

    // Permission results are forwarded only to BaseFragment screens. Other fragments do not
    // receive them.
    if (currentFragment != null && currentFragment instanceof BaseFragment) {
      currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  public void onBtnHomeClicked(final View reloadData)
  {
    menuNavigation = false;
    try {
      hideSoftKeyboard();

      Fragment currentFragment = fragmentManager.findFragmentById(R.id.screen);
      boolean canPop = false;

      if (currentFragment != null && currentFragment instanceof BaseFragment) {
        BaseFragment currentBaseFragment = (BaseFragment) currentFragment;

        // The current screen is told that its filter changed before home decides where to go.
        currentBaseFragment.onFilterChanged(true, true);
        canPop = currentBaseFragment.canNavigateBack();
      }
      // When the fragment can navigate back itself, home only sets homePending, and the screen
      // switch waits for onRefresh.
      if (!canPop) {
        SideMenuFragment.resetAdapter();

        // A non-null view counts as a refresh, which lets getDefaultMenuId pick the 0x08 screen
        // when a badge is visible.
        int menuItemType = getDefaultMenuId(reloadData != null);

        if (menuItemType != -1)
          PreferenceStore.saveMenuItemType(getApplicationContext(), menuItemType);

        // The last partition id is cleared so that the home screen opens without a remembered
        // partition.
        PreferenceStore.savePartitionLastId(getApplicationContext(), null);
        showFragment(menuItemType, new Bundle());
      }
      else
        this.homePending = true;
    }
    catch (Exception e) {
    }
  }

  /**
   * Tapping the shadow mask resets the current screen, which is expected to be a BaseFragment.
   */
  public void onBtnShadowMaskClicked(View view)
  {
    BaseFragment currentFragment = (BaseFragment) fragmentManager.findFragmentById(R.id.screen);

    currentFragment.onReset();
  }

  public void onBtnMoreLessBottomMenuClicked(View view)
  {
    try {
      BottomMenuFragment bottomMenuFragment = (BottomMenuFragment) fragmentManager.findFragmentById(R.id.bottom_menu_fragment);
      boolean showMoreLessMenus;

      // The button reacts only while the bottom menu passes touches, which setMenuEnabled
      // controls.
      if (bottomMenuFragment.isPassTouches()) {
        if (bottomMenuFragment.getFoldState() == FoldMode.UNFOLD) {
          // In unfold mode, lastPosition 0 means collapsed and 1 means expanded. On phones,
          // expanding doubles the menu height; for example, a menuHeight of 120 becomes 240.
          // Tapping while expanded collapses the menu again.
          if (bottomMenuFragment.lastPosition == 0) {
            try {
              if (!isTablet) {
                BottomMenuFragment bmf = (BottomMenuFragment) fragmentManager.findFragmentById(R.id.bottom_menu_fragment);
                RelativeLayout bottomMenuRlv = (RelativeLayout) findViewById(R.id.bottom_menu);
                View separator = findViewById(R.id.separator2);
                int defaultHeight = BottomMenuFragment.menuHeight;
                float spacer = getResources().getDimension(R.dimen.separator_height);
                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) bottomMenuRlv.getLayoutParams();

                // BottomMenuFragment.menuHeight is -1 until it is known, and in that case the menu
                // keeps its size.
                if (defaultHeight != -1) {
                  bmf.lastPosition = 1;

                  layout.height = (defaultHeight*2);
                  bottomMenuRlv.setLayoutParams(layout);
                  bmf.updateLabels(true);
                }
                if (bmf.adapter != null) {
                  bmf.adapter.notifyDataSetChanged();
                }
              }
            }
            catch (Exception e) {
            }
          }
          else if (bottomMenuFragment.lastPosition == 1)
            collapseBottomMenu();
        }
        else if ((bottomMenuFragment.getFoldState() == FoldMode.SIDE)) {
          RelativeLayout bottomMenuRlv = (RelativeLayout) findViewById(R.id.bottom_menu);
          GridView gridView = (GridView) bottomMenuRlv.findViewById(R.id.menu_grid);
          ListView listView = (ListView) findViewById(R.id.vertical_menu);
          // The tap shows the list when it is hidden and hides it when it is visible.
          showMoreLessMenus = (listView.getVisibility() != View.VISIBLE);

          // In side mode the vertical list is filled lazily, on first use, with the menu entries
          // that do not fit in the grid row. For example, with 5 columns and 8 entries the list
          // shows entries 5 to 7. Its width and bottom margin match the more/less button area.
          if (listView.getAdapter() == null) {
            int gridColumns = gridView.getNumColumns();
            listView.setAdapter(new MenuGridAdapter(this, getMenuItems().subList(gridColumns, getMenuItems().size())));
            listView.setOnItemClickListener(new FragmentItemClickListener(bottomMenuFragment, gridColumns));
            View moreLessMenuLayout = findViewById(R.id.more_less_layout);
            listView.getLayoutParams().width = moreLessMenuLayout.getWidth();
            ((ViewGroup.MarginLayoutParams) listView.getLayoutParams()).bottomMargin = moreLessMenuLayout.getHeight();
          }

          bottomMenuFragment.updateLabels(showMoreLessMenus);

          Animation hideShowAnimation = AnimationUtils.loadAnimation(this, showMoreLessMenus ? R.anim.slide_in_right : R.anim.slide_out_right);
          hideShowAnimation.setDuration((long) getResources().getInteger(android.R.integer.config_shortAnimTime));

          // The list becomes visible before the slide-in starts so that the animation can be seen.
          // For hiding, the change of visibility is left to HideListViewAnimationListener.
          if (showMoreLessMenus) {
            listView.setVisibility(View.VISIBLE);
          }
          else {
            hideShowAnimation.setAnimationListener(new HideListViewAnimationListener(listView));
          }
          listView.startAnimation(hideShowAnimation);
        }
        // The grid adapter is refreshed so that its cells redraw for the new fold state.
        if (bottomMenuFragment.adapter != null) {
          bottomMenuFragment.adapter.notifyDataSetChanged();
        }
      }
    }
    catch (Exception e) {
    }
  }

  @SuppressLint("NewApi")
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.main_menu, menu);
    Fragment currentFragment = fragmentManager.findFragmentById(R.id.screen);
    // While a video is shown, the inflated menu is cleared so that the action bar shows no items.
    if ((currentFragment != null) && ((currentFragment instanceof VideoFragment))) {
      menu.clear();
    }
    else {
      try {
        MenuItem settingsMenuItem = menu.findItem(R.id.menu_item_settings);
        if (settingsMenuItem != null) {
          settingsMenuItem.setEnabled(true);
          settingsMenuItem.setVisible(true);

          // With accessibility touch enabled, the settings item gets a spoken "go to" style title
          // built from the settings label.
          if (UiUtils.isAccessibilityTouchEnabled(getApplicationContext()))
            settingsMenuItem.setTitle(getString(R.string.accessibility_go_to, getString(R.string.itemmenu_settings)));
        }
        MenuItem logoutMenuItem = menu.findItem(R.id.menu_item_logout);
        if (logoutMenuItem != null) {
          // Logout is shown only on the highest enabled screen, which is the same screen where
          // back logs out.
          int menuType = PreferenceStore.getMenuItemType(getApplicationContext());
          logoutMenuItem.setEnabled(isMenuEnabled(menuType));
          logoutMenuItem.setVisible(isMenuEnabled(menuType));
        }
      }
      catch (Exception e) {
      }
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId()) {
    case R.id.menu_item_settings:
      // Phones are locked to portrait before settings opens.
      if (!isTablet)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      Intent settingsIntent = new Intent(getApplicationContext(), SettingsActivity.getActivityClass());
      settingsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(settingsIntent);
      overridePendingTransition(0, 0);
      break;
    case R.id.menu_item_logout:

      // menuNavigation is set first so that, if the fragment's dialog handling leads to onRefresh,
      // the refresh logs out.
      CHActivity.menuNavigation = true;
      Fragment currentFragment = fragmentManager.findFragmentById(R.id.screen);
      if (currentFragment != null && currentFragment instanceof BaseSettingsFragment) {
        BaseSettingsFragment bsf = (BaseSettingsFragment) currentFragment;
        // When the settings fragment handles the negative option itself (returns true), no logout
        // happens here.
        if (!bsf.onOptionSelected(Dialog.BUTTON_NEGATIVE))
          logout(true);
      }
      break;
    }

    return super.onOptionsItemSelected(item);
  }

  public final void updateSiteLabel()
  {
    // Tablet layouts use the label in the content view, others the label in the action bar's
    // custom view. An empty or null site leaves the label untouched.
    TextView siteLabel = (TextView) findViewById(R.id.site_label);
    if (!isTablet) {
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
        View actionBarCustomView = actionBar.getCustomView();
        if (actionBarCustomView != null) {
          siteLabel = (TextView) actionBarCustomView.findViewById(R.id.site_label);
        }
      }
    }

    if (siteLabel != null) {
      String formattedSite = SiteHolder.getInstance().getFormattedSite();
      if (formattedSite != null && formattedSite.length() > 0) {
        siteLabel.setText(formattedSite);
        siteLabel.setVisibility(View.VISIBLE);
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  private void setupLayout()
  {
    // Old listeners must be removed before setContentView, because removeLayoutListeners looks up
    // R.id.main_root in the view tree that is still current.
    removeLayoutListeners();
    setContentView(this.layoutResId);

    TextView titleText = (TextView) findViewById(R.id.title);

    // Tablets use a logout button in the content and a plain action bar. Phones replace the action
    // bar with a custom view that has its own title and home button.
    if (isTablet) {
      Button logoutButton = (Button) findViewById(R.id.logout_button);
      UiUtils.disableAllCaps(logoutButton);

      if (logoutButton != null) {
        logoutButton.setOnClickListener(new LogoutButtonClickListener(this));
        logoutButton.setOnTouchListener(new DrawableTintTouchListener(logoutButton));
      }

      try {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
          ab.setBackgroundDrawable(null);
          ab.setDisplayShowHomeEnabled(false);
          ab.setDisplayShowTitleEnabled(false);
        }
      }
      catch (Exception ex) {
      }
    }
    else {
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.action_bar_layout);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        // Zero elevation removes the action bar shadow above the custom view.
        actionBar.setElevation(0);

        View actionBarCustomView = actionBar.getCustomView();
        if (actionBarCustomView != null) {
          titleText = (TextView) actionBarCustomView.findViewById(R.id.title);
          View xbutton = actionBarCustomView.findViewById(R.id.home_btn);
          if (xbutton != null)
            xbutton.setOnClickListener(new CHActivityHomeButtonClickListener(this));
          actionBarCustomView.findViewById(R.id.home_btn_layout).setVisibility(View.VISIBLE);
        }
      }
    }

    // The title found last wins: on phones the action bar's title replaces the content title.
    if (titleText != null)
      UiUtils.applyFontRecursive(getApplicationContext(), titleText, 0, "sans-serif");

    this.bottomMenuView = findViewById(R.id.bottom_menu);

    View mainRoot = findViewById(R.id.main_root);
    FrameLayout contentFrameLayout = (FrameLayout) findViewById(R.id.screen);

    if (mainRoot != null && contentFrameLayout != null) {
      final View bottomMenuRlv = findViewById(R.id.bottom_menu);
      final View separator2 = findViewById(R.id.separator2);
      final View mainScreenMask = mainRoot.findViewById(R.id.main_screen_mask);
      // Converts the display density to dots per inch, for example 2.0 times 160 gives 320, for
      // the layout listeners.
      final int densityDpi = (int) (getApplicationContext().getResources().getDisplayMetrics().density * 160.f);

      // The bottom menu listener is added only when the layout has a bottom menu. The keyboard
      // listener needs a footer, and the pre-draw listener needs both a header and a footer.
      if (bottomMenuRlv != null) {

        this.layoutListener =
          new BottomMenuLayoutListener(this, mainRoot, contentFrameLayout, bottomMenuRlv, separator2, mainScreenMask, densityDpi);

        mainRoot.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
      }

      View footerLayout = mainRoot.findViewById(R.id.footer_layout);
      if (footerLayout != null) {
        this.footerLayoutListener = new SoftKeyboardLayoutListener(this, mainRoot, footerLayout, mainScreenMask, densityDpi);
        mainRoot.getViewTreeObserver().addOnGlobalLayoutListener(this.footerLayoutListener);
      }
      
      final View headerLayout = mainRoot.findViewById(R.id.header_layout);
      if(headerLayout != null && footerLayout != null){
        headerLayout.getViewTreeObserver().addOnPreDrawListener(new PreDrawLayoutListener(this, mainRoot, footerLayout, headerLayout));
      }

    }

    // The layout counts as ready only after its listeners are in place. If the activity is already
    // resumed, the fragment is restored now; otherwise onResume does it.
    this.layoutReady = true;

    if (this.resumed)
      restoreFragment();
  }

  @SuppressLint("NewApi")
  private void removeLayoutListeners()
  {
    // Returns early when nothing is registered, so calling this twice is harmless.
    if (this.layoutListener == null && this.footerLayoutListener == null)
      return;
    View mainRoot = findViewById(R.id.main_root);
    if (mainRoot != null) {
      ViewTreeObserver observer = mainRoot.getViewTreeObserver();
      for (ViewTreeObserver.OnGlobalLayoutListener listener : new ViewTreeObserver.OnGlobalLayoutListener[] { this.layoutListener, this.footerLayoutListener }) {
        if (listener == null)
          continue;
        // Devices below Jelly Bean only offer the older method name for removing a global layout
        // listener.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
          observer.removeGlobalOnLayoutListener(listener);
        else
          observer.removeOnGlobalLayoutListener(listener);
      }
    }
    // The fields are cleared even when main_root is missing, so the next setup starts without
    // stale listeners.
    this.layoutListener = null;
    this.footerLayoutListener = null;
  }

  private void restoreFragment()
  {
    // A screen id passed in the intent overrides the stored one. The extra is then removed so that
    // it applies only once.
    int curSite = getIntent().getIntExtra("current_fragment_key", -1);
    if (curSite != -1)
      PreferenceStore.saveMenuItemType(getApplicationContext(), curSite);
    getIntent().removeExtra("current_fragment_key");

    Fragment currentFragment = fragmentManager.findFragmentById(R.id.screen);

    // Detail, editing and pairing screens stay in place. Only top-level screens, or no fragment at
    // all, get the stored menu screen restored.
    if (!(currentFragment instanceof VideoFragment
            || currentFragment instanceof ImageDisplayFragment
            || currentFragment instanceof VideoRecordDetailsFragment
            || currentFragment instanceof ScenarioEditFragment
            || currentFragment instanceof ScenarioDetailFragment
            || currentFragment instanceof ScenarioNameFragment
            || currentFragment instanceof SensorDetailsFragment
            || currentFragment instanceof DeviceEditFragment
            || currentFragment instanceof DevicePairingPickerFragment
            || currentFragment instanceof DevicePreparationFragment
            || currentFragment instanceof DevicePairingFragment
            || currentFragment instanceof DeviceResettingFragment
            || currentFragment instanceof DevicePairingResultFragment)) {

      int menuItemType = PreferenceStore.getMenuItemType(getApplicationContext());
      // A stored id that is missing (-1) or no longer in the menu is replaced by the highest
      // enabled screen, and the replacement is saved.
      if (!(menuItemType != -1 && containsSite(menuItemType))) {
        menuItemType = getDefaultMenuId(false);
        if (menuItemType != -1)
          PreferenceStore.saveMenuItemType(getApplicationContext(), menuItemType);
      }

      Bundle bundle = new Bundle();
      // For the recording list (16), the intent's started-from-other and back-from-video flags are
      // passed on as fragment arguments.
      if (menuItemType == 16) {
        Intent intent = getIntent();

        if (intent.hasExtra("KEY_STARTED_FROM_OTHER")) {
          bundle.putBoolean("KEY_STARTED_FROM_OTHER", intent.getBooleanExtra("KEY_STARTED_FROM_OTHER", false));
        }
        if (intent.hasExtra("KEY_BACK_FROM_VIDEO")) {
          bundle.putBoolean("KEY_BACK_FROM_VIDEO", intent.getBooleanExtra("KEY_BACK_FROM_VIDEO", false));
        }
        if (currentFragment instanceof VideoRecordingListFragment)
          currentFragment.setArguments(bundle);
      }

      showFragment(menuItemType, bundle);
    }

    // The static notification setting is refreshed after each restore, the same way onStart does
    // it.
    SettingsActivity.notificationEnabled = PreferenceStore.isNotificationEnabled(CHActivity.this);
  }

  private void showFragment(int siteId, Bundle bundle)
  {
    Fragment contentFragment = null;
    Fragment currentContentFragment = fragmentManager.findFragmentById(R.id.screen);

    // Stays true when the requested fragment type is already shown, or when the id matches no case
    // (for example 0). No transaction happens in either case.
    boolean isFragmentPresent = true;

    switch (siteId) {
    case 32:
      if (!((currentContentFragment != null) && ((currentContentFragment instanceof ThermostatFragment)))) {
        contentFragment = new ThermostatFragment();
        isFragmentPresent = false;
      }
      break;
    case 256:
      if (!((currentContentFragment != null) && ((currentContentFragment instanceof PartitionsFragment)))) {
        contentFragment = new PartitionsFragment();
        isFragmentPresent = false;
      }
      break;
    case 4:
      if (!((currentContentFragment != null) && ((currentContentFragment instanceof EnergyFragment)))) {
        contentFragment = new EnergyFragment();
        isFragmentPresent = false;
      }
      break;
    case 16:
      if (!((currentContentFragment != null) && ((currentContentFragment instanceof VideoRecordingListFragment)))) {
        contentFragment = new VideoRecordingListFragment();
        isFragmentPresent = false;
        // The recording list is marked as started from the menu unless it was opened from another
        // screen.
        if (!bundle.getBoolean("KEY_STARTED_FROM_OTHER", false))
          bundle.putBoolean("KEY_STARTED_FROM_MENU", true);
      }
      break;
    case 1:
      if (!((currentContentFragment != null) && ((currentContentFragment instanceof DestinationAlertsFragment)))) {
        contentFragment = new DestinationAlertsFragment();
        isFragmentPresent = false;
      }
      break;
    case 2:
      if (!((currentContentFragment != null) && ((currentContentFragment instanceof ScenarioListFragment)))) {
        contentFragment = new ScenarioListFragment();
        isFragmentPresent = false;
      }
      break;
    case 128:
      if (!((currentContentFragment != null) && ((currentContentFragment instanceof CameraMosaicFragment)))) {
        contentFragment = new CameraMosaicFragment();
        isFragmentPresent = false;
      }
      break;
    case 64:
      if (!((currentContentFragment != null) && ((currentContentFragment instanceof DeviceListFragment)))) {
        contentFragment = new DeviceListFragment();
        isFragmentPresent = false;
        bundle.putBoolean("KEY_STARTED_FROM_MENU", true);
      }
      break;
    case 8:
      if (!((currentContentFragment != null) && ((currentContentFragment instanceof HistoryFragment)))) {
        contentFragment = new HistoryFragment();
        isFragmentPresent = false;
        bundle.putBoolean("KEY_STARTED_FROM_MENU", true);
      }
      break;
    }

    if (!isFragmentPresent) {
      // The outgoing BaseFragment is told that its filter changed before it is replaced.
      if (currentContentFragment != null && currentContentFragment instanceof BaseFragment)
        ((BaseFragment) currentContentFragment).onFilterChanged(true, true);

      // An empty bundle sets no arguments, so the new fragment gets none.
      if (!bundle.isEmpty())
        contentFragment.setArguments(bundle);

      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.replace(R.id.screen, contentFragment);
      // commitAllowingStateLoss lets the replacement go through even after the activity state was
      // saved, instead of throwing.
      transaction.commitAllowingStateLoss();
    }

    // On tablets, the side menu is refreshed so that it highlights the new screen.
    if (isTablet)
      SideMenuFragment.notifyDataChanged();
  }

  public final void collapseBottomMenu()
  {
    try {
      // Collapsing applies only to phones, and any failure leaves the menu as it was.
      if (!isTablet) {
        BottomMenuFragment bmf = (BottomMenuFragment) fragmentManager.findFragmentById(R.id.bottom_menu_fragment);
        RelativeLayout bottomMenuRlv = (RelativeLayout) findViewById(R.id.bottom_menu);
        GridView gridView = (GridView) bottomMenuRlv.findViewById(R.id.menu_grid);
        int defaultHeight = BottomMenuFragment.menuHeight;
        float spacer = getResources().getDimension(R.dimen.separator_height);
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) bottomMenuRlv.getLayoutParams();

        if (defaultHeight != -1) {
          bmf.lastPosition = 0;

          // The stored screen's position in the menu selects the matching cell after collapsing.
          int siteIndex = indexOfSite(PreferenceStore.getMenuItemType(getApplicationContext()));

          layout.height = defaultHeight;
          bottomMenuRlv.setLayoutParams(layout);
          if (bmf.getFoldState() == FoldMode.UNFOLD) {
            // In unfold mode, the grid selection is set once the new height has been laid out.
            bottomMenuRlv.addOnLayoutChangeListener(new GridSelectionListener(gridView, siteIndex, bottomMenuRlv));
          }
          else if (bmf.getFoldState() == FoldMode.SIDE) {
            ListView listView = (ListView) findViewById(R.id.vertical_menu);
            // In side mode, list rows start after the grid columns. For example, with 5 columns,
            // site index 6 selects row 1, while an index below 5 clears the list choice.
            if (siteIndex >= gridView.getNumColumns())
              listView.setSelection(siteIndex - gridView.getNumColumns());
            else
              listView.clearChoices();
            if (listView.getAdapter() != null)
              ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
            listView.setVisibility(View.GONE);
          }
          bmf.updateLabels(false);
        }
        if (bmf.adapter != null)
          bmf.adapter.notifyDataSetChanged();
      }
    }
    catch (Exception e) {
    }
  }

  // true if menuType is the highest enabled screen bit
  private static boolean isMenuEnabled(int menuType)
  {
    // For example, with a mask of 0x4C only 0x40 returns true, and a mask of zero returns false
    // for every type.
    int i = 0x100;

    while (i > 0) {
      if ((permissionFlags & i) == 0) {
        i = i / 2;
      }
      else
        return i == menuType;
    }

    return false;
  }

  @SuppressWarnings({ "rawtypes" })
  public static Class getActivityClass()
  {
    // Tablets use the landscape activity, others the portrait one.
    return isTablet ? LandscapeActivity.class : PortraitActivity.class;
  }

  @Override
  public final void setMenuEnabled(boolean enabled)
  {
    // Touch passing is changed only once setupLayout has found the bottom menu view.
    if (bottomMenuView != null) {
      BottomMenuFragment bmf = (BottomMenuFragment) fragmentManager.findFragmentById(R.id.bottom_menu_fragment);
      if (bmf != null)
        bmf.setPassTouches(enabled);
    }
  }

  public final int getDefaultMenuId(boolean fromRefresh)
  {
    // Returns the highest set screen bit. For example, a mask of 0x4C gives 0x40, and a mask of
    // zero gives 0. On a refresh with a visible badge, it returns 0x08 whatever the mask holds.
    int flag = 0x100;

    if (fromRefresh && UiUtils.isBadgeVisible((AppCompatActivity) this)) {
      flag = 0x08;
    }
    else {
      while (flag > 0) {
        if ((permissionFlags & flag) == 0) {
          flag = flag / 2;
        }
        else
          return flag;
      }
    }
    return flag;
  }

  @Override
  public final void onVisibilityChanged(boolean invisibility, boolean hideShadow)
  {
    // When hideShadow is true, the content's bottom margin is set. It is 0 when the menu is
    // invisible or the device list is shown, and otherwise it equals the menu height so the
    // content ends above the menu.
    if (hideShadow) {
      BaseFragment currentFragment = (BaseFragment) fragmentManager.findFragmentById(R.id.screen);
      View screenView = findViewById(R.id.screen);

      if (screenView != null) {
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) screenView.getLayoutParams();
        margins.bottomMargin = invisibility ? 0 : (currentFragment != null && currentFragment instanceof DeviceListFragment) ? 0 : BottomMenuFragment.menuHeight;
      }
    }

    View bottomMenu = findViewById(R.id.bottom_menu);
    if (bottomMenu != null) {
      // A visible menu gets solid backgrounds, and an invisible one becomes transparent over the
      // content.
      bottomMenu.setBackgroundResource(invisibility ? R.color.bottom_menu_transparent_bg : R.color.application_background);

      int background = !invisibility ? R.drawable.vertical_menu_bg : R.color.bottom_menu_transparent_bg;
      findViewById(R.id.vertical_menu).setBackgroundResource(background);
    }

    View bottomSeparator = findViewById(R.id.separator2);
    // The separator above the menu is hidden together with the menu.
    if (bottomSeparator != null)
      bottomSeparator.setVisibility(invisibility ? View.INVISIBLE : View.VISIBLE);
  }
}
