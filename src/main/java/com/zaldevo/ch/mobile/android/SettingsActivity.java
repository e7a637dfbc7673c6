/*
 * Hosts the settings screens as fragments swapped into the R.id.screen container, under a custom
 * action bar. onCreate fixes the orientation by device type and installs a keyboard layout
 * listener. It then shows SettingsFragment, or SwitchSiteFragment when the SWITCH_SITE_KEY extra
 * is set. Item clicks replace the current fragment. onRefresh either steps back up the settings
 * hierarchy or, once pendingHomeNavigation is set, opens the main activity at a section derived
 * from permissionFlags. hasGateway gates the home button and makes onResume start a
 * GatewayStatusThread until finishInitialization records a gateway id.
 */
package com.zaldevo.ch.mobile.android;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.consent.GatewayReloader;
import com.zaldevo.ch.mobile.android.consent.SiteHolder;
import com.zaldevo.ch.mobile.android.fragment.BaseSettingsFragment;
import com.zaldevo.ch.mobile.android.fragment.FingerprintSettingsFragment;
import com.zaldevo.ch.mobile.android.fragment.SettingsFragment;
import com.zaldevo.ch.mobile.android.fragment.PersonalDetailsFragment;
import com.zaldevo.ch.mobile.android.fragment.BaseFragment;
import com.zaldevo.ch.mobile.android.fragment.SiteDetailsFragment;
import com.zaldevo.ch.mobile.android.fragment.SwitchSiteFragment;
import com.zaldevo.ch.mobile.android.fragment.SettingsSubMenuFragment;
import com.zaldevo.ch.mobile.android.fragment.UserDetailsFragment;
import com.zaldevo.ch.mobile.android.fragment.UserListFragment;
import com.zaldevo.ch.mobile.android.fragment.DestinationAlertsFragment;
import com.zaldevo.ch.mobile.android.fragment.CloudStorageSettingsFragment;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.ScreenInfo;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

public class SettingsActivity extends CHBaseActivity
{
	/**
	 * Log tag used by finishInitialization.
	 */
	static final String TAG = SettingsActivity.class.getSimpleName();
	
	public static boolean notificationEnabled = false;
	public static boolean cameraSoundEnabled = false;
	/**
	 * Assigned in onCreate and cleared in onDestroy, so the fragment lookups below must run
	 * between those two calls.
	 */
	FragmentManager fragmentManager2 = null;
	/**
	 * True when the M2MBox reports a gateway id other than -1, or after finishInitialization;
	 * while false, onResume starts a status thread and onBtnHomeClicked does nothing.
	 */
	boolean hasGateway;
	boolean keyboardVisible = false;
	/**
	 * Set by onBtnHomeClicked when the current fragment's canDiscard() returns true; the next
	 * onRefresh then navigates home instead of stepping back.
	 */
	private boolean pendingHomeNavigation = false;

	/**
	 * Registered on main_root in onCreate and removed in onDestroy.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;

	static TextView findTitleView(SettingsActivity activity)
	{
		// This view from the activity layout is returned on tablets or when there is no support
		// action bar.
		TextView tvTitle = (TextView) activity.findViewById(R.id.title);

		// Except on tablets the title is taken from the action bar's custom view when there is one
		return !isTablet && activity.getSupportActionBar() != null
				? (TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.title) : tvTitle;
	}
	
    @SuppressLint("InlinedApi")
    @Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content.
		supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		
		// Tablet layouts are held in landscape, all others in portrait.
		if(isTablet)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		else
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		setContentView(R.layout.main_settings);

		final View mainView = findViewById(R.id.main_root);

		final View shadowMaskView = findViewById(R.id.main_screen_mask);

		FrameLayout frameLayout = (FrameLayout) this.findViewById(R.id.screen);
		
		// The keyboard listener is installed only when both main_root and the screen container
		// exist.
		if(mainView != null && frameLayout != null)
		{
			layoutListener = new SettingsKeyboardLayoutListener(this, mainView, shadowMaskView);

			mainView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		}
				
		ScreenInfo.replaceInstance(this);

		Context context = getApplicationContext();

		Resources resources = context.getResources();

		DisplayMetrics metrics = resources.getDisplayMetrics();

		// Converts the density scale to dots per inch, e.g. 2.0 × 160 = 320, which is cast to int
		// for UiUtils.getMainScreenMask.
		float density = metrics.density * 160;
		
		findViewById(R.id.main_screen_mask).setBackgroundResource(UiUtils.getMainScreenMask((int)density, 1));
		
		//Layout for ActionBar//	
		ActionBar actionBar = getSupportActionBar();

		if (actionBar != null)
		{
			// Sets the display options to the custom view only; the calls that follow turn home
			// and home-as-up back on and keep the title off.
			actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

			actionBar.setCustomView(R.layout.action_bar_layout);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);

			// Zero elevation removes the action bar shadow.
			actionBar.setElevation(0f);
			
			View abLayout = actionBar.getCustomView();

			if (abLayout != null)
			{
				abLayout.findViewById(R.id.home_btn).setOnClickListener(new SettingsHomeClickListener(this));   
				
				TextView tvTitle = (TextView) abLayout.findViewById(R.id.title);

				if (tvTitle != null)
				{
					tvTitle.setText(R.string.settings_title);			

					UiUtils.applyFontRecursive(context, tvTitle, Typeface.NORMAL, "sans-serif");					
				}				
			
				// The home button's container starts hidden, even though the click listener is
				// attached above.
				abLayout.findViewById(R.id.home_btn_layout).setVisibility(View.GONE);
			}
		}

		//Layout for Main
		SettingsFragment fragment2 = null;
		SwitchSiteFragment switchSiteFragment = null;

		fragmentManager2 = getSupportFragmentManager();

		getIntent().getIntExtra("current_fragment_key", -1);

		Intent intent = this.getIntent();
		boolean startSwitchSite = false;

		if (intent != null)
		{
			startSwitchSite = intent.getBooleanExtra("SWITCH_SITE_KEY", false);
		}

		BaseSettingsFragment fragment = null;

		if(startSwitchSite)
		{
			switchSiteFragment = new SwitchSiteFragment();
			
			fragment = switchSiteFragment;
		}
		else
		{
			fragment2 = new SettingsFragment();

			fragment = fragment2;
		}

		// Only on first creation; after recreation the fragment manager restores the fragment the
		// user was on, which must not be replaced.
		if (savedInstanceState == null)
		{
			FragmentTransaction transAux = fragmentManager2.beginTransaction();
			transAux.replace(R.id.screen, fragment);
			// Commits even if state was already saved, at the cost of losing the change if the
			// activity is later restored.
			transAux.commitAllowingStateLoss();
		}

		M2MBox m2mBox = M2MBoxSingleton.getInstance(this);
		// A null M2MBox also counts as having no gateway.
		hasGateway = (m2mBox == null) ? false : (m2mBox.getGatewayId() != -1);
		
	} // end onCreate()

    @Override
	public void onBackPressed()
	{
    	// super is not called; back only hides the keyboard and posts a SettingsLayoutUpdater on
    	// handler 100 ms later.
    	hideSoftKeyboard();
    	SettingsLayoutUpdater layoutUpdater = new SettingsLayoutUpdater(this);
    	handler.postDelayed(layoutUpdater, 100);
	}
	
    /**
     * Acts only when a SettingsFragment that is added and has a view is current. It puts the
     * formatted site into the section title string and the home box sub label. Any exception, such
     * as a missing view, is swallowed.
     */
    public final void updateSiteLabel()
	{
		Fragment fragment = fragmentManager2.findFragmentById(R.id.screen);
		
		if(fragment == null || !(fragment instanceof SettingsFragment))
		{
			return;
		}
		
		SettingsFragment fragment2 = (SettingsFragment) fragment;
				
		try
		{
			if(fragment2.getView() != null)
			{
				if(fragment2.isAdded())
				{
					String site = SiteHolder.getInstance().getFormattedSite();
					TextView tvTitle = (TextView) fragment2.getView().findViewById(R.id.site_section_title);
					tvTitle.setText(fragment2.getString(R.string.site_section_title, site));

					tvTitle = (TextView) fragment2.getView().findViewById(R.id.home_box_settings_sub_label);
					tvTitle.setText(site);
				}
			}	
		}
		catch(Exception e)
		{
			
		}		
	}

	@Override
	public final void onRefresh()
	{
		Fragment fragment = fragmentManager2.findFragmentById(R.id.screen);

		if(pendingHomeNavigation)
    	{
			// Highest permitted section, or 0 when none is permitted
			int currentFragmentId = 0;

			// A visible badge overrides the scan with section 8.
			if(UiUtils.isBadgeVisible((AppCompatActivity) this))
			{
				currentFragmentId = 8;
			}
			else
			{
				// Halves id from 256 down to 1 and keeps the first bit set in permissionFlags;
				// e.g. flags 36 test 256, 128, 64 and stop at 32.
				int id = 256;
				
				while(id > 0)
				{
					if((permissionFlags & id) != 0)
					{
						currentFragmentId = id;
						
						break;
					}
					
					id = id / 2;
				}
			}

			// Cleared before navigating so the request is acted on once.
			pendingHomeNavigation = false;
			
			Intent intent = new Intent(getApplicationContext(), CHActivity.getActivityClass());
			
			// CLEAR_TOP with SINGLE_TOP reuses a running main activity instance and removes
			// activities above it, delivering the extra through onNewIntent.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			
			intent.putExtra("current_fragment_key", currentFragmentId);
			
			startActivity(intent);
			
			overridePendingTransition(0, 0);
			
			finish();
    	}		
		else if(fragment != null && (fragment instanceof SettingsSubMenuFragment
				||
				fragment instanceof PersonalDetailsFragment
						||
			   fragment instanceof UserListFragment
					   		||
					   fragment instanceof DestinationAlertsFragment
									||
							fragment instanceof SwitchSiteFragment
											||
									fragment instanceof SiteDetailsFragment
													||
											fragment instanceof FingerprintSettingsFragment))
		{
			// This branch is tested before the BaseSettingsFragment one below, so these types go
			// to the main menu even if they also match that branch.
			FragmentTransaction transAux = fragmentManager2.beginTransaction();
			SettingsFragment fragAux = new SettingsFragment();
			transAux.replace(R.id.screen, fragAux);
			transAux.commitAllowingStateLoss();
		}
		else if(fragment != null && (fragment instanceof BaseSettingsFragment))
		{
			// This one transaction takes either of the two replacements below.
			FragmentTransaction transAux = fragmentManager2.beginTransaction();
			
			// Leaving user details returns to the user list with update_users_list false; every
			// other settings fragment returns to SettingsSubMenuFragment.
			if (fragment instanceof UserDetailsFragment)
			{
				UserListFragment fragAux = new UserListFragment();
				
				Bundle args = new Bundle();
				
				args.putBoolean("update_users_list", false);
				
				fragAux.setArguments(args);
				
				transAux.replace(R.id.screen, fragAux);				
			}
			else
			{
				SettingsSubMenuFragment fragAux = new SettingsSubMenuFragment();
				
				transAux.replace(R.id.screen, fragAux);
			}
			
			transAux.commitAllowingStateLoss();
		}
	}

	/**
	 * Stores gatewayId under the last logged-in account name when there is one, and as the last
	 * gateway id. It then refreshes gateway data and sets hasGateway so resume and the home button
	 * stop treating the box as missing. runOnUiThread lets this be called from a worker thread
	 * while the dialog still shows on the UI thread.
	 */
	public final void finishInitialization(long gatewayId)
	{	
		Context context = getApplicationContext();
		
		// Save data
		Account currentAccount = PreferenceStore.getLastLoginAccount(context);
		
		if(currentAccount != null)
		{
			PreferenceStore.saveGatewayIdByUserName(context, currentAccount.name, gatewayId);
		}

		PreferenceStore.saveLastGatewayId(context, gatewayId);
		
		GatewayReloader.refreshGatewayData((Context) this);

        hasGateway = true;
		
		this.runOnUiThread(new BoxActivatedDialogRunnable(this));

		Log.i(TAG, "Finished initializing");
	} // end finishInitialization(long)
	
	@Override
 	@SuppressLint("NewApi")
	protected void onDestroy()
	{
		super.onDestroy();

		View contentView = findViewById(R.id.main_root);
		
		if(layoutListener != null)
		{
			if(contentView != null)
			{
				// removeOnGlobalLayoutListener exists from API 16; older versions need the
				// deprecated removeGlobalOnLayoutListener.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) 
				{
					contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener); 
				}
				else 
				{
					contentView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener); 
				}
			}
			
			layoutListener = null;
		}

		fragmentManager2 = null;
	}	
	
	@Override
	protected void onResume()
	{
		super.onResume();

		if(UiUtils.isAccessibilityTouchEnabled(getApplicationContext()))
		{
			// The decor view gets an accessibility delegate only while UiUtils reports touch
			// accessibility as enabled.
			getWindow().getDecorView().setAccessibilityDelegate(new AccessibilityFocusDelegate(this));
		}
		
		if(! hasGateway) 
		{
			// Each resume without a known gateway starts another status thread.
			GatewayStatusThread gatewayThread = new GatewayStatusThread(this, getApplicationContext());
			
			gatewayThread.start();
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
	}
	
	@Override
	protected void onNewIntent(Intent intentAux)
	{
		// With the extra set, the running activity swaps in SwitchSiteFragment and super is
		// skipped; getIntent() still returns the original intent, because setIntent is not called.
		if(intentAux != null && intentAux.getBooleanExtra("SWITCH_SITE_KEY", false))
		{
			SwitchSiteFragment switchSiteFragment = new SwitchSiteFragment();
			
			FragmentTransaction transAux = fragmentManager2.beginTransaction();
			transAux.replace(R.id.screen, switchSiteFragment);
			transAux.commitAllowingStateLoss();
		}
		else
		{
			super.onNewIntent(intentAux);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		// Results go only to a current fragment that is a BaseFragment; otherwise they are
		// dropped.
		Fragment fragment = fragmentManager2.findFragmentById(R.id.screen);

		if((fragment != null) && fragment instanceof BaseFragment)
		{
			fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	public static Class getActivityClass()
	{
		// The concrete subclass depends on isTablet, matching the orientation chosen in onCreate.
		return isTablet ? LandscapeSettingsActivity.class : PortraitSettingsActivity.class;
	}
	
	/**
	 * The logout entry calls logout(true). Every other view id replaces the current fragment with
	 * fade animations. An id matching no case commits an empty transaction.
	 */
	public void onSettingsItemClicked(View v)
	{
		FragmentManager fragmentManager = getSupportFragmentManager();

		if (v.getId() == R.id.logout_settings)
		{			
			logout(true);
		}
		else
		{
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.setCustomAnimations(R.anim.screen_fade_in, R.anim.screen_fade_out);
			Fragment subFragment = null;

			switch (v.getId())
			{
			case R.id.reach_me:
				DestinationAlertsFragment destinationAlertsFragment = new DestinationAlertsFragment();
				ft.replace(R.id.screen, destinationAlertsFragment);
				break;

			case R.id.cloud_storage_settings:
				CloudStorageSettingsFragment cloudStorageSettingsFragment = new CloudStorageSettingsFragment();
				ft.replace(R.id.screen, cloudStorageSettingsFragment);
				break;

			case R.id.manage_site_users:
			// Both entries open the same user list.
			case R.id.manage_users_details:
				UserListFragment userListFragment = new UserListFragment();
				ft.replace(R.id.screen, userListFragment);
				break;

			case R.id.edit_site:
				SiteDetailsFragment siteDetailsFragment = new SiteDetailsFragment();
				ft.replace(R.id.screen, siteDetailsFragment);
				break;

			case R.id.switch_site:
				SwitchSiteFragment switchSiteFragment = new SwitchSiteFragment();
				ft.replace(R.id.screen, switchSiteFragment);
				break;

			case R.id.my_personal_details:
				PersonalDetailsFragment myPersonalDetailsFragment = new PersonalDetailsFragment();
				ft.replace(R.id.screen, myPersonalDetailsFragment);
				break;

			case R.id.home_box_settings:
			case R.id.application_settings:
			case R.id.about_settings:
			case R.id.others_settings:
				subFragment = new SettingsSubMenuFragment();
				final Bundle args = new Bundle();
				// The clicked view id tells the shared SettingsSubMenuFragment which of the four entries
				// was chosen.
				args.putInt("SUB_MENU_ID", v.getId());
				subFragment.setArguments(args);
				ft.replace(R.id.screen, subFragment);
				break;

			case R.id.enable_fingerprint_login:
				FingerprintSettingsFragment fsf = new FingerprintSettingsFragment();
				ft.replace(R.id.screen, fsf);
				break;
			}

			ft.commitAllowingStateLoss();
		}
	}
	
	public void onBtnHomeClicked(View v)
	{
		if(! hasGateway)
		{
			return;
		}
		
		Intent intent = null;
		
		// Default section is 256, or 8 while a badge is visible, unlike onRefresh, which derives
		// it from permissionFlags.
		int currentFragmentId = 256;

		if(UiUtils.isBadgeVisible((AppCompatActivity) this))
		{
			currentFragmentId = 8;
		}

		// Clears the saved last partition id before leaving settings.
		PreferenceStore.savePartitionLastId(getApplicationContext(), (Long) null);
		
		Fragment fragment = fragmentManager2.findFragmentById(R.id.screen);

		// When the fragment reports it can discard, navigation waits for the next onRefresh, which
		// picks its own section id.
		if( (fragment instanceof BaseSettingsFragment) && ((BaseSettingsFragment) fragment).canDiscard())
		{
			pendingHomeNavigation = true;
			return;
		}
		else
		{
			intent = new Intent(getApplicationContext(), CHActivity.getActivityClass());		
			
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			
			intent.putExtra("current_fragment_key", currentFragmentId);
			
			startActivity(intent);
			
			overridePendingTransition(0, 0);
			
			finish();
		}		
	}
	
	public void onBtnShadowMaskClicked(View v)
	{
		// Precondition: the fragment in R.id.screen must be a non-null BaseSettingsFragment, or
		// this cast or the call below throws.
		BaseSettingsFragment fragment = (BaseSettingsFragment) fragmentManager2.findFragmentById(R.id.screen);
		
		fragment.onReset();
	}
	
	/**
	 * Starts the thread that checks the user's gateway on the server.
	 */
	public final void startInitTask()
	{
		// This is the same status thread onResume starts while hasGateway is false; each call
		// starts a new one.
		GatewayStatusThread gatewayThread = new GatewayStatusThread(this, getApplicationContext());
		
		gatewayThread.start();
	}
}
