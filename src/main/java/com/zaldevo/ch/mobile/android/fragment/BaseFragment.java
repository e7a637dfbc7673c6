/*
 * Base screen fragment that gives subclasses empty hooks to override and runs two shared jobs:
 * switching the app chrome between full-screen and normal layouts, and bypassing security devices.
 * On tablets the action bar, title background, dividers and menu layout are toggled together,
 * while on phones the action bar and bottom menu are. The bypass path starts in toggleBypass or
 * setBypass, which filter devices by their attributes and show a confirmation dialog. That
 * dialog's BypassConfirmListener starts SecurityBypassTask work that is tracked in pendingTasks.
 * LayoutSizeListener, added in onCreateView, fills cachedWidth and cachedHeight on the first
 * pre-draw.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.util.EventData;
import com.zaldevo.ch.mobile.android.util.HandlerTask;
import com.zaldevo.ch.mobile.android.util.Supplier;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BaseFragment extends BaseSettingsFragment
{
	/**
	 * Null until LayoutSizeListener measures the view; that listener sets each one only while it
	 * is null, so the first values are kept for this fragment instance.
	 */
	protected Integer cachedWidth = null;
	protected Integer cachedHeight = null;	

	/**
	 * Bounded to two waiting items: put blocks and offer returns false once two are queued.
	 */
	protected BlockingQueue taskQueue = new LinkedBlockingQueue (2);
	protected ThreadPoolExecutor executor = null;

	protected ReentrantLock lock = new ReentrantLock ();	
    /**
     * Replaced by a new TrackingTaskQueue each time setBypass shows its dialog; the confirm
     * listener and the fingerprint callback register every task they start here.
     */
    TrackingTaskQueue pendingTasks = null;
	private String dateFormatPattern;
	/**
	 * Built in onCreateView from the last_updated_date_format string, so it is null until the
	 * first view is created.
	 */
	protected SimpleDateFormat dateFormatter;
    protected String lastUpdatedLabel;
    protected View mainScreenMask;

	public void onRefresh()
	{
	}

	public void onMessage (String message, Object... args)
	{
	}


    public void onEventData(EventData data) {}

    public void onTitleChanged(String title) {}

    /**
     * Reports no type as view-on-demand unless overridden.
     */
    public boolean isViewOnDemandType(String type) {
        return false;
    }

    public void onUpdate() {}

    public void onReload() {}

    public void onEvent(Object... args) {}

    public void onStateChanged(int stateId) {}

    public void onStateToggled(boolean enabled) {}

    /**
     * Device threads (DeviceToggleThread, DimmerLevelThread) hand their result here; screens run
     * it on their own handler.
     */
    public void onDeviceAction(HandlerTask task) {}

    /**
     * Callback used when requesting permissions. To be overriden
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {};


    /**
     * Both hooks here default to false; subclasses override them to report unsaved edits or to
     * allow back navigation.
     */
    public boolean hasPendingChanges()
	{
		return false;
	}    

    public boolean canNavigateBack()
	{
		return false;
	}

    /**
     * Tablets hide the title area in full screen but restore it only in landscape; phones hide the
     * action bar and bottom menu in full screen but restore them only in portrait. Every other
     * case leaves the chrome unchanged, and the callback runs after any changes.
     */
    @SuppressLint("InlinedApi")
	public final void setFullScreen (boolean isFullScreen, Supplier callback)
	{
		try
		{
			if (isTablet)
			{
				if (isFullScreen)
				{
					hideActionBar();
					activity.findViewById(R.id.title_bg).setVisibility (View.GONE);
					activity.findViewById(R.id.vertical_divider).setVisibility (View.GONE);
					activity.findViewById(R.id.title_divider).setVisibility (View.GONE);
					activity.findViewById(R.id.menuLayout).setVisibility (View.GONE);
				}
                else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
				{
					showActionBar();
					activity.findViewById(R.id.title_bg).setVisibility (View.VISIBLE);
					activity.findViewById(R.id.vertical_divider).setVisibility (View.VISIBLE);
					activity.findViewById(R.id.title_divider).setVisibility (View.VISIBLE);
					activity.findViewById(R.id.menuLayout).setVisibility (View.VISIBLE);
				}
			}
			else if (isFullScreen)
			{
                hideActionBar();
                hideBottomMenu();
			}
            else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			{
				showActionBar();
				showBottomMenu();
			}
			// Any exception, including one from the callback or from a view missing in the layout,
			// is swallowed, so the callback is skipped if an earlier step fails.
			if (callback != null) callback.get();
		}
		catch (Exception e) {}
	}

	
    /**
     * Tablets react only to landscape, hiding the chrome in full screen. Phones show
     * the chrome in portrait unless full screen, and always hide it in landscape.
     */
    public final void onOrientationChange (int orientation, Supplier callback)
    {
        try
		{
			if (isTablet)
			{
                if (orientation == Configuration.ORIENTATION_LANDSCAPE)
				{
					// The activity's full-screen flag, not the orientation argument, picks between
					// hiding and showing the tablet chrome.
					if (activity.isFullScreen())
					{
						hideActionBar();
						activity.findViewById(R.id.title_bg).setVisibility (View.GONE);
						activity.findViewById(R.id.vertical_divider).setVisibility (View.GONE);
						activity.findViewById(R.id.title_divider).setVisibility (View.GONE);
						activity.findViewById(R.id.menuLayout).setVisibility (View.GONE);
					}
					else
					{
						showActionBar();
						activity.findViewById(R.id.title_bg).setVisibility (View.VISIBLE);
						activity.findViewById(R.id.vertical_divider).setVisibility (View.VISIBLE);
						activity.findViewById(R.id.title_divider).setVisibility (View.VISIBLE);
						activity.findViewById(R.id.menuLayout).setVisibility (View.VISIBLE);
					}
				}
			}
			else if (orientation == Configuration.ORIENTATION_PORTRAIT)
			{
				// A phone already in full screen keeps its chrome hidden when turned to portrait.
				if (!activity.isFullScreen())
				{
					showActionBar();
					showBottomMenu();
				}
			}
			else if (orientation == Configuration.ORIENTATION_LANDSCAPE)
			{
                hideActionBar();
                hideBottomMenu();
			}
			if (callback != null) callback.get();
		}
		catch (Exception e)
		{
		}
    }


	public boolean isSplitScreen()
	{
		return  false;
	}
	

    public void onSecurityPanelChanged()
    {
    }


	public void onScreenHidden()
	{
	}


	public void onScreenVisible()
	{
	}


	public void setPanelVisibility (int visibility)
	{
	}


	public void onStatusUpdate (int groupPosition, boolean expand, boolean scrollToGroup)
	{
	}


	public void onSecurityEvent (Object... args)
	{
	}


    @SuppressLint("NewApi")
    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        // Every subclass applies the action-bar theme to the host activity and marks its data
        // loaded when it is created.
        super.onCreate (savedInstanceState);
        activity.setTheme (R.style.app_theme_with_actionbar);
        activity.markDataLoaded();
    }
        

    @Override    
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The date formatter is rebuilt on every view creation from resources, using
		// M2MBox.mLocale. This also clears the activity's full-screen flag.
		View view = super.onCreateView (inflater, container, savedInstanceState);
		
		this.dateFormatPattern = getString (R.string.last_updated_date_format);
        this.lastUpdatedLabel = getString(R.string.last_updated_date_label);
		this.dateFormatter = new SimpleDateFormat (this.dateFormatPattern, M2MBox.mLocale);
		activity.setFullScreen (false);
		
		// Only phones show their chrome here; tablet chrome is set later by setFullScreen from
		// LayoutSizeListener.
		if (!isTablet)
		{
			showActionBar();
            showBottomMenu();
			// The change is reported with the subclass's split-screen answer, false by default.
			activity.onVisibilityChanged (isSplitScreen (), true);
			mainScreenMask = activity.findViewById (R.id.main_screen_mask);
			// The mask is hidden only when the current layout has it.
			if (mainScreenMask != null) mainScreenMask.setVisibility (View.GONE);
		}
		UiUtils.tintViewRecursive(view);
		
		// The pre-draw listener runs once after layout, when the view's size is known, and then
		// removes itself.
		if (view != null)
		{
			ViewTreeObserver viewObserver = view.getViewTreeObserver();
			final LayoutSizeListener layoutSizeListener = new LayoutSizeListener (this, view);
			viewObserver.addOnPreDrawListener (layoutSizeListener);
        }
		return view;
	}
	

	@Override
	public void onResume()
	{
		super.onResume();
			
		// Title focus is taken on resume and given back in onPause.
		TextView title = getTitleView();
		if (title != null) title.requestFocus();
		// Only a CHActivity host has a site label to refresh.
		if (activity instanceof CHActivity) ((CHActivity) activity).updateSiteLabel();
        activity.updateActionBar (false);
	}


	@Override
	public void onPause()
	{
		super.onPause();

		TextView title = getTitleView();
		if (title != null) title.clearFocus();
	}

	
	@Override
	public void onStop()
	{
		super.onStop();
        // Open popup menus are dismissed when the screen stops.
        PopupMenu.dismissAll();
	}
	

	/**
	 * Clears all four margins of the screen container so content takes the space the menu used;
	 * separator2 is hidden only when the bottom menu exists, and the vertical menu is hidden on
	 * its own check.
	 */
	protected final void hideBottomMenu()
	{
		RelativeLayout bottomMenu = (RelativeLayout) activity.findViewById (R.id.bottom_menu);
		View separator2 = activity.findViewById (R.id.separator2);
		
		if (bottomMenu != null)
		{
			FrameLayout screen = (FrameLayout) activity.findViewById (R.id.screen);
			RelativeLayout.LayoutParams screenParams = (RelativeLayout.LayoutParams) screen.getLayoutParams();
			screenParams.setMargins (0, 0, 0, 0);
			screen.setLayoutParams (screenParams);

			bottomMenu.setVisibility (View.GONE);
			separator2.setVisibility (View.GONE);
		}
		
		View verticalMenu = activity.findViewById (R.id.vertical_menu);
		if (verticalMenu != null) verticalMenu.setVisibility (View.GONE);
	}
	

	protected final void showBottomMenu()
	{
		BottomMenuFragment bottomMenuFragment = (BottomMenuFragment) activity.fragmentManager.findFragmentById (R.id.bottom_menu_fragment);
		
		RelativeLayout bottomMenu = (RelativeLayout) activity.findViewById (R.id.bottom_menu);
		View separator2 = activity.findViewById (R.id.separator2);
		
		// The guard makes repeat calls do nothing while the menu is visible, so lastPosition is
		// reset to 0 and labels refreshed only when the menu actually appears.
		if (bottomMenu != null  && bottomMenu.getVisibility() != View.VISIBLE)
		{
			bottomMenuFragment.lastPosition = 0;
			FrameLayout screen = (FrameLayout) activity.findViewById (R.id.screen);

			RelativeLayout.LayoutParams screenParams = (RelativeLayout.LayoutParams) screen.getLayoutParams();
			// The screen's bottom margin and the menu's height both become menuHeight, so content
			// ends where the menu starts; with menuHeight 150 px both are 150.
			screenParams.bottomMargin = BottomMenuFragment.menuHeight;
			screen.setLayoutParams (screenParams);

			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomMenu.getLayoutParams();
			params.height = screenParams.bottomMargin;
			bottomMenu.setVisibility (View.VISIBLE);
			separator2.setVisibility (View.VISIBLE);

			if (activity instanceof CHActivity)
			{
				BottomMenuFragment frag = (BottomMenuFragment) ((CHActivity) activity).fragmentManager.findFragmentById (R.id.bottom_menu_fragment);
				frag.updateLabels (false);
			}
		}
	}

	
	protected final void setMenuEnabled (boolean enabled)
	{
		RelativeLayout bottomMenu = (RelativeLayout) activity.findViewById (R.id.bottom_menu);
		// Layouts without a bottom menu ignore the call.
		if (bottomMenu != null) activity.setMenuEnabled (enabled);
	}


	protected final void showErrorDialog (String errorMessage)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The OK button only cancels the dialog.
		builder.setPositiveButton (activity.getString(R.string.ok_button), new CancelOnClickListener ());
		AlertDialog alert = builder.create();
		alert.setMessage (errorMessage);
		alert.setCancelable(true);
		try
		{
			// No dialog is shown once the activity is finishing, and a failure while showing it is
			// silent.
			if (!activity.isFinishing()) UiUtils.showDialog (alert);
		}
		catch (Exception e) {}
	}
	
	
	private boolean checkSecurityPanel()
	{
		// Returns true only when the panel is connected and not in maintenance mode; disconnection
		// is checked first, so at most one error dialog appears per call.
		boolean allowed = true;
		
		if (!gatewaySnapshot.isSecurityPanelConnected())
		{
			allowed = false;
			showErrorDialog (activity.getString (R.string.security_panel_not_connected_title));
		}
		else if (gatewaySnapshot.isSecurityPanelInMaintenanceMode())
		{
			allowed = false;
			showErrorDialog (activity.getString (R.string.security_panel_maintenance_mode_message));
		}
		return allowed;
	}

	
	public final boolean isBypassAllowed (CustomerDevice device)
	{
		// No attributes or no "device.bypass.allowed" entry gives false, and with several such
		// entries the last one wins. Boolean.parseBoolean accepts only "true" in any case, so
		// "TRUE" allows and "yes" does not. A gateway without manual bypass support forces false
		// whatever the attribute says.
		boolean bypassAllowed = false;
		
		List<DeviceAttribute> attributes = device.getAttributes();
		
		if (attributes != null)
		{
			for (DeviceAttribute attribute : attributes)
			{
				if ("device.bypass.allowed".equals (attribute.getName()))
				{
					bypassAllowed = Boolean.parseBoolean (attribute.getValue());
				}
			}
		}
		if (!gatewaySnapshot.isManualBypassSupported()) bypassAllowed = false;
		
		return bypassAllowed;
	}
	
	
	/**
	 * @param device - device to be checked for being bypassed
	 * @return - true if device is bypassed
	 */
	public static boolean isBypassed (CustomerDevice device)
	{
		// Same scan as isBypassAllowed, on "device.bypass": the last match wins and no match means
		// not bypassed.
		boolean isBypassed = false;
		List<DeviceAttribute> attributes = device.getAttributes();
		if (attributes != null)
		{
			for (DeviceAttribute attribute : attributes)
			{
				if ("device.bypass".equals (attribute.getName()))
				{
					isBypassed = Boolean.parseBoolean (attribute.getValue());
				}
			}
		}
		return isBypassed;
	}
	
	
	public final void toggleBypass (CustomerDevice device)
	{
		// The requested state is the inverse of the current "device.bypass" value; a device with
		// no such attribute keeps false, which asks to remove the bypass.
		boolean bypass = false;
		boolean okToBypass = false;

		if (checkSecurityPanel() && gatewaySnapshot.isManualBypassSupported())
		{
			List<DeviceAttribute> attributes = device.getAttributes();

			if (attributes != null)
			{
				for (DeviceAttribute attribute : attributes)
				{
					if ("device.bypass".equals (attribute.getName()))
					{
						bypass = !Boolean.parseBoolean (attribute.getValue());
					}
					else if ("device.bypass.allowed".equals (attribute.getName()))
					{
						okToBypass = Boolean.parseBoolean (attribute.getValue());
					}
				}
			}

			if (okToBypass)
			{
				// A new mutable list is passed because setBypass removes devices from the list it
				// receives.
				List<CustomerDevice> devices = new ArrayList<CustomerDevice>();
				devices.add (device);
				setBypass (devices, bypass);
			}
		}
	}
	
	
	public final void setBypass (List listOfDevices, boolean bypass)
	{
		boolean okToBypass = false;

		if (checkSecurityPanel() && gatewaySnapshot.isManualBypassSupported())
		{
			String deviceNames = "";

			// Walks backward so remove(i) never shifts an index still to be visited. Devices whose
			// "device.bypass.allowed" is not true are removed from the caller's list in place, and
			// that filtered list is handed to the confirm listener.
			for (int i = listOfDevices.size()-1; i >= 0; i--)
			{
				CustomerDevice device = (CustomerDevice) listOfDevices.get (i);
				List<DeviceAttribute> attributes = device.getAttributes();

				okToBypass = false;

				if (attributes != null)
				{
					for (DeviceAttribute attribute : attributes)
					{
						if ("device.bypass.allowed".equals (attribute.getName()))
						{
							okToBypass = Boolean.parseBoolean (attribute.getValue());

							if (okToBypass)
							{
								// Names are joined in reverse list order: allowed devices A, B, C
								// give "C, B, A".
								deviceNames = deviceNames + (deviceNames.length() == 0 ? device.getName() : ", " + device.getName());
							}
						}
					}
				}
				if (!okToBypass) listOfDevices.remove (i);
			}

			// The last ", " becomes the localized and-word, so "C, B, A" turns into "C, B and A"
			// in English.
			deviceNames = UiUtils.replaceLast (deviceNames, ", ", " " + getString(R.string.and) + " ");

			// With no allowed device left, no dialog is shown and pendingTasks keeps its previous
			// value.
			if (listOfDevices.size() > 0)
			{
		        // A fresh queue is set before the dialog, so this batch's tasks are tracked apart
		        // from earlier ones.
		        pendingTasks = new TrackingTaskQueue();
                AlertDialog.Builder builder = new AlertDialog.Builder (activity);
				String message = bypass ? activity.getString (R.string.bypass_alert_message, deviceNames) : activity.getString (R.string.unbypass_alert_message, deviceNames);		
				// Cancel has no listener, so it only closes the dialog and starts no task.
				builder.setNegativeButton (activity.getString (R.string.cancel_button), null);
				builder.setPositiveButton (activity.getString (R.string.ok_button), new BypassConfirmListener (this, bypass, listOfDevices));	
				AlertDialog alert = builder.create();
				alert.setMessage (message);
				alert.setCancelable (true);
				UiUtils.showDialog (alert);
			}
		}
	}


	public final GatewaySnapshot getGatewaySnapshot()
	{
		return this.gatewaySnapshot;
	}
}
