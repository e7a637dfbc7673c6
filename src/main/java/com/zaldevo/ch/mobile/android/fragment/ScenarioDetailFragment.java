package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.view.ActionMode;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.adapter.ContactEntry;
import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.consent.ProductMetadataCache;
import com.zaldevo.ch.mobile.android.metadata.CharacteristicMap;
import com.zaldevo.ch.mobile.android.util.ContactHelper;
import com.zaldevo.ch.mobile.android.util.GeofenceManager;
import com.zaldevo.ch.mobile.android.util.TimeAmount;
import com.zaldevo.ch.mobile.android.util.LocationCallback;
import com.zaldevo.ch.mobile.android.util.ParameterStore;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.util.ScreenInfo;
import com.zaldevo.ch.mobile.android.util.ContactSearchQuery;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.exception.M2MBoxException;
import com.zaldevo.ch.mobile.android.widget.CustomSearchView;
import com.zaldevo.ch.mobile.android.widget.FilterDialogListener;
import com.zaldevo.ch.mobile.android.widget.LockableScrollView;
import com.zaldevo.ch.mobile.android.widget.PopupItem;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.ScenarioValidityPeriod;
import com.mellano.ch.api.model.TemperatureActuator;
import com.mellano.ch.api.model.ThermostatFan;
import com.mellano.ch.api.model.ThermostatOperationMode;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.DeviceStatus;
import com.mellano.ch.api.model.enums.DoorLockState;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.ProductCharacteristic;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ProductType;
import com.mellano.ch.api.model.enums.ScenarioActionType;
import com.mellano.ch.api.model.enums.ScenarioTriggerType;
import com.mellano.ch.api.model.enums.ScenarioType;
import com.mellano.ch.api.model.enums.ThermostatFanMode;
import com.mellano.ch.api.model.enums.ThermostatMode;
import com.mellano.ch.api.model.enums.ThermostatSetPointType;
import com.mellano.ch.mobile.api.model.GeneralParameter;
import com.mellano.ch.mobile.api.model.Scenario;
import com.mellano.ch.mobile.api.model.ScenarioAction;
import com.mellano.ch.mobile.api.model.ScenarioActionAlert;
import com.mellano.ch.mobile.api.model.ScenarioTriggerEvent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class wraps different scenario forms.
 */
public class ScenarioDetailFragment extends BaseFragment implements LoaderManager.LoaderCallbacks,
		AdapterView.OnItemClickListener, FilterDialogListener {
	static {
		ScenarioDetailFragment.class.getSimpleName();
	}

	/*Constants============================================*/
	/**
	 * The argument key of the form layout.
	 */
	public static String layoutKeyName = "LAYOUT_KEY";
	
	/**
	 * The argument key of the edited action index.
	 */
	public static String actionIndexKeyName = "ACTION_INDEX_KEY";
	
	/*Fields===============================================*/
	
	/**
	 * The original scenario.
	 */
	public static Scenario defaultScenario = null;
	
	/**
	 * The edited copy of the scenario.
	 */
	public static Scenario scenario = null;
	
	/**
	 * Keeps the list of customer devices.
	 */
	public static List customerDevices = null;
	
	/**
	 * Keeps the contact address book layout.
	 */
	View contactLayout;
	
	/**
	 * Keeps the contact layout title view.
	 */
	private TextView contactsCountView;
	
	/**
	 * Holds the progress bar view.
	 */
	private ProgressBar progressBar = null;
	
	/**
	 * Holds the selected event or action index.
	 */
	int selectedIndex = -1;
	
	/**
	 * Keeps the id of the selected user defined by a user code.
	 */
	String selectedUserId = null;
	
	/**
	 * Keeps the name of the selected user defined by a user site name.
	 */
	String selectedUserName = null;
	
	/**
	 * Holds the selected user mode.
	 */
	int selectedUserMode = 0;

	/**
	 * A theme used by a date picker.
	 **/
	int datePickerTheme = 0;

	/**
	 * Holds the drop down view.
	 */
	PopupMenu dropdownSpinner = null;
	
	/**
	 * A flag indicating whether the get contacts permissions are granted or not.
	 */
	private boolean contactsPermission = false;
	
	/**
	 * A flag indicating there are contacts to select from.
	 */
	private boolean contactsEnabled = false;
	
	/**
	 * The current search text.
	 */
	private String searchText = "";
	
	/**
	 * The selected alert action.
	 */
	ScenarioActionAlert scenarioAlert = null;
	
	/**
	 * The scenario list of blocked device action types.
	 */
	List blockedActionTypes;
	
	/**
	 * A text box with a scenario recipient when adding an alert.
	 */
	private EditText sendToField = null;
	
	/**
	 * An accessibility delegate for the clickable time and date fields.
	 */
	private View.AccessibilityDelegate accessibilityDelegate = new ScenarioDetailButtonAccessibilityDelegate();
	
	/**
	 * A focus listener shared by the form's text fields.
	 */
	private View.OnFocusChangeListener focusListener = new FocusSelectListener(this);
	
	/**
	 * The form layout hidden while contacts are searched.
	 */
	View formLayout = null;
	
	/**
	 * A flag indicating whether the fragment has been paused or not.
	 */
	private boolean paused = false;
	
	/**
	 * A flag indicating that a current geofence is exiting.
	 */
	boolean exitArea = false;
	
	/**
	 * Represents a current map fragment.
	 */
	LocationMapFragment mapFragment = null;
	
	/**
	 * A flag indicating whether the map fragment has been added to a Views hierarchy.
	 */
	boolean mapAdded = false;
	
	/**
	 * Indicates whether GPS is currently enabled or not.
	 */
	boolean gpsEnabled = true;
	
	/**
	 * A flag indicating whether the location permissions are granted or not.
	 */
	private boolean locationPermitted = true;
	
	/**
	 * The position in the dropdown menu containing the enter item.
	 */
	private int enterIndex = 0;
	
	/**
	 * The alert window asking to activate the GPS location.
	 */
	AlertDialog alertDialog = null;
	
	/**
	 * Represents a listener for a change in GPS/location activation state.
	 */
	private LocationCallback locationListener;
	
	/**
	 * A flag indicating whether there should be fullscreen map or not.
	 */
	private boolean fullscreenMap = false;
	
	/*Methods===============================================*/
	@Override
	public void onLoadFinished(Loader loader, Object data) {
		// Runs when the phone-contacts query from onCreateLoader finishes. Each row becomes a
		// ContactEntry holding the display name, an address that ContactHelper.getContactAddress
		// reads from the row, and a photo found through the contact lookup key; the entry is then
		// appended to contactAdapter. The adapter is not cleared here, so the phone contacts
		// follow any user-site entries that refreshContacts has already added.
		Cursor cursor = (Cursor) data;
		try {
			while(cursor.moveToNext()) {
				ContactEntry entry = new ContactEntry();
				entry.name = cursor.getString(
						cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
				entry.value = ContactHelper.getContactAddress(cursor);
				String lookupKey = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
				entry.avatar = ContactHelper.loadContactPhoto(getActivity(), lookupKey);
				contactAdapter.addContact(entry);
			}
		}
		catch (Exception e) {
		}
		finally {
			// The cursor is closed whether or not reading a row throws; entries added before a
			// failing row stay in the adapter.
			cursor.close();
		}
		
		//Update the results title.
		final CharSequence message = activity.getResources().getText(R.string.phone_book_some_contacts_found);
		// The title count is the full adapter size, user sites plus phone contacts. For example,
		// two matching sites and three contact rows format the found-contacts text with 5 as its
		// first MessageFormat argument.
		contactsCountView.setText(MessageFormat.format(message.toString(), contactAdapter.getCount()));
	}
	
	/**
	 * Keeps an adapter for address book records.
	 */
	private com.zaldevo.ch.mobile.android.adapter.ContactAdapter contactAdapter;

	/**
	 * A multiline search view.
	 */
	CustomSearchView searchView;
	
	/**
	 * Builds the form named by LAYOUT_KEY: it prepares the contact list when the layout has one,
	 * makes the working copy of the scenario on the first entry, runs the matching setup method
	 * and sets the title. An exception from a setup method is printed, and the partly filled view
	 * is still returned.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle inputSavedInstanceState) {
		// Arguments are required. layoutId is assigned before super.onCreateView and is later
		// compared with the form layouts, both to choose the setup method and, in onResume, to
		// detect the event form.
		Bundle args = getArguments();
		layoutId = args.getInt(layoutKeyName);
		final View v = super.onCreateView(inflater, container, inputSavedInstanceState);
		
		//Configure contact layout if found.
		contactLayout = v.findViewById(R.id.contactLayout);
		// Only layouts that contain contactLayout get a contact adapter and a count view. In other
		// forms contactAdapter and contactsCountView stay null, so the search methods below can
		// only be used from a form that has the contact layout.
		if(contactLayout != null) {
			//Initialize the contacts list.
			final ListView lv = (ListView) contactLayout.findViewById(R.id.contactList);
			contactAdapter = new com.zaldevo.ch.mobile.android.adapter.ContactAdapter(getActivity());
			lv.setAdapter(contactAdapter);
			// A click on a contact goes to onItemClick, which copies the entry into scenarioAlert
			// and into the recipient field.
			lv.setOnItemClickListener(this);

			contactsCountView = (TextView) contactLayout.findViewById(R.id.contactsNResultsView);
			
			//Grant or restrict accessing contacts.
			contactsPermission = true;
			// Below Android 6.0 permissions are granted at install time, so the runtime check runs
			// only from M on. contactsPermission later decides whether refreshContacts restarts
			// the phone-contacts loader and whether the count is written at once.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
					&& activity.checkSelfPermission(android.Manifest.permission.READ_CONTACTS)
						!= PackageManager.PERMISSION_GRANTED) {
				contactsPermission = false;
			}
			
			// contactsEnabled turns on the in-memory matching of user sites in refreshContacts
			// whenever the contact layout exists.
			contactsEnabled = true;
			
			//Initialize site list for the contacts name retrieval.
			if(gatewaySnapshot.getUserSites(false) == null) {
				//Retrieve and store user sites.
				try {
					// User sites are fetched only when none are cached. They supply the names,
					// phones and emails matched in refreshContacts and the names shown in the
					// event form. A failed fetch is printed and the form still opens.
					gatewaySnapshot.updateAllUserSites();
				}
				catch (M2MBoxException e) {
					e.printStackTrace();
				}
			}
		}
		
		//Retrieve blocked action types for the scenarios.
		blockedActionTypes = UiUtils.toList(gatewaySnapshot.getConfigurationProperty("blockScenarioActionType"));
		
		//Copy the original scenario on the first entry.
		if (scenario == null) {
			// scenario is static and survives while the user moves between detail forms, so the
			// copy is made only once. replaceWithScenarioEdit resets it to null, so the next edit
			// starts again from defaultScenario.
			scenario = ScenarioUtils.copyScenario(defaultScenario);
		}
		// Bundle.getInt returns 0 for a missing key, so a form opened without ACTION_INDEX_KEY
		// edits the first action. An index equal to the action count makes setupActionForm append
		// a new action; the duration form only reads an existing one.
		int index = args.getInt(actionIndexKeyName);
				
		// The generic scenario title is kept only when layoutId matches none of the four forms.
		// Each branch sets its form title before calling the setup method, so a setup that throws
		// still gets that title.
		int titleId = R.string.scenario_title;
		// From API 21 on, datePickerTheme holds the scenario date picker style; below that it
		// stays 0.
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			datePickerTheme = R.style.scenario_date_picker_theme;
		}
		
		// Each setup method reads the static scenario, so the copy made above must exist before
		// this chain runs.
		try {
			if(layoutId == R.layout.scenario_event_settings_form) {
				titleId = R.string.detail_event;
				setupEventForm(v, false);
				titleId = R.string.detail_event;
			}
			else if(layoutId == R.layout.scenario_action_settings_form) {
				titleId = R.string.detail_action;
				setupActionForm(v, index);
				titleId = R.string.detail_action;
			}
			else if(layoutId == R.layout.scenario_duration_form) {
				titleId = R.string.detail_duration;
				setupDurationForm(index, v);
				titleId = R.string.detail_duration;
			}
			else if(layoutId == R.layout.scenario_scheduling_form) {
				titleId = R.string.detail_scheduling;
				setupSchedulingForm(v);
			}
		}
		catch (Exception e) { e.printStackTrace(); }
		
		// These lookups happen after setup. formLayout is the part hidden by showContactSearch and
		// shown again by onItemClick and onDestroyActionMode, and onEvent hides progressBar again.
		this.progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
		this.formLayout = v.findViewById(R.id.form_layout);

		// getTitleView may return null, and then no title is set.
		TextView titleView = getTitleView();
		if(titleView != null) {
			titleView.setText(titleId);
		}

		// Turns on onCreateOptionsMenu for this fragment, where the settings and logout items are
		// hidden.
		setHasOptionsMenu(true);
		
		// paused is cleared whenever the view is rebuilt with location sharing supported. The
		// first onResume after creation therefore does not post the map task; only a resume that
		// follows onPause does.
		if(gatewaySnapshot.isLocationSharingSupported()) {
			paused = false;
		}
		
		UiUtils.applyFontRecursive(activity, v, Typeface.NORMAL, "sans-serif");
		return v;
	}
	
	/**
	 * onPause only records the pause; onResume reads the flag to decide whether the map fragment
	 * must be attached again.
	 */
	@Override
	public void onPause() {
		super.onPause();
		
		paused = true;
	}
	
	/**
	 * For the event form with a location scenario, the location permission is checked again on
	 * every resume, because it can change while the fragment is paused. The map fragment is then
	 * created if missing and the GPS banner updated. The method also hides the map message and
	 * overlay when Google Play services cannot be used, and refreshes the action bar each time.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if(layoutId == R.layout.scenario_event_settings_form) {
			//Next time after resume, add the map fragment to a hierarchy and create a listener.
			if(ScenarioType.LOCATION.equals(scenario.getType())) {
				if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
						&& activity.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
							!= PackageManager.PERMISSION_GRANTED) {
					// Without the permission, setGpsState disables the save button and the map
					// shows the permit-location message.
					locationPermitted = false;
					setGpsState(false, getString(R.string.google_map_permit_location));
				}
				else {
					locationPermitted = true;
					// initMapFragment only creates the fragment and wires its listeners; it does
					// not add it to the view hierarchy.
					if(mapFragment == null) {
						initMapFragment();
					}
					
					//Do not double add fragments.
					if(paused && !mapAdded) {
						// A Handler created here uses the main thread's looper, so the task runs
						// after onResume returns. The paused and mapAdded checks keep a second
						// copy of the map from being added.
						new Handler().post(new ShowMapsFragmentTask(this));
					}
					
					// gpsEnabled starts true. When it is false, setGpsState disables save and
					// shows the activation message.
					setGpsState(gpsEnabled, getString(R.string.google_map_activate_gps_location_msg));
				}
			}
			
			// If Google Play services cannot be invoked.
			if(!(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext())
					== ConnectionResult.SUCCESS)) {
				((TextView) getActivity().findViewById(R.id.scenario_google_map_message)).setVisibility(View.GONE);
				// When isGooglePlayServicesAvailable reports anything other than SUCCESS, the map
				// message and the tap overlay are removed from the form. Both views are looked up
				// through the activity, so they must be in its current view tree.
				getActivity().findViewById(R.id.scenario_event_setting_manually_maps_overlay)
						.setVisibility(View.GONE);
			}
		}
		
		activity.updateActionBar(true);
	}
	
	/**
	 * Location updates are stopped only if this fragment still holds a listener.
	 * replaceWithScenarioEdit and setupEventForm clear the listener when they stop the updates, so
	 * the updates are not stopped twice.
	 */
	@Override
	public void onDestroy() {
		// Location updates are stopped if this fragment still has a listener registered.
		if(locationListener != null && gatewaySnapshot.isLocationSharingSupported()) {
			locationListener = null;
			GeofenceManager.getInstance(getContext()).stopLocationUpdates();
		}
		super.onDestroy();
	}
	
	/**
	 * Loads the custom animation given by the transaction and attaches ShowMapsAnimationListener
	 * to it. When the transaction has no custom animation, nextAnim is 0 and loading it throws, so
	 * the animation from super is returned unchanged.
	 */
	@Override
	public Animation onCreateAnimation(int transactionType, boolean enter, int nextAnim) {
		Animation animation = super.onCreateAnimation(transactionType, enter, nextAnim);
			
		try {
			animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
			animation.setAnimationListener(new ShowMapsAnimationListener(this));
		}
		catch (Exception e) { }
		return animation;
	}
	
	/**
	 * Handles the save-side exit. In a location scenario with the map fullscreen, the first call
	 * closes an open search dropdown and a later call leaves fullscreen, so the user stays on the
	 * form. In every other case it calls onOptionSelected(-1), which returns to the edit screen
	 * with the original scenario. The method returns true in each case.
	 */
	@Override
	public final boolean canSave() {
		boolean valid = true;
		if(gatewaySnapshot.isLocationSharingSupported()
				&& ScenarioType.LOCATION.equals(scenario.getType())) {
			if(fullscreenMap) {
				if(mapFragment != null && mapFragment.isSearchDropdownVisible()) {
					mapFragment.clearSearch();
				}
				else {
					setFullscreenMap(false);
				}
			}
			else {
				onOptionSelected(-1);
			}
		}
		else {
			onOptionSelected(-1);
		}
		return valid;
	}
	
	/**
	 * Request 0 comes back from a text-to-speech data check, and request 1 from the speech
	 * recognizer started in onActionItemClicked. super is called after both.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
			case 0:
				// A result other than CHECK_VOICE_DATA_PASS means the voice data check failed. The
				// install dialog opens only while the fragment is visible, so a late result shows
				// no dialog over another screen.
				if(resultCode != android.speech.tts.TextToSpeech.Engine.CHECK_VOICE_DATA_PASS
						&& isVisible()) {
				    new AlertDialog.Builder(activity)
				        .setMessage(R.string.scenario_action_warning_no_tts)
				        .setPositiveButton(R.string.ok_button, new InstallTtsListener(this))
				        .setNegativeButton(R.string.cancel_button, null)
				        .create().show();
				}
				break;
			case 1:
				if(resultCode == Activity.RESULT_OK && null != data) {
					// RecognizerIntent lists its results best match first, so element 0 fills the
					// search view and is added to its history under the contacts key.
					ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
					if(searchView != null) {
						searchView.setText(results.get(0));
						searchView.addSearchHistory(results.get(0), "KEY_CONTACTS_TYPE");
					}
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * After the base handling, the selected position is forwarded to the map fragment's search,
	 * but only when a map exists.
	 */
	@Override
	public final void onItemSelected(final int mode) {
		super.onItemSelected(mode);
		
		if(mapFragment != null) {
			mapFragment.selectSearchItem(mode);
		}
	}
	
	/**
	 * Handles a cancel button click.
	 * 
	 * @return <b>true</b> if allowed to cancel; <b>false</b> otherwise.
	 */
	@Override
	public final boolean canDiscard() {
		// Cancel passes the activity's default menu id to onOptionSelected. A value of 0 or more
		// switches site, -2 refreshes, and any other value returns to the edit screen with the
		// original scenario.
		return onOptionSelected(((CHActivity) activity).getDefaultMenuId(true));
	}

	/**
	 * Handles a reset button click.
	 */
	@Override
	public final void onReset() {
		//Reset the Geo location map dropdown if there.
		View dropdown = activity.findViewById(R.id.google_map_search_dropdown);
		// Only the location form has the map search dropdown. When it exists it is hidden, and the
		// parent of the GPS values row gets the 70 percent white background.
		if(dropdown != null) {
			dropdown.setVisibility(View.GONE);

			View v = activity.findViewById(R.id.linearlayout_values_gps);
			View parent = (View) v.getParent();
			parent.setBackgroundResource(R.color.white_70percent);
		}
	}
	
	/**
	 * Handles fullscreen switching.
	 * 
	 * @return <b>true</b> if current fullscreen should be changed; <b>false</b> otherwise.
	 */
	@Override
	public final boolean canNavigateBack() {
		// True only while the map is fullscreen.
		return fullscreenMap;
	}
	
	/**
	 * Inflates the main menu and hides the settings and logout items while a scenario form is
	 * shown. A missing item is skipped, and any exception is only printed.
	 */
	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		inflater.inflate(R.menu.main_menu, menu);

		try {
			final MenuItem menuItem = menu.findItem(R.id.menu_item_settings);
			if(menuItem != null) {
				menuItem.setEnabled(false);
				menuItem.setVisible(false);
			}
			
			final MenuItem menuItem1 = menu.findItem(R.id.menu_item_logout);
			if(menuItem1 != null) {
				menuItem1.setEnabled(false);
				menuItem1.setVisible(false);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		super.onCreateOptionsMenu(menu, inflater);
	}	

	/**
	 * Maps a mode code to navigation. A value of 0 or more is a site index passed to
	 * onSiteChanged, and -2 refreshes the activity. Any other negative value, such as -1 from
	 * canSave, drops the edits and returns with the original scenario. The option is always
	 * reported as handled.
	 */
	@Override
	public final boolean onOptionSelected(final int mode) {
		if(mode >= 0) {
			activity.onSiteChanged(mode);
		}
		else if(mode == -2) {
			activity.onRefresh();
		}
		else {
			replaceWithScenarioEdit(false);
		}
		return true;
	}

	/**
	 * Receives the save outcome as params[0], a Boolean, and the next mode as params[1], an
	 * Integer. A toast reports the outcome. The same mode codes as in onOptionSelected then decide
	 * the next screen, except that returning to the edit screen passes the working copy.
	 */
	@Override
	public final void onEvent(final Object... params) {
		try {
			final boolean saved = (Boolean) params[0];
			final int mode = (Integer) params[1];

			if(saved) {
				UiUtils.showToastResource(activity, R.string.alerts_save_success, isTablet);
			}
			else {
				UiUtils.showToastResource(activity, R.string.alerts_save_failed, isTablet);
			}

			// The toast does not need the fragment to be attached, but the progress bar and the
			// navigation steps do, so they run only while it is still added.
			if(isAdded()) {
				if(progressBar != null) {
					progressBar.setVisibility(View.GONE);
				}

				if(mode >= 0) {
					activity.onSiteChanged(mode);
				}
				else if(mode == -2) {
					activity.onRefresh();
				}
				else {
					replaceWithScenarioEdit(true);
				}
			}
		}
		catch (Exception e) {	}
	}
	
	/**
	 * Handles request 5, the fine-location request made by setupEventForm. On grant, a map
	 * fragment is created and added to the maps container if none exists; an existing map instead
	 * gets the current enter or exit flag. Save and the map are then enabled. On denial the
	 * permit-location message is shown.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,	int[] grantResults) {
		switch (requestCode) {
			case 5: {
				// An interrupted request delivers empty result arrays, which counts as a denial
				// here.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					if(mapFragment == null) {
						initMapFragment();
						if(!mapAdded) {
							FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
							transaction.add(R.id.scenario_event_setting_manually_maps_container, mapFragment);
							// commitAllowingStateLoss lets the add go through even after the
							// activity has saved its state, where commit would throw.
							transaction.commitAllowingStateLoss();
							// mapAdded stops onResume and setupEventForm from adding a second map
							// fragment.
							mapAdded = true;
						}
					}
					else {
						mapFragment.setExiting(exitArea);
					}
					// Passing true enables save and the map; the message is not read in that
					// branch of setGpsState.
					setGpsState(true, null);
				}
				else {
					setGpsState(false, getString(R.string.google_map_permit_location));
				}
			}
		}
	}
	
	@Override
	public final void onMessage(final String message, final Object... params) {}

	/**
	 * Gets the thermostat mode value of the checked mode button.
	 * 
	 * @param heat	the heat mode button.
	 * @param cool	the cool mode button.
	 * @return the heat or cool mode value if checked; the off mode value otherwise.
	 */
	static String getThermostatModeValue(final RadioButton heat, final RadioButton cool) {
		// Heat is tested before cool, so heat wins if both are checked. With neither checked the
		// off value is returned, the same value the off button gives.
		return heat.isChecked() ? ThermostatMode.HEAT_MODE.getValue()
				: cool.isChecked() ? ThermostatMode.COOL_MODE.getValue() : ThermostatMode.OFF_MODE.getValue();
	}

	/**
	 * Gets the thermostat fan mode value of the checked fan buttons.
	 * 
	 * @param auto	the auto fan button.
	 * @param on	the manual fan button.
	 * @param high	the low/high fan toggle.
	 * @return the matching fan mode value.
	 */
	static String getThermostatFanModeValue(final RadioButton auto, final RadioButton on, final ToggleButton high) {
		// Worked cases: auto and high checked gives AUTO_HIGH, on and high gives ON_HIGH, and auto
		// alone gives AUTO. Everything else gives ON, including when neither radio is checked,
		// whatever the toggle state.
		return auto.isChecked() && high.isChecked() ? ThermostatFanMode.AUTO_HIGH.getValue()
				: on.isChecked() && high.isChecked() ? ThermostatFanMode.ON_HIGH.getValue()
				: auto.isChecked() ? ThermostatFanMode.AUTO.getValue() : ThermostatFanMode.ON.getValue();
	}

	/**
	 * Sets up the scenario event settings form again, adding the maps fragment anyway.
	 * 
	 * @param v <b>root</b> view of the scenario event settings form.
	 */
	final void reloadEventForm(final View v) {
		// Passing force as true lets setupEventForm create and add the map fragment at once when
		// permission is held and no map exists yet.
		setupEventForm(v, true);
	}

	/**
	 * Moves the focus to the dummy layout and hides the keyboard.
	 * 
	 * @return <b>false</b> if the dummy layout already had the focus; <b>true</b> otherwise.
	 */
	final boolean clearFormFocus() {
		// The keyboard is hidden whether or not the dummy layout exists. When the dummy layout is
		// missing, the method still returns true.
		boolean cleared = true;
		final View dummy = activity.findViewById(R.id.dummy_layout);
		if(dummy != null) {
			if(dummy.hasFocus()) {
				cleared = false;
			}
			dummy.requestFocus();
		}
		activity.hideSoftKeyboard();
		return cleared;
	}

	/**
	 * Shows a dialog asking to activate the GPS location.
	 */
	final void showGpsActivationDialog() {
		// The Yes button hands over to LocationSettingsListener, and No just closes the dialog.
		// The dialog is kept in alertDialog and shown only while the activity is not finishing,
		// because a finishing activity cannot host a new dialog window.
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(R.string.scenario_scenario_activate_gps_location);
		builder.setPositiveButton(R.string.yes_button, new LocationSettingsListener(this));
		builder.setNegativeButton(R.string.no_button, null);
		alertDialog = builder.create();
		if(!getActivity().isFinishing()) {
			UiUtils.showDialog(alertDialog);
		}
	}

	/**
	 * Shows the search bar with the contacts list instead of the form.
	 */
	final void showContactSearch() {
		// Replaces the action bar content with a freshly inflated CustomSearchView, fills the
		// contact list for the current search text and swaps the form for the contact layout. It
		// requires a form with contactLayout, because contactLayout and formLayout are used
		// directly.
		searchView = (CustomSearchView) activity.getLayoutInflater()
				.inflate(R.layout.custom_search_view, null, false)
				.findViewById(R.id.custombar_wrapper);
		searchView.disableSearch();
		setActionCustomView(searchView);
		refreshContacts();
		
		final ListView list = (ListView) contactLayout.findViewById(R.id.contactList);
		// Focus goes to the list in touch mode and the list scrolls to its first entry. Focus is
		// then parked on the dummy layout, so no field of the hidden form keeps it.
		list.requestFocusFromTouch();
		list.setSelection(0);
		if(getView() != null) {
			getView().findViewById(R.id.dummy_layout).requestFocus();
		}
		contactLayout.setVisibility(View.VISIBLE);
		formLayout.setVisibility(View.GONE);
	}

	/**
	 * Replaces the current scenario form with the scenario edit screen.
	 * 
	 * @param saved <b>true</b> to pass the edited scenario back; <b>false</b> to pass the original one.
	 */
	void replaceWithScenarioEdit(final boolean saved) {
		// Leaves the detail form for the edit screen. The choice of scenario decides whether the
		// edits survive: saved passes the working copy, and otherwise the untouched original is
		// passed.
		activity.hideSoftKeyboard();

		//Return to the scenario edit screen.
		final ScenarioEditFragment fragment = new ScenarioEditFragment();
		if(saved) {
			ScenarioEditFragment.currentScenario = scenario;
		}
		else {
			ScenarioEditFragment.currentScenario = defaultScenario;
		}
		// Both statics are cleared here. Whoever opens the next detail fragment must set
		// customerDevices again, because the setup methods iterate it without a null check.
		ScenarioDetailFragment.scenario = null;
		ScenarioDetailFragment.customerDevices = null;

		// Location updates are stopped only when this fragment registered a listener. The listener
		// is cleared, so onDestroy does not stop the updates again.
		if(locationListener != null && gatewaySnapshot.isLocationSharingSupported()) {
			locationListener = null;
			GeofenceManager.getInstance(getContext()).stopLocationUpdates();
		}
		
		final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(
				R.anim.slide_in_left,
				R.anim.slide_out_right);
		// The edit fragment slides in from the left. commitAllowingStateLoss allows the
		// replacement even after the activity has saved its state.
		transaction.replace(R.id.screen, fragment);
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Sets up the scenario event settings form.
	 * 
	 * @param v    	<b>root</b> view of the scenario event settings form.
	 * @param force <b>true</b> if a maps fragment should be added anyway.
	 */
	private void setupEventForm(final View v, final boolean force) {
		// Fills the event form for the scenario's type. Each type shows its own parts, sets the
		// label and icon of the event-type button and wires its listeners. The event dropdown,
		// summary, no-event check, confirmation check, wait and until times and the buttons are
		// then set up for all types. onCreateView calls it with force false and reloadEventForm
		// with force true.
		final TextView result = (TextView) v.findViewById(R.id.scenario_event_setting_dialog_result);
		final CheckBox ask = (CheckBox) v.findViewById(R.id.scenario_event_setting_dialog_ask_confirmation_checkBox);
		final CheckBox noEvent = (CheckBox) v.findViewById(R.id.scenario_event_setting_dialog_no_event_checkBox);
		final Button cancel = (Button) v.findViewById(R.id.btn_cancel);
		final Button save = (Button) v.findViewById(R.id.btn_save);
		
		final View waitTimePart = v.findViewById(R.id.scenario_event_setting_dialog_wait_time_part);
		final View timePart = v.findViewById(R.id.scenario_event_setting_dialog_time_part);
		final View partitionsPart = v.findViewById(R.id.scenario_event_setting_dialog_partition_part);
		final View modeByPart = v.findViewById(R.id.scenario_event_setting_dialog_changed_by_part);
		final View userOrDevicePart = v.findViewById(R.id.scenario_event_setting_dialog_user_or_device_part);
		final Button modeBy = (Button) v.findViewById(R.id.scenario_event_setting_dialog_changed_by_spinner);
		final PopupMenu modeBySpinner = createSpinner(modeBy, R.layout.dropdown_spinner_scenario_light);
		
		//Add mode changed by items to the main Spinner.
		final TextView userOrDeviceLabel = (TextView) v.findViewById(R.id.scenario_event_setting_dialog_user_or_device);
		final Button userOrDevice = (Button) v.findViewById(R.id.scenario_event_setting_dialog_select_user_or_device_spinner);
		final PopupMenu userOrDeviceSpinner = createSpinner(userOrDevice, R.layout.dropdown_spinner_scenario_light);
		
		//Add user codes sites and devices to the main Spinner.
		//Use the sites adapter by default.
		final SiteSpinnerAdapter listArrayAdapter = new SiteSpinnerAdapter(activity, R.layout.spinner_dropdown_item);
		userOrDeviceSpinner.setAdapter(listArrayAdapter);
		
		// The map stays hidden unless the LOCATION case shows it. The multi-user row is shown by
		// the LOCATION and NFC cases.
		final View googlemapView = v.findViewById(R.id.scenario_event_setting_location);
		googlemapView.setVisibility(View.GONE);
		
		final View multipleUsersPart = v.findViewById(R.id.scenario_event_setting_dialog_multiple_users_part);
		multipleUsersPart.setVisibility(View.GONE);
		final Button multipleUsers = (Button) v.findViewById(R.id.scenario_event_setting_dialog_select_multiple_users_spinner);
		final PopupMenu multipleUsersSpinner = createSpinner(multipleUsers, R.layout.dropdown_spinner_scenario_light);
		final SiteSpinnerAdapter multipleUsersAdapter = new SiteSpinnerAdapter(activity,
				R.layout.spinner_dropdown_item_multiple_choice);
		multipleUsersSpinner.setAdapter(multipleUsersAdapter);
		// Multiple-choice mode lets several user sites be ticked for location and NFC triggers.
		multipleUsersSpinner.setMultipleChoiceMode();
		
		// When the scenario has no event or period, fresh objects are used instead; this method
		// does not attach them to the scenario.
		ScenarioTriggerEvent event = new ScenarioTriggerEvent();
		ScenarioValidityPeriod period = new ScenarioValidityPeriod();
		List<GeneralParameter> parameters = null;
		
		if(scenario.getTriggerEvent() != null) {
			event = scenario.getTriggerEvent();
		}
		if(scenario.getValidityPeriod() != null) {
			period = scenario.getValidityPeriod();
		}
		
		// A missing parameter list is replaced by an empty one attached to the event, and that
		// list is the one ParameterStore wraps.
		if(event.getParameters() != null) {
			parameters = event.getParameters();
		}
		else {
			parameters = new ArrayList<>();
			
			event.setParameters(parameters);
		}
		
		final ParameterStore store = new ParameterStore(parameters);
		// Stored selections are read once. partition, userId, userName and device drive the
		// preselections in the MODE case below, and userId and userName also go into the
		// selectedUser fields.
		final String partition = store.getValue("partition");
		this.selectedUserId = store.getValue("userId");
		this.selectedUserName = store.getValue("userName");
		final String device = store.getValue("device");
		
		final Button eventType = (Button) v.findViewById(
				R.id.scenario_event_setting_dialog_event_type);
		
		// When location sharing is supported, a listener left over from an earlier setup of a
		// location scenario is dropped and its updates stopped, so a reload starts without one.
		// The LOCATION case registers a new one when the map already exists.
		if(gatewaySnapshot.isLocationSharingSupported()) {
			googlemapView.setVisibility(View.GONE);
			save.setEnabled(true);
			
			//Stop location updates left from a previous location event.
			if(ScenarioType.LOCATION.equals(scenario.getType()) && locationListener != null) {
				locationListener = null;
				GeofenceManager.getInstance(getContext()).stopLocationUpdates();
			}
		}
		
		//Show a form according to a given event type.
		if(scenario.getType() != null) {
			save.setEnabled(true);
			// Each case below that runs past its first line hides the confirmation checkbox. The
			// ask listener later in this method is therefore attached only when the type is null,
			// not among these cases, or LOCATION without location sharing, and the checkbox is
			// also visible in the layout.
			switch (scenario.getType()) {
				case DEVICE: {
					ask.setVisibility(View.GONE);
					noEvent.setVisibility(View.VISIBLE);
					waitTimePart.setVisibility(View.GONE);
					timePart.setVisibility(View.GONE);
					partitionsPart.setVisibility(View.GONE);
					modeByPart.setVisibility(View.GONE);
					userOrDevicePart.setVisibility(View.GONE);
					//Show an image with the triggering equipment.
					for(int i = 0;i < customerDevices.size();i++) {
						// The triggering device is found by comparing its long id with the event's
						// device id. With no match, the button keeps its layout text and icon.
						final CustomerDevice d = (CustomerDevice) customerDevices.get(i);
						if(d.getDeviceId().getLongId() == event.getDeviceId()) {
							eventType.setText(d.getName());
							final int drawable = UiUtils.getDeviceIcon(d);
							eventType.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, R.drawable.icon_camera_selector_arrow, 0);
							break;
						}
					}
					break;
				}
				case DOOR_LOCK: {
					ask.setVisibility(View.GONE);
					noEvent.setVisibility(View.VISIBLE);
					
					waitTimePart.setVisibility(View.GONE);
					timePart.setVisibility(View.GONE);
					partitionsPart.setVisibility(View.GONE);
					modeByPart.setVisibility(View.GONE);
					userOrDevicePart.setVisibility(View.GONE);

					for(int i = 0;i < customerDevices.size();i++) {
						final CustomerDevice d = (CustomerDevice) customerDevices.get(i);
						if(d.getDeviceId().getLongId() == event.getDeviceId()) {
							// Door locks are labelled from the device and the stored activity,
							// which is the opened or closed state chosen in the event dropdown.
							eventType.setText(
								ScenarioUtils.deviceLabel(d, event.getActivity()));
							final int drawable = UiUtils.getDeviceIcon(d);
							eventType.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, R.drawable.icon_camera_selector_arrow, 0);
							break;
						}
					}
					break;	
				}
				case MANUAL: {
					ask.setVisibility(View.GONE);
					noEvent.setVisibility(View.GONE);
					eventType.setText(activity.getString(R.string.scenario_event_manually_activated_only));
					eventType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_scenario_event_manual_activation, 0, R.drawable.icon_camera_selector_arrow, 0);
					
					waitTimePart.setVisibility(View.GONE);
					timePart.setVisibility(View.GONE);
					partitionsPart.setVisibility(View.GONE);
					modeByPart.setVisibility(View.GONE);
					userOrDevicePart.setVisibility(View.GONE);
					break;
				}
				case TIME: {
					ask.setVisibility(View.GONE);
					noEvent.setVisibility(View.GONE);
					waitTimePart.setVisibility(View.GONE);
					timePart.setVisibility(View.VISIBLE);
					partitionsPart.setVisibility(View.GONE);
					modeByPart.setVisibility(View.GONE);
					userOrDevicePart.setVisibility(View.GONE);
					
					eventType.setText(activity.getString(R.string.scenario_event_time));
					eventType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_scenario_event_time, 0, R.drawable.icon_camera_selector_arrow, 0);
					// The time field shows the start time, with an unset start of -1 shown as 0.
					final TextView time = (TextView) v.findViewById(R.id.scenario_event_setting_dialog_time);
					time.setText(ScenarioUtils.formatSeconds(startSeconds(period)));
					// Writing back replaces an unset start of -1 with 0 on the period, so a TIME
					// trigger keeps an explicit start time even if the user never opens the
					// picker.
					period.setStartAt(String.valueOf(startSeconds(period)));
					time.setOnClickListener(new TimeClickListener(this, period, time, result));
					
					time.setAccessibilityDelegate(accessibilityDelegate);
					break;
				}
				case MODE: {
					ask.setVisibility(View.GONE);
					noEvent.setVisibility(View.VISIBLE);
					waitTimePart.setVisibility(View.GONE);
					timePart.setVisibility(View.GONE);
					
					// Only the three arming modes get a label and icon, and each setActivity
					// stores the same value it just matched. Any other activity value leaves the
					// button's layout text.
					if(GatewayArmingMode.ON.name().equals(event.getActivity())) {
						eventType.setText(activity.getString(R.string.scenario_event_protection_away));
						eventType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_scenario_event_action_away, 0, R.drawable.icon_camera_selector_arrow, 0);
						event.setActivity(GatewayArmingMode.ON.name());
					}
					else if(GatewayArmingMode.PRESENCE.name().equals(event.getActivity())) {
						eventType.setText(activity.getString(R.string.scenario_event_protection_home));
						eventType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_scenario_event_action_home, 0, R.drawable.icon_camera_selector_arrow, 0);
						event.setActivity(GatewayArmingMode.PRESENCE.name());
					}
					else if(GatewayArmingMode.OFF.name().equals(event.getActivity())) {
						eventType.setText(activity.getString(R.string.scenario_event_protection_disarmed));
						eventType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_scenario_event_action_disarmed, 0, R.drawable.icon_camera_selector_arrow, 0);
						event.setActivity(GatewayArmingMode.OFF.name());
					}
					
					// modeByItems positions line up with selectedUserMode: 1 is the user-code
					// option, 2 the user-name option, 3 the device option, and 0 the entry used
					// when none of these applies. modeByCollection is a separate ArrayList because
					// the list from Arrays.asList cannot shrink, and options are removed from it
					// below.
					final TextArrayAdapter modeByAdapter = new TextArrayAdapter(activity, R.layout.spinner_dropdown_item);
					final String[] modeByItems = getActivity().getResources().getStringArray(R.array.scenario_event_setting_dialog_mode_changed_by);
					final List modeByCollection = new ArrayList<>(Arrays.asList(modeByItems));
					
					//Add partitions to the main Spinner.
					final Button partitionButton = (Button) v.findViewById(R.id.scenario_event_setting_dialog_select_partition_spinner);
					final PopupMenu partitionSpinner = createSpinner(partitionButton, R.layout.dropdown_spinner_scenario_light);
					final PartitionAdapter partitionArrayAdapter = new PartitionAdapter(activity);
					partitionSpinner.setAdapter(partitionArrayAdapter);
					
					int partitionPos = 0;
					//Load partitions if any.
					final List partitionList = gatewaySnapshot.getPartitions();
					// Partitions are added in gateway order, so positions in the adapter match
					// positions in partitionList, and partitionPos can index both.
					if(partitionList != null && partitionList.size() > 0) {
						boolean named = false;
						for(int i = 0;i < partitionList.size();i++) {
							final ArmingPartition p = (ArmingPartition) partitionList.get(i);
							partitionArrayAdapter.addPartition(p);
							// named becomes true when at least one partition has a name; the
							// partition row is shown only then.
							named |= p.getPartitionName() != null;
							// The last partition whose name equals the stored one wins, and with
							// no match partitionPos stays 0. For partitions A and B, a stored B
							// gives position 1, while a stored C gives position 0 and A is then
							// written back as the partition value.
							if(p.getPartitionName() != null
									&& p.getPartitionName().equals(partition)) {
								//Pre-select the previously selected partition.
								partitionPos = i;
							}
						}
						if(named) {
							partitionsPart.setVisibility(View.VISIBLE);
							partitionSpinner.setSelectedIndex(partitionPos);
							partitionSpinner.setOnItemClickListener(
								new ScenarioEventPartitionItemClickListener(this, partitionSpinner, partitionList, store, modeByCollection, modeByItems, modeByAdapter, 
									userOrDevicePart, modeBySpinner, listArrayAdapter, userOrDeviceSpinner, result));

							// The preselected partition's name is stored, so the event keeps a
							// partition even when the stored one no longer exists. A partition
							// without a name leaves the store unchanged.
							final ArmingPartition p = (ArmingPartition) partitionList.get(partitionPos);
							final String name = p != null? p.getPartitionName(): null;
							if(name != null) {
								store.setValue("partition", name);
							}
						}
					}
					
					//Update the changed by Spinner.
					modeByPart.setVisibility(View.VISIBLE);
					// User codes are fetched for the partition at partitionPos, or for the stored
					// name when the adapter gives no name at that position.
					String currentPartitionName = (String) partitionArrayAdapter.getPartitionNameAt(partitionPos);
					List codes = gatewaySnapshot.getAvailableUserCodesForPartition(
							currentPartitionName != null? currentPartitionName: partition);
					// The user-code option, position 1 of modeByItems, is removed when the
					// partition has no codes.
					if(codes.size() == 0) {
						modeByCollection.remove(modeByItems[1]);
					}
					final List userNames = new ArrayList<>();
					final List userSiteNames = new ArrayList<>();
					final List userSites = gatewaySnapshot.getUserSites(false);
					if(userSites != null) {
						for(int i = 0;i < userSites.size();i++) {
							final UserSite site = (UserSite) userSites.get(i);
							// Only sites holding the SECURITY permission are listed. userNames
							// keeps display names and userSiteNames keeps the login names at the
							// same positions, so a display position maps back to the stored
							// userName.
							if(site.getPermissions() != null
									&& site.getPermissions().contains(CustomerPermissions.SECURITY)) {
								userNames.add(ContactHelper.getSiteDisplayName(site));
								userSiteNames.add(site.getUserName());
							}
						}
					}
					if(userNames.size() == 0) {
						modeByCollection.remove(modeByItems[2]);
					}
					final List deviceSerials = new ArrayList<>();
					for(int i = 0;i < customerDevices.size();i++) {
						final CustomerDevice d = (CustomerDevice) customerDevices.get(i);
						final List productGroups = d.getDeviceProductGroups();
						// A device counts when its groups include RemotesAndTags but none of
						// SecurityPanel, Box or Keypads. Its serial is compared with the stored
						// device value.
						if(productGroups != null && productGroups.contains(ProductGroup.RemotesAndTags.name())
								&& !productGroups.contains(ProductGroup.SecurityPanel.name()) 
									&& !productGroups.contains(ProductGroup.Box.name()) 
										&& !productGroups.contains(ProductGroup.Keypads.name())) {
							deviceSerials.add(d.getSerial());
						}
					}
					if(deviceSerials.size() == 0) {
						modeByCollection.remove(modeByItems[3]);
					}
					// The adapter gets the options left after the removals, so popup positions can
					// differ from modeByItems positions.
					modeByAdapter.addAll(modeByCollection);
					modeBySpinner.setAdapter(modeByAdapter);
					
					//Choose which option has to be selected first: 
					//a user code, a defined site name or equipment. 
					if(this.selectedUserId != null
							&& codes.size() > 0) {
						// Priority: a stored userId with codes available selects mode 1. Failing
						// that, a stored userName with listed sites selects mode 2, then a stored
						// device with qualifying devices selects mode 3, and otherwise mode 0. A
						// scenario storing both userId and userName therefore shows the user
						// codes.
						this.selectedUserMode = 1;
						//Show a user code.
						userOrDevicePart.setVisibility(View.VISIBLE);
						userOrDeviceLabel.setText(R.string.scenario_event_setting_dialog_select_user_code_label);

						listArrayAdapter.showDeviceNames = false;

						//Add user codes to the main Spinner.
						listArrayAdapter.addAll(codes);

						//Pre-select the previously selected user code.
						final int pos = listArrayAdapter.getPosition(this.selectedUserId);
						userOrDeviceSpinner.setSelectedIndex(pos);
					}
					else if(this.selectedUserName != null
							&& userNames.size() > 0) {
						this.selectedUserMode = 2;
						//Show site names.
						userOrDevicePart.setVisibility(View.VISIBLE);
						userOrDeviceLabel.setText(R.string.scenario_event_setting_dialog_select_user_name_label);

						listArrayAdapter.showDeviceNames = false;

						//Add site names to the main Spinner.
						listArrayAdapter.addAll(userNames);

						//Pre-select the previously selected site.
						final int pos = userSiteNames.indexOf(this.selectedUserName);
						// List.indexOf gives -1 when the stored login name is no longer among the
						// listed sites, and that index is passed to the popup.
						userOrDeviceSpinner.setSelectedIndex(pos);
					}
					else if(device != null
							&& deviceSerials.size() > 0) {
						this.selectedUserMode = 3;
						//Show the stored device serial numbers.
						userOrDevicePart.setVisibility(View.VISIBLE);
						userOrDeviceLabel.setText(R.string.scenario_event_setting_dialog_select_device_label);

						listArrayAdapter.showDeviceNames = true;

						//Add equipment serial numbers to the main Spinner.
						listArrayAdapter.addAll(deviceSerials);

						//Pre-select the previously selected device.
						final int pos = listArrayAdapter.getPosition(device);
						userOrDeviceSpinner.setSelectedIndex(pos);
					}
					else {
						this.selectedUserMode = 0;
						userOrDevicePart.setVisibility(View.GONE);
					}
					// The index is looked up in the reduced list. For example, with no user codes,
					// modeByCollection lacks item 1, so mode 2's option sits at position 1.
					modeBySpinner.setSelectedIndex(modeByCollection.indexOf(modeByItems[this.selectedUserMode]));
					// The mode-by listener receives the partition, user and device lists built
					// above, together with the store and the result view.
					modeBySpinner.setOnItemClickListener(
							new ScenarioTypeItemClickListener(this, modeBySpinner, partitionArrayAdapter, partitionSpinner, 
									userNames, userOrDevicePart, store, userOrDeviceLabel,
									listArrayAdapter, userOrDeviceSpinner,
									partition, userSiteNames, deviceSerials,  userOrDevice,
									result));
						userOrDeviceSpinner.setOnItemClickListener(new UserDeviceItemClickListener(this, userOrDeviceSpinner, listArrayAdapter, store, userSiteNames, result));
					break;
				}
				case LOCATION: {
					//Show the location trigger only when location sharing is supported.
					if(!gatewaySnapshot.isLocationSharingSupported()) {
						// Without location sharing the case stops here, leaving every part as the
						// layout defines it and the map hidden.
						break;
					}
					
					ask.setVisibility(View.GONE);
					noEvent.setVisibility(View.VISIBLE);
					waitTimePart.setVisibility(View.GONE);
					timePart.setVisibility(View.GONE);
					partitionsPart.setVisibility(View.GONE);
					modeByPart.setVisibility(View.GONE);
					userOrDevicePart.setVisibility(View.GONE);
					
					final ScenarioTriggerType type = event.getTriggerType();
					
					// With no trigger type stored, neither the map nor the user list is set up,
					// and the map view stays hidden.
					if(type != null) {
						// exitArea is true only for LOCATION_EXIT; any other trigger type counts
						// as entering.
						exitArea = ScenarioTriggerType.LOCATION_EXIT.equals(type);
						
						if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
								&& activity.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
									!= PackageManager.PERMISSION_GRANTED) {
							locationPermitted = false;
							
							// Request code 5 is the one handled in onRequestPermissionsResult,
							// which creates and adds the map once permission is granted.
							activity.requestPermissions(
									new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},5);
						}
						else {
							locationPermitted = true;
							
							// With no map yet, the fragment is created and added here only when
							// force is true. With an existing map, the listener cleared earlier in
							// this method is registered again, and the map gets the current enter
							// or exit flag.
							if(mapFragment == null) {
								if(force) {
									initMapFragment();

									//Do not double add fragments.
									if(!mapAdded) {
										FragmentTransaction transaction = activity
												.getSupportFragmentManager().beginTransaction();
										transaction.add(
												R.id.scenario_event_setting_manually_maps_container, mapFragment);
										transaction.commitAllowingStateLoss();
										mapAdded = true;
									}
								}
							}
							else {
								registerLocationListener();
								mapFragment.setExiting(exitArea);
							}
							
							if(exitArea) {
								eventType.setText(activity.getString(R.string.scenario_event_manually_GPS_location_exit));
								eventType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_scenario_event_exit_area, 0, R.drawable.icon_camera_selector_arrow, 0);
							}
							else {
								eventType.setText(activity.getString(R.string.scenario_event_manually_GPS_location_enter));
								eventType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_scenario_event_enter_area, 0, R.drawable.icon_camera_selector_arrow, 0);
							}
						}
						
						// The overlay gets a spoken description that joins the map label and the
						// double-tap hint.
						v.findViewById(R.id.scenario_event_setting_manually_maps_overlay).setContentDescription(
								getString(R.string.accessibility_scenario_map) + ". "
								+ getString(R.string.accessibility_hint_double_tap_to_edit));

						googlemapView.setVisibility(View.VISIBLE);
						final List userSiteList = new ArrayList<>();
						//Add sites list to the locations map Spinner.
						final List userSites = gatewaySnapshot.getUserSites(false);
						if(userSites != null) {
							for(int i = 0;i < userSites.size();i++) {
								final UserSite site = (UserSite) userSites.get(i);
								userSiteList.add(site);
							}
						}
						// The multi-user popup lists every user site and ticks the ones named in
						// the stored userName value.
						multipleUsersPart.setVisibility(View.VISIBLE);
						multipleUsersAdapter.addAll(userSiteList);
						multipleUsersAdapter.setSelectedUserNames(store.getValue("userName"));
						String sitesText = ScenarioUtils.selectedUserNames(getContext(), scenario);
						// An empty summary of selected users shows the label for all users
						// instead.
						multipleUsers.setText(sitesText.length() > 0? sitesText: getString(R.string.btn_label_all));
						
						multipleUsersSpinner.setOnItemClickListener(new UserSiteItemClickListener(this, multipleUsersAdapter, multipleUsers, result, multipleUsersSpinner));
					}
					break;
				}
				case NFC: {
					ask.setVisibility(View.GONE);
					noEvent.setVisibility(View.VISIBLE);
					waitTimePart.setVisibility(View.GONE);
					timePart.setVisibility(View.GONE);
					partitionsPart.setVisibility(View.GONE);
					modeByPart.setVisibility(View.GONE);
					userOrDevicePart.setVisibility(View.GONE);

					//Show an item with the triggering NFC equipment.
					boolean found = false;
					// NFC tags are matched by device id, as DEVICE triggers are. When the tag is
					// not in customerDevices the case ends and no user list is offered.
					for(int i = 0;i < customerDevices.size();i++) {
						final CustomerDevice d = (CustomerDevice) customerDevices.get(i);
						if(d.getDeviceId().getLongId() == event.getDeviceId()) {
							eventType.setText(d.getName());
							final int drawable = UiUtils.getDeviceIcon(d);
							eventType.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, R.drawable.icon_camera_selector_arrow, 0);
							found = true;
							break;
						}
					}
					if(!found) {
						break;
					}

					//Add sites list to the Spinner.
					final List userSiteList = new ArrayList<>();
					final List userSites = gatewaySnapshot.getUserSites(false);
					if(userSites != null) {
						userSiteList.addAll(userSites);
					}

					multipleUsersPart.setVisibility(View.VISIBLE);
					multipleUsersAdapter.addAll(userSiteList);
					multipleUsersAdapter.setSelectedUserNames(store.getValue("userName"));
					String sitesText = ScenarioUtils.selectedUserNames(getContext(), scenario);
					multipleUsers.setText(sitesText.length() > 0? sitesText: getString(R.string.btn_label_all));

					multipleUsersSpinner.setOnItemClickListener(new UserSiteItemClickListenerSecond(this, multipleUsersAdapter, multipleUsers, result, multipleUsersSpinner));
					break;
				}
			}
		}
		else {
			// With no event type chosen, the save button stays disabled and the button shows the
			// no-event text until an option is picked.
			save.setEnabled(false);
			eventType.setText(getString(R.string.scenario_event_no_event_selected));
			eventType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_camera_selector_arrow, 0);
		}
		
		// dropdownSpinner is kept in a field so setFullscreenMap can reselect enter or exit.
		// buildEventOptions sets selectedIndex through selectEventOption, so it must run before
		// setSelectedIndex.
		dropdownSpinner = createSpinner(eventType, R.layout.dropdown_spinner_scenario);
		final PopupMenuAdapter eventOptions = buildEventOptions();
		dropdownSpinner.setAdapter(eventOptions);
		this.dropdownSpinner.setSelectedIndex(this.selectedIndex);
		this.dropdownSpinner.setOnItemClickListener(new TriggerTypeItemClickListener(this, eventOptions, v));

		result.setText(ScenarioUtils.eventHtml(getContext(), scenario, customerDevices));
		// The no-event check is wired only when its case made it visible. Its state comes from the
		// period, and it also decides whether the wait-time part shows.
		if(noEvent.getVisibility() == View.VISIBLE) {
			noEvent.setChecked(period.isNonEvent());
			waitTimePart.setVisibility(period.isNonEvent()? View.VISIBLE: View.GONE);
			noEvent.setOnCheckedChangeListener(new ValidityToggleListener(this, waitTimePart, period, v, result));
		}
		if(ask.getVisibility() == View.VISIBLE) {
			// askConfirmation defaults to "false" when absent and is parsed with Boolean.valueOf,
			// so any value other than a case-insensitive "true" leaves the box unchecked.
			ask.setChecked(Boolean.valueOf(store.getValue("askConfirmation", Boolean.FALSE.toString())));
			ask.setOnCheckedChangeListener(new AskConfirmationListener(store));
		}
		final TextView wait = (TextView) v.findViewById(R.id.scenario_event_setting_dialog_wait_time);
		// The wait and until fields are filled and wired for every type, even when their part is
		// hidden. An unset stop time shows 3600 seconds through stopSeconds.
		wait.setText(ScenarioUtils.formatSeconds(startSeconds(period)));
		wait.setOnClickListener(new StartTimeClickListener(this, period, wait, result));
		
		wait.setAccessibilityDelegate(accessibilityDelegate);
		
		final TextView stop = (TextView) v.findViewById(R.id.scenario_event_setting_dialog_until_time);
		stop.setText(ScenarioUtils.formatSeconds(stopSeconds(period)));
		stop.setOnClickListener(new StopTimeClickListener(this, period, stop, result));
		
		stop.setAccessibilityDelegate(accessibilityDelegate);
		
		
		UiUtils.disableAllCaps(cancel);
		UiUtils.applyFontRecursive(activity, cancel, Typeface.NORMAL, "sans-serif");
		cancel.setOnClickListener(new ScenarioEventActionCancelClickListener(this));
		
		UiUtils.disableAllCaps(save);
		UiUtils.applyFontRecursive(activity, save, Typeface.NORMAL, "sans-serif");
		// NonEventClickListener handles save and is given the period and the no-event check.
		save.setOnClickListener(
				new NonEventClickListener(this, period, noEvent));
	}

	/**
	 * Sets up the scenario action settings form.
	 * 
	 * @param v			<b>root</b> view of the scenario action settings form.
	 * @param index		an array index of the edited action.
	 */
	@SuppressLint("ClickableViewAccessibility")
	void setupActionForm(final View v, final int index) {
		//Add a new action if the index points past the end.
		if(index == scenario.getActions().size()) {
			// An index equal to the action count appends an empty action, which the form then
			// fills. An index larger than that makes the get below throw
			// IndexOutOfBoundsException.
			scenario.getActions().add(new ScenarioAction());
		}
		final TextView result = (TextView) v.findViewById(R.id.scenario_action_setting_dialog_result);
		
		final View contentPart = v.findViewById(R.id.scenario_action_setting_dialog_message_part);
		final EditText sendToEmail = (EditText) v.findViewById(R.id.scenario_action_setting_dialog_message_send_to_field);
		// The recipient field is kept in sendToField so onItemClick can write a picked contact
		// into it.
		sendToField = sendToEmail;
		
		final TextView sendToPush = (TextView) v.findViewById(R.id.scenario_action_setting_dialog_message_send_push_to_field);
		final EditText emailSubject = (EditText) v.findViewById(R.id.scenario_action_setting_dialog_message_subject_field);
		final EditText emailMessage = (EditText) v.findViewById(R.id.scenario_action_setting_dialog_message_content_field);
		final View partitionPart = v.findViewById(R.id.scenario_action_setting_dialog_partition_part);
		final ImageButton searchIcon = (ImageButton) v.findViewById(R.id.contact_search_btn);
		
		final View switchPart = v.findViewById(R.id.scenario_action_setting_dialog_switch_part);
		final Button switchState = (Button) v.findViewById(R.id.scenario_action_setting_dialog_switch_spinner);
		final PopupMenu switchStateSpinner = createSpinner(switchState, R.layout.dropdown_spinner_scenario_light);
		// When a device state is preselected, position 0 of the switch options stands for ON and
		// any other position for a state other than ON.
		final TextArrayAdapter switchAdapter = TextArrayAdapter.createFromResource(activity, R.array.scenario_action_switch);
		switchStateSpinner.setAdapter(switchAdapter);
		final View dimmerPart = v.findViewById(R.id.scenario_action_setting_dialog_dimmer_part);
		final SeekBar dimmer = (SeekBar) v.findViewById(R.id.scenario_action_setting_dialog_dimmer_seekbar);
		
		final View modePart = v.findViewById(R.id.scenario_action_settings_dialog_thermostat_mode_part);
		final View fanPart = v.findViewById(R.id.scenario_action_settings_dialog_thermostat_fan_part);
		final View heatPart = v.findViewById(R.id.scenario_action_settings_dialog_thermostat_target_temp_heat_part);
		final View coolPart = v.findViewById(R.id.scenario_action_settings_dialog_thermostat_target_temp_cool_part);
		final EditText actionDelay = (EditText) v.findViewById(R.id.scenario_action_setting_dialog_after);
		final Button actionDelayUnits = (Button) v.findViewById(R.id.scenario_action_setting_dialog_after_spinner);
		final PopupMenu actionDelayUnitsSpinner = createSpinner(actionDelayUnits, R.layout.dropdown_spinner_scenario_light);
		final TextArrayAdapter afterAdapter = TextArrayAdapter.createFromResource(activity, R.array.scenario_duration_units);		
		actionDelayUnitsSpinner.setAdapter(afterAdapter);
		
		// All optional parts start hidden, and each action type shows only its own.
		partitionPart.setVisibility(View.GONE);
		contentPart.setVisibility(View.GONE);
		switchPart.setVisibility(View.GONE);
		dimmerPart.setVisibility(View.GONE);
		
		modePart.setVisibility(View.GONE);
		fanPart.setVisibility(View.GONE);
		heatPart.setVisibility(View.GONE);
		coolPart.setVisibility(View.GONE);
		
		//Show a form according to a given action type.
		final ScenarioAction action = scenario.getActions().get(index);
		
		final Button actionType = (Button) v.findViewById(R.id.scenario_action_setting_dialog_action_type);
		final PopupMenu actionTypeSpinner = createSpinner(actionType, R.layout.dropdown_spinner_scenario);
		// buildActionOptions records the matching option position in selectedIndex, so it must run
		// before setSelectedIndex.
		final PopupMenuAdapter actionOptions = buildActionOptions(index);
		actionTypeSpinner.setAdapter(actionOptions);
		actionTypeSpinner.setSelectedIndex(this.selectedIndex);
		actionTypeSpinner.setOnItemClickListener(
				new ScenarioActionItemClickListener(this, actionTypeSpinner, actionOptions,
						action, v, index));
		
		//Show the address book search when contacts can be searched.
		if(contactsPermission || contactsEnabled) {
			// The contact search icon opens the address book through ActionClickListener. The
			// recipient field gets 30 dp of right padding so its text stops short of the icon.
			searchIcon.setVisibility(View.VISIBLE);
			searchIcon.setOnClickListener(new ActionClickListener(this));
			sendToEmail.setPadding(
				sendToEmail.getPaddingLeft(),sendToEmail.getPaddingTop(), UiUtils.dpToPx(activity, 30.0F), sendToEmail.getPaddingBottom());
		}
		
		//Initialize focus listeners.
		sendToEmail.setOnFocusChangeListener(focusListener);
		// All text fields share focusListener, which is built with this fragment.
		emailSubject.setOnFocusChangeListener(focusListener);
		emailMessage.setOnFocusChangeListener(focusListener);
		actionDelay.setOnFocusChangeListener(focusListener);
		
		final Button save = (Button) v.findViewById(R.id.btn_save);
		if(action.getType() != null) {
			save.setEnabled(true);

			// The delay part is shown for any chosen type and hidden again in the no-type branch.
			v.findViewById(R.id.scenario_action_setting_dialog_after_part).setVisibility(View.VISIBLE);
			
			switch (action.getType()) {
				case DEVICE: {
					CustomerDevice device = null;
					boolean found = false;
					//Show an image with the switching device.
					for(int i = 0;i < customerDevices.size();i++) {
						// The target device is matched by long id. If none matches, found stays
						// false and none of the state parts is shown.
						final CustomerDevice d = (CustomerDevice) customerDevices.get(i);
						if(d.getDeviceId().getLongId() == action.getDeviceId()) {
							device = d;
							actionType.setText(d.getName());
							final int drawable = UiUtils.getDeviceIcon(d);
							actionType.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, R.drawable.icon_camera_selector_arrow, 0);
							found = true;
							break;
						}
					}
					final String state = action.getState();	
					if (found) {
						// Thermostats are checked first, then dimmers, then plain switches. The
						// ProductType.ZWAVE_THERMOSTAT_SRT321 type shows only the heating set
						// point; other thermostats show the mode, fan, heating and cooling parts
						// before setupThermostatControls refines them.
						if (device.getDeviceProductGroups().contains(ProductGroup.Thermostats.name())) {
							if (ProductType.ZWAVE_THERMOSTAT_SRT321.getType().equals(device.getType())) {
								heatPart.setVisibility(View.VISIBLE);
							} else {
								modePart.setVisibility(View.VISIBLE);
								fanPart.setVisibility(View.VISIBLE);
								heatPart.setVisibility(View.VISIBLE);
								coolPart.setVisibility(View.VISIBLE);
							}

							// A parameter list is set on the action when missing, because
							// setupThermostatControls wraps it in a ParameterStore.
							if (action.getParameters() == null) {
								action.setParameters(new ArrayList<GeneralParameter>());
							}

							setupThermostatControls(result, v, device, action, index);
						} else if (device.isDimmer()) {
							dimmerPart.setVisibility(View.VISIBLE);
								try {
									// A dimmer state is read as an integer level. A non-numeric or
									// missing state such as ON makes parseInt throw, and the
									// slider falls back to 100.
									dimmer.setProgress(Integer.parseInt(state));
								}
								catch(Exception e) {
									dimmer.setProgress(100);
								}
							dimmer.setOnSeekBarChangeListener(new SeekProgressListener(this, action, result, index, switchStateSpinner));
						} else {
							// The switch popup shows position 0 for a state of ON and position 1
							// for anything else, including a null state.
							switchStateSpinner.setSelectedIndex(
									DeviceStatus.ON.name().equals(state) ? 0 : 1);
							switchStateSpinner.setOnItemClickListener(
									new DeviceStatusItemClickListener(this, switchStateSpinner,
											action, result, index));
							switchPart.setVisibility(View.VISIBLE);
						}
					}
					break;
				}
				case MODE: {
					final List partitionList = gatewaySnapshot.getPartitions();
					// Partitions are offered only when the gateway reports some; without them the
					// action keeps whatever parameters it had.
					if(partitionList != null && partitionList.size() > 0) {
						String selectedPartition = null;
						final List<GeneralParameter> actionParameters;
						if(action.getParameters() != null) {
							actionParameters = action.getParameters();
							// When several partition parameters exist, the last one wins. For
							// [partition=A, partition=B] the preselected partition is B.
							for(GeneralParameter p : actionParameters) {
								selectedPartition = "partition"
										.equals(p.getName())? p.getValue(): selectedPartition;
							}
						}
						else {
							// This new list is attached to the action only further down, when a
							// named partition is written.
							actionParameters = new ArrayList<>();
						}
						
						//Add partitions to the main Spinner.
						final Button partition = (Button) v.findViewById(R.id.scenario_action_setting_dialog_select_partition_spinner);
						final PopupMenu partitionSpinner = createSpinner(partition, R.layout.dropdown_spinner_scenario_light);
						final PartitionAdapter partitionArrayAdapter = new PartitionAdapter(activity);
						partitionSpinner.setAdapter(partitionArrayAdapter);

						boolean named = false;
						int partitionPos = 0;
						for(int i = 0;i < partitionList.size();i++) {
							final ArmingPartition p = (ArmingPartition) partitionList.get(i);
							partitionArrayAdapter.addPartition(p);
							named |= p.getPartitionName() != null;
							if(p.getPartitionName() != null && p.getPartitionName().equals(selectedPartition)) {
								//Pre-select the previously selected partition.
								partitionPos = i;
							}
						}
						if(named) {
							partitionPart.setVisibility(View.VISIBLE);
							partitionSpinner.setSelectedIndex(partitionPos);
							partitionSpinner.setOnItemClickListener(
								new PartitionItemClickListener(this, partitionSpinner, partitionList, actionParameters, action, result, index));

							final ArmingPartition p = (ArmingPartition) partitionList.get(partitionPos);
							final String name = p != null? p.getPartitionName(): null;
							if(name != null) {
								// The old partition parameter is removed before the preselected
								// name is added, and the list is then set on the action.
								ScenarioUtils.removeParameter(actionParameters, "partition");

								final GeneralParameter general = new GeneralParameter();
								general.setName("partition");
								general.setValue(name);
								actionParameters.add(general);

								action.setParameters(actionParameters);
							}
						}
					}

					// Any state other than the three arming modes, such as the TOGGLE value
					// offered in buildActionOptions, gets the toggle label.
					final String state = action.getState();
					
					if(GatewayArmingMode.ON.name().equals(state)) {
						actionType.setText(activity.getString(R.string.scenario_event_protection_away));
						actionType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_scenario_event_action_away, 0, R.drawable.icon_camera_selector_arrow, 0);
					}
					else if(GatewayArmingMode.PRESENCE.name().equals(state)) {
						actionType.setText(activity.getString(R.string.scenario_event_protection_home));
						actionType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_scenario_event_action_home, 0, R.drawable.icon_camera_selector_arrow, 0);
					}
					else if(GatewayArmingMode.OFF.name().equals(state)) {
						actionType.setText(activity.getString(R.string.scenario_event_protection_disarmed));
						actionType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_scenario_event_action_disarmed, 0, R.drawable.icon_camera_selector_arrow, 0);
					}
					else {
						actionType.setText(activity.getString(R.string.scenario_event_protection_toggle_away_disarmed));
						actionType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_scenario_event_action_toggle, 0, R.drawable.icon_camera_selector_arrow, 0);
					}
					break;
				}
				case ALERT: {
					//Reset the recipient fields.
					sendToEmail.setText("");
					// Both recipient fields are cleared before the alert's values are written back
					// below.
					sendToPush.setText("");
					contentPart.setVisibility(View.VISIBLE);
					final View contentTitlePart = v.findViewById(R.id.scenario_action_setting_dialog_message_subject_part);
					final View sendToPart = v.findViewById(R.id.scenario_action_setting_dialog_message_send_to_part);
					final TextView sendToLabel = (TextView) v.findViewById(R.id.scenario_action_setting_dialog_message_send_to_label);
					
					// An ALERT action must carry an alert. scenarioAlert keeps it so the contact
					// search and onItemClick can fill its recipient.
					final ScenarioActionAlert alert = action.getAlert();
					final EventNotificationTargetType type = alert.getAlertTargetType();
					scenarioAlert = alert;
					
					// Email uses an email keyboard without suggestions, and SMS a phone keyboard.
					// Voice hides the recipient and subject, and push swaps the editable field for
					// a site chooser. Any other target type leaves the parts as the layout defines
					// them.
					switch(type) {
						case EMAIL: {
							actionType.setText(R.string.scenario_action_send_alert_by_email_label);
							actionType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_mail_alert_type, 0, R.drawable.icon_camera_selector_arrow, 0);
							
							contentTitlePart.setVisibility(View.VISIBLE);
							sendToPart.setVisibility(View.VISIBLE);
							sendToLabel.setText(R.string.scenario_action_email_address_label);
							sendToEmail.setInputType(InputType.TYPE_CLASS_TEXT
								| InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS 
								| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
							sendToEmail.setHint(R.string.alerts_email_hint);
							emailSubject.setText(alert.getAlertSubject());
							((View) sendToEmail.getParent()).setVisibility(View.VISIBLE);
							sendToPush.setVisibility(View.GONE);
							break;
						}
						case SMS: {
							actionType.setText(R.string.scenario_action_send_alert_by_sms_label);
							actionType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sms_alert_type, 0, R.drawable.icon_camera_selector_arrow, 0);
							
							contentTitlePart.setVisibility(View.GONE);
							sendToPart.setVisibility(View.VISIBLE);
							sendToLabel.setText(R.string.scenario_action_sens_sms_to_label);
							sendToEmail.setInputType(InputType.TYPE_CLASS_PHONE);
							sendToEmail.setHint(R.string.alerts_phone_number_hint);
							((View) sendToEmail.getParent()).setVisibility(View.VISIBLE);
							sendToPush.setVisibility(View.GONE);
							break;
						}
						case VOICE: {
							actionType.setText(R.string.scenario_action_alert_by_speech_label);
							actionType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sms_alert_type, 0, R.drawable.icon_camera_selector_arrow, 0);
							
							contentTitlePart.setVisibility(View.GONE);
							sendToPart.setVisibility(View.GONE);
							((View) sendToEmail.getParent()).setVisibility(View.VISIBLE);
							sendToPush.setVisibility(View.GONE);
							break;
						}	
						case PUSH: {
							actionType.setText(R.string.scenario_action_send_alert_by_push_notification_label);
							actionType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_mobile_push_alert_type, 0, R.drawable.icon_camera_selector_arrow, 0);

							contentTitlePart.setVisibility(View.VISIBLE);
							sendToPart.setVisibility(View.VISIBLE);
							sendToLabel.setText(R.string.scenario_action_mobile_push_label);
							emailSubject.setText(alert.getAlertSubject());
							((View) sendToEmail.getParent()).setVisibility(View.GONE);
							sendToPush.setVisibility(View.VISIBLE);
							// For push alerts the recipient is a user site chosen through
							// AlertTargetTouchListener rather than typed text.
							sendToPush.setOnTouchListener(
									new AlertTargetTouchListener(this, alert, result, index));
							break;
						}
					}
					
					emailMessage.setText(alert.getAlertContent());
					sendToEmail.setText(alert.getAlertTarget());
					
					// The site linked to the alert, if found, fills the push field with its
					// display name.
					final UserSite site = gatewaySnapshot.getUserSite(alert.getUserSiteId());
					if(site != null) {
						sendToPush.setText(ContactHelper.getSiteDisplayName(site));
					}

					// The validator looks at the message, recipient, subject and push fields
					// together, and save starts enabled only when isValid passes.
					final AlertFormValidator validator = new AlertFormValidator(
						emailMessage, sendToPart, sendToEmail, contentTitlePart, emailSubject, sendToPush);
					//Enable the save button according to the aggregated field state.
					save.setEnabled(AlertFormValidator.isValid(validator));
					
					//Register text change listeners for all alert fields.
					sendToEmail.addTextChangedListener(
							new AlertTargetTextWatcher(this, alert, sendToEmail, result, index,
									validator, type, save));
					// Each field gets its own watcher holding the validator and the save button,
					// so an edit in any field can enable or disable save.
					sendToPush.addTextChangedListener(
							new AlertEnableTextWatcher(this, result,
								index, validator, sendToEmail, alert, type, save));
					emailSubject.addTextChangedListener(
							new AlertSubjectTextWatcher(this, alert, emailSubject,
								result, index, validator, sendToEmail, type, save));
					emailMessage.addTextChangedListener(
							new AlertContentTextWatcher(this, alert, emailMessage,
								result, index, validator, sendToEmail, type, save));
					
					// An alert's duration is set to 0 each time the form opens.
					action.setDuration(0);
					break;
				}
				case RECORD: {
					for (int i = 0; i < customerDevices.size(); i++) {
						final CustomerDevice d = (CustomerDevice) customerDevices.get(i);
						if (d.getDeviceId().getLongId() == action.getDeviceId()) {
							actionType.setText(d.getName());
							final int drawable = UiUtils.getDeviceIcon(d);
							actionType.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, R.drawable.icon_camera_selector_arrow, 0);
							break;
						}
					}
					// Recordings default to 30 seconds, capped by the configured maximum. With the
					// default of 120 the duration becomes 30, and with a maximum of 20 it becomes
					// 20. Any stored duration is overwritten each time the form opens.
					action.setDuration(Math.min(30, maxRecordingDuration()));
					break;
				}
			}
		}
		else {
			save.setEnabled(false);
			actionType.setText(activity.getString(R.string.scenario_action_no_action_selected));
			actionType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_camera_selector_arrow, 0);
			
			//Hide the delay part.
			v.findViewById(R.id.scenario_action_setting_dialog_after_part)
					.setVisibility(View.GONE);
		}
		
		result.setText(ScenarioUtils.actionHtml(getContext(), scenario, customerDevices, index, blockedActionTypes));
		// The stored delay is split into a value and a unit index. With no
		// positive value, the field stays empty and unit index 1 is preselected.
		final TimeAmount delay = ScenarioUtils.splitDelay(action.getDelay());
		if (delay.value > 0) {
			actionDelay.setText(String.valueOf(delay.value));
		}
		actionDelayUnitsSpinner.setSelectedIndex(delay.value > 0? delay.unit: 1);
		// Changing the unit or typing a number both go through listeners that receive the unit
		// spinner and the action, so either edit can update the stored delay.
		actionDelayUnitsSpinner.setOnItemClickListener(
				new DelayItemClickListener(this, actionDelayUnitsSpinner, actionDelay, action,
						result, index));
		actionDelay.addTextChangedListener(
				new DelayTextWatcher(this, actionDelayUnitsSpinner, action, result, index));
		
		final Button cancel = (Button) v.findViewById(R.id.btn_cancel);
		UiUtils.disableAllCaps(cancel);
		UiUtils.applyFontRecursive(activity, cancel, Typeface.NORMAL, "sans-serif");
		// Cancel uses the same listener class as in the event form, and save in this form goes to
		// ConfirmClickListener.
		cancel.setOnClickListener(new ScenarioEventActionCancelClickListener(this));
		
		UiUtils.disableAllCaps(save);
		UiUtils.applyFontRecursive(activity, save, Typeface.NORMAL, "sans-serif");
		save.setOnClickListener(new ConfirmClickListener(this));
	}

	/**
	 * Gets a maximum duration allowed by a scenario.
	 * 
	 * @return a maximum duration in seconds, by default is 120s.
	 */
	private int maxRecordingDuration() {
		// Reads the configured limit as an integer number of seconds. "90" gives 90, while a
		// missing property or a value such as "1.5" or "90s" falls back to 120.
		final String value = gatewaySnapshot.getConfigurationProperty("videoRecordingMaxDurationByScenario");
		if(value != null) {
			try {
				return Integer.parseInt(value);
			}
			catch (NumberFormatException e) {	}
		}
		return 120;
	}
	
	/**
	 * Sets up the scenario duration settings form.
	 * 
	 * @param index		an array index of the edited action.
	 * @param v			<b>root</b> view of the scenario duration settings form.
	 */
	private void setupDurationForm(final int index, final View v) {
		// Fills the duration form for one action. Recording actions choose from a list of seconds.
		// Other actions type a number and pick a unit, and the label names what happens when the
		// time runs out. Save goes through DurationSaveClickListener with the source that reads
		// the chosen value.
		final TextView result = (TextView) v.findViewById(R.id.scenario_duration_result);
		final ScenarioAction action = scenario.getActions().get(index);
		
		final View defaultLayout = v.findViewById(R.id.default_form_layout);
		final View recordLayout = v.findViewById(R.id.record_form_layout);
		
		final int duration = action.getDuration();
		final ScenarioActionType actionType = action.getType();
		
		CountSource durationSource;
		// RECORD uses the record layout and hides the default one; every other type does the
		// opposite.
		if(actionType == ScenarioActionType.RECORD) {
			defaultLayout.setVisibility(View.GONE);
			
			// The unit label is the first entry of the duration unit array, lowercased.
			final String unitName = getResources().getStringArray(R.array.scenario_duration_units)[0].toLowerCase();
			final TextView units = (TextView) v.findViewById(R.id.record_duration_unit_textview);
			units.setText(unitName);
			
			final int maxSeconds = maxRecordingDuration();
			List seconds = new ArrayList<>();
			// Choices are the multiples of 30 below the maximum, followed by the maximum itself. A
			// maximum of 120 gives 30, 60, 90, 120; 100 gives 30, 60, 90, 100; 20 gives only 20.
			for(int i = 30;i < maxSeconds;i += 30) {
				seconds.add(i);
			}
			seconds.add(maxSeconds);
			
			final Button btn = (Button) v.findViewById(R.id.record_duration_spinner);
			final PopupMenu spinner = createSpinner(btn, R.layout.dropdown_spinner_scenario_light);
			
			final TextArrayAdapter adapter = new TextArrayAdapter(activity, R.layout.spinner_dropdown_item,
					(Integer[]) seconds.toArray(new Integer[seconds.size()]));
			spinner.setAdapter(adapter);

			// A stored duration that is not in the list preselects the first choice.
			spinner.setSelectedIndex(
					seconds.contains(duration)? seconds.indexOf(duration): 0);

			durationSource = new ListDurationSource(this, adapter, spinner);
			spinner.setOnItemClickListener(
					new DurationSpinnerItemClickListener(this, spinner, action, durationSource, result));
		}
		else {
			recordLayout.setVisibility(View.GONE);
			
			final TextView afterLabel = (TextView) v.findViewById(
					R.id.scenario_duration_switch_off_after_label);
			final EditText afterValue = (EditText) v.findViewById(
					R.id.scenario_duration_switch_off_after_value);
			final Button afterBtn = (Button) v.findViewById(
					R.id.scenario_duration_switch_off_after_spinner);
			
			final PopupMenu spinner = createSpinner(afterBtn, R.layout.dropdown_spinner_scenario_light);
			final TextArrayAdapter adapter = TextArrayAdapter.createFromResource(
					activity, R.array.scenario_duration_units);
			spinner.setAdapter(adapter);

			// MODE actions whose state is not OFF get the disarm label, while an OFF action keeps
			// the layout label. DEVICE actions compare the state in lower case: on gets the
			// switch-off label and anything else the switch-on label.
			switch(actionType) {
				case MODE: {
					final String state = action.getState();
					if(!GatewayArmingMode.OFF.name().equals(state)) {
						afterLabel.setText(activity.getString(R.string.scenario_duration_disarm_after_label));
					}
					break;
				}
				case DEVICE: {
					final String state = action.getState().toLowerCase();

					if("on".equals(state)) {
						afterLabel.setText(activity.getString(R.string.scenario_duration_switch_off_after_label));
					}
					else {
						afterLabel.setText(activity.getString(R.string.scenario_duration_switch_on_after_label));
					}
					break;
				}
			}
			
			final TimeAmount amount = ScenarioUtils.splitDelay(duration);
			// A value of 0 is still shown, unlike the action delay field, but the unit
			// preselection falls back to index 2 unless the value is positive. A duration of 0
			// shows "0" with unit index 2.
			if(amount.value >= 0) {
				afterValue.setText(String.valueOf(amount.value));
			}
			
			durationSource = new TextDurationSource(this, afterValue, spinner);
			spinner.setSelectedIndex(amount.value > 0? amount.unit: 2);
			spinner.setOnItemClickListener(
					new DurationTextItemClickListener(this, spinner, action, durationSource, result));
			afterValue.setOnFocusChangeListener(focusListener);
			afterValue.addTextChangedListener(
					new DurationTextWatcher(this, spinner, action, result));
		}
		
		// The summary is rendered from the action's current duration.
		result.setText(ScenarioUtils.durationHtml(getContext(), action));		
		
		final Button cancel = (Button) v.findViewById(R.id.btn_cancel);
		UiUtils.disableAllCaps(cancel);
		UiUtils.applyFontRecursive(activity, cancel, Typeface.NORMAL, "sans-serif");
		// Cancel here uses HidePanelClickListener, not the cancel listener of the event and action
		// forms.
		cancel.setOnClickListener(new HidePanelClickListener(this));
		
		final Button save = (Button) v.findViewById(R.id.btn_save);
		UiUtils.disableAllCaps(save);
		UiUtils.applyFontRecursive(activity, save, Typeface.NORMAL, "sans-serif");
		save.setOnClickListener(
				new DurationSaveClickListener(this, index, durationSource));
	}
	
	/**
	 * Sets up the scenario scheduling settings form.
	 * 
	 * @param v			<b>root</b> view of the scheduling settings form.
	 */
	private void setupSchedulingForm(View v) {		
		// Fills the scheduling form from the validity period: an all-time or custom choice, a
		// time-of-day range, the week days and a date range. The start and stop times live in a
		// two-element array and the dates in two Calendars, all handed to several listeners; green
		// is the text_h6 color passed to the date and time check listeners.
		int green = com.zaldevo.ch.mobile.android.AppHelper.getColorCompat(activity.getResources(), R.color.text_h6);
		
		// The locale's first day of the week decides the order of the day buttons.
		int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
		final ScenarioValidityPeriod period = scenario.getValidityPeriod();
		
		final Date fromDate = period.getStartDate();
		// A missing start date shows today and a missing end date tomorrow, so the date fields
		// always have a value to show.
		final Calendar from = Calendar.getInstance();				
		
		if(fromDate != null) {
			from.setTime(fromDate);
		}
		
		final Date toDate = period.getEndDate();
		Calendar to = Calendar.getInstance();
		
		if(toDate == null) {
			to.add(Calendar.DAY_OF_YEAR, 1);
		}
		else {
			to.setTime(toDate);
		}
		
		// startAt and stopAt are integer strings in seconds, with -1 meaning unset. Unset times
		// show as 0 and 3600.
		final int time = Integer.parseInt(
				period.getStartAt());
		final int seconds = time != -1? time: 0;			
		
		final int stop = Integer.parseInt(
				period.getStopAt());
		final int stopSeconds = stop != -1? stop: 3600;
		// The listeners of the time fields share times: element 0 holds the start seconds and
		// element 1 the stop seconds.
		final int[] times = new int[]{seconds, stopSeconds};
		
		// everyDay needs all seven flags, and dateRange needs both dates. timeRange needs both
		// times set and the period not marked as non-event.
		final boolean everyDay = period.isMonday() 
				&& period.isTuesday()
					&& period.isWednesday()
						&& period.isThursday()
							&& period.isFriday()
								&& period.isSaturday() 		
									&& period.isSunday();
		final boolean dateRange = fromDate != null && toDate != null;	
		final boolean timeRange = time != -1 && stop != -1 && !period.isNonEvent();									
		
		// Dates are formatted with M2MBox.mLocale, not the device default.
		final SimpleDateFormat format = new SimpleDateFormat(
				activity.getString(R.string.scenario_scheduling_date_format), M2MBox.mLocale);
		
		final TextView result = (TextView) v.findViewById(
				R.id.scenario_scheduling_dialog_result);
		final RadioButton allShcedule = (RadioButton) v.findViewById(
				R.id.scenario_scheduling_dialog_all_time);
		
		final RadioButton from2Schedule = (RadioButton) v.findViewById(
				R.id.scenario_scheduling_dialog_at_dates);
		
		final View partWeekTime = v.findViewById(R.id.scenario_scheduling_dialog_any_time_part);
		final CheckBox anyTime = (CheckBox) v.findViewById(R.id.scenario_scheduling_dialog_any_time);
		final TextView anyTimeFrom = (TextView) v.findViewById(R.id.scenario_scheduling_dialog_any_time_from);
		final TextView anyTimeTo = (TextView) v.findViewById(R.id.scenario_scheduling_dialog_any_time_to);
		anyTimeFrom.setAccessibilityDelegate(accessibilityDelegate);
		anyTimeTo.setAccessibilityDelegate(accessibilityDelegate);
		
		final LinearLayout weekDaysPart = (LinearLayout) v.findViewById(
				R.id.scenario_scheduling_dialog_all_week_week_part);
		// On tablets the row of day buttons is limited to half the screen width.
		if(isTablet) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) weekDaysPart.getLayoutParams();
			params.width = ScreenInfo.getInstance(getContext()).getScreenSize().x / 2;
		}
		
		final CheckBox everyDayBox = (CheckBox) v.findViewById(
				R.id.scenario_scheduling_dialog_all_week);
		
		final List weekBtnList = new ArrayList<>();
		// Calendar numbers days from 1 for Sunday to 7 for Saturday. The loop starts at the
		// locale's first day and wraps past 7. With Monday first (2), the buttons run Monday to
		// Saturday, then 8 wraps to 1 for Sunday.
		for (int i = 0; i < 7; i++) {
			Context context = getContext();
			int day = firstDayOfWeek;
			if (day > 7) {
				day = day - 7;
			}

			ToggleButton dayBtn = (ToggleButton) LayoutInflater.from(context).
					inflate(R.layout.day_of_week_btn, weekDaysPart, false);

			switch(day)
			{
				// Each button gets the id of its weekday, which the checked-state switch below
				// relies on, and a one-letter label. Sunday uses letter 7 and Monday letter 1.
				case 1:
					dayBtn.setId(R.id.scenario_scheduling_dialog_all_week_sunday);
					dayBtn.setTextOn(context.getString(R.string.day_one_letter_7));
					dayBtn.setTextOff(context.getString(R.string.day_one_letter_7));
				break;
				case 2:
					dayBtn.setId(R.id.scenario_scheduling_dialog_all_week_monday);
					dayBtn.setTextOn(context.getString(R.string.day_one_letter_1));
					dayBtn.setTextOff(context.getString(R.string.day_one_letter_1));
				break;
				case 3:
					dayBtn.setId(R.id.scenario_scheduling_dialog_all_week_tuesday);
					dayBtn.setTextOn(context.getString(R.string.day_one_letter_2));
					dayBtn.setTextOff(context.getString(R.string.day_one_letter_2));
				break;
				case 4:
					dayBtn.setId(R.id.scenario_scheduling_dialog_all_week_wednesday);
					dayBtn.setTextOn(context.getString(R.string.day_one_letter_3));
					dayBtn.setTextOff(context.getString(R.string.day_one_letter_3));
				break;
				case 5:
					dayBtn.setId(R.id.scenario_scheduling_dialog_all_week_thursday);
					dayBtn.setTextOn(context.getString(R.string.day_one_letter_4));
					dayBtn.setTextOff(context.getString(R.string.day_one_letter_4));
				break;
				case 6:
					dayBtn.setId(R.id.scenario_scheduling_dialog_all_week_friday);
					dayBtn.setTextOn(context.getString(R.string.day_one_letter_5));
					dayBtn.setTextOff(context.getString(R.string.day_one_letter_5));
				break;
				case 7:
					dayBtn.setId(R.id.scenario_scheduling_dialog_all_week_saturday);
					dayBtn.setTextOn(context.getString(R.string.day_one_letter_6));
					dayBtn.setTextOff(context.getString(R.string.day_one_letter_6));
				break;
			}

			weekDaysPart.addView(dayBtn);
			weekBtnList.add(dayBtn);
			// Buttons are drawn at 90 percent size and get ToggleFocusScaleListener for focus
			// changes.
			dayBtn.setScaleX(0.9F);
			dayBtn.setScaleY(0.9F);
			dayBtn.setFocusable(true);
			dayBtn.setClickable(true);
			dayBtn.setOnFocusChangeListener(new ToggleFocusScaleListener(dayBtn));
			firstDayOfWeek++;
		}

		//Remove the right margin of the last button.
		LinearLayout.LayoutParams lM = (LinearLayout.LayoutParams) weekDaysPart.getChildAt(6).getLayoutParams();
		// Clearing the margins of child 6 assumes the row holds exactly the seven buttons added
		// here.
		lM.setMargins(0, 0, 0, 0);

		final View partWeekDay = v.findViewById(
				R.id.scenario_scheduling_dialog_at_dates_part);
		final CheckBox anyDate = (CheckBox) v.findViewById(R.id.scenario_scheduling_dialog_any_dates);
		final TextView anyDateFrom = (TextView) v.findViewById(R.id.scenario_scheduling_dialog_any_dates_from);
		final TextView anyDateTo = (TextView) v.findViewById(R.id.scenario_scheduling_dialog_any_dates_to);
		anyDateFrom.setAccessibilityDelegate(accessibilityDelegate);
		anyDateTo.setAccessibilityDelegate(accessibilityDelegate);
		
		final Button cancel = (Button) v.findViewById(R.id.btn_cancel);
		final Button save = (Button) v.findViewById(R.id.btn_save);
		
		result.setText(ScenarioUtils.scheduleHtml(getContext(), scenario));
		// The content description, which screen readers read, uses the plain validity text.
		result.setContentDescription(ScenarioUtils.validityHtml(getContext(), scenario, false));
		
		// Each listener is attached before setChecked, so the initial state goes through the same
		// listener. setChecked only calls it when the state actually changes. A transparent
		// text color hides the times while any time is allowed.
		anyTime.setOnCheckedChangeListener(
				new DateRangeCheckListener(this, anyTimeFrom, anyTimeTo, period, times, green, result));
		anyTime.setChecked(!timeRange);
		if(!timeRange) {
			anyTimeFrom.setTextColor(Color.TRANSPARENT);
			anyTimeTo.setTextColor(Color.TRANSPARENT);
		}
		
		// The every-day listener is set before the day buttons get theirs, so checking the box
		// here reaches only CheckAllToggleListener. The buttons' own states are then set from the
		// period below.
		everyDayBox.setOnCheckedChangeListener(new CheckAllToggleListener(weekBtnList));
		everyDayBox.setChecked(everyDay);
		for(int i = 0;i < weekBtnList.size();i++) {
			final ToggleButton btn = (ToggleButton) weekBtnList.get(i);
			// Each day button gets a listener that also knows the every-day box and the whole
			// button list, attached before the button's checked state is set.
			btn.setOnCheckedChangeListener(
				new WeekdayCheckedListener(this, period, everyDayBox, weekBtnList, result));
			switch(btn.getId()) {
				case R.id.scenario_scheduling_dialog_all_week_monday: {
					btn.setChecked(period.isMonday());
					break;
				}
				case R.id.scenario_scheduling_dialog_all_week_tuesday: {
					btn.setChecked(period.isTuesday());
					break;
				}
				case R.id.scenario_scheduling_dialog_all_week_wednesday: {
					btn.setChecked(period.isWednesday());
					break;
				}case R.id.scenario_scheduling_dialog_all_week_thursday: {
					btn.setChecked(period.isThursday());
					break;
				}
				case R.id.scenario_scheduling_dialog_all_week_friday: {
					btn.setChecked(period.isFriday());
					break;
				}
				case R.id.scenario_scheduling_dialog_all_week_saturday: {
					btn.setChecked(period.isSaturday());
					break;
				}case R.id.scenario_scheduling_dialog_all_week_sunday: {
					btn.setChecked(period.isSunday());
					break;
				}
			}
		}
		anyDate.setOnCheckedChangeListener(
				new ValidityDateCheckListener(this, anyDateFrom, anyDateTo, period, from, format, green, to, result));
		anyDate.setChecked(!dateRange);
		if(!dateRange) {
			anyDateFrom.setTextColor(Color.TRANSPARENT);
			anyDateTo.setTextColor(Color.TRANSPARENT);
		}
		
		allShcedule.setOnCheckedChangeListener(
				new ValidityClearCheckListener(this, partWeekDay, period, result));
		from2Schedule.setOnCheckedChangeListener(
				new CustomScheduleCheckListener(this, partWeekDay, partWeekTime, period, weekDaysPart, anyTime, times, weekBtnList, anyDate, from, to, result));
		// The custom choice is checked when any restriction exists: a missing day, a date range or
		// a time range. All days with no dates and no times selects the all-time choice. Both
		// listeners are attached first, so the chosen radio's listener runs for the initial state.
		if(!everyDay || dateRange || timeRange) {
			from2Schedule.setChecked(true);
		}
		else {
			allShcedule.setChecked(true);
		}
		
		anyTimeFrom.setText(ScenarioUtils.formatSeconds(times[0]));
		anyTimeFrom.setOnClickListener(
				new ScheduleStartTimeClickListener(this, times, period, anyTimeFrom, anyTime, result));
		anyTimeTo.setText(ScenarioUtils.formatSeconds(times[1]));
		anyTimeTo.setOnClickListener(
				new ScheduleStopTimeClickListener(this, times, period, anyTimeTo, anyTime, result));
		
		// Dates show in the scheduling date format even when no range exists, by default today and
		// tomorrow.
		anyDateFrom.setText(format.format(from.getTime()));
		anyDateFrom.setOnClickListener(
				new StartDateClickListener(this, from, period, anyDateFrom, anyDate, result));
		anyDateTo.setText(format.format(to.getTime()));
		anyDateTo.setOnClickListener(
				new EndDateClickListener(this, to, period, anyDateTo, anyDate, result));
		
		UiUtils.disableAllCaps(cancel);
		UiUtils.applyFontRecursive(activity, cancel, Typeface.NORMAL, "sans-serif");
		// Cancel in this form uses ScenarioDetailCancelClickListener, and save uses
		// EnableClickListener.
		cancel.setOnClickListener(new ScenarioDetailCancelClickListener(this));
		
		UiUtils.disableAllCaps(save);
		UiUtils.applyFontRecursive(activity, save, Typeface.NORMAL, "sans-serif");
		save.setOnClickListener(new EnableClickListener(this));
	}

	/**
	 * Selects the given event option if it matches the scenario trigger.
	 * 
	 * @param type			the scenario type of the option.
	 * @param activityName	the trigger activity of the option, may be <b>null</b>.
	 * @param item			the option item.
	 * @param index			the option position.
	 */
	private void selectEventOption(final ScenarioType type, final String activityName, final PopupItem item,
			final int index) {
		// Sets selectedIndex to the option's position when the option matches the current trigger:
		// MODE by activity name, DEVICE by device id, DOOR_LOCK by device id and activity, MANUAL
		// and TIME by type alone, and LOCATION by trigger type when location sharing is supported.
		// Options are checked in list order, so a later match replaces an earlier one. A scenario
		// without a type resets the index to -1.
		try {
			if(scenario.getType() != null) {
				// Types are compared by enum name.
				if(type.name().equals(scenario.getType().name())) {
					if(ScenarioType.MODE.name().equals(type.name())) {
						final ScenarioTriggerEvent event = scenario.getTriggerEvent();
						if(event != null && activityName != null && activityName.equals(event.getActivity())) {
							selectedIndex = index;
						}
					}
					else if(ScenarioType.DEVICE.name().equals(type.name())) {
						final ScenarioTriggerEvent event = scenario.getTriggerEvent();
						if(event != null && event.getDeviceId() == item.getItemId()) {
							selectedIndex = index;
						}
					}
					else if(ScenarioType.DOOR_LOCK.name().equals(type.name())) {
						final ScenarioTriggerEvent event = scenario.getTriggerEvent();
						if(event != null && event.getDeviceId() == item.getItemId() && activityName != null
								&& activityName.equals(event.getActivity())) {
							selectedIndex = index;
						}
					}
					else if(ScenarioType.MANUAL.name().equals(type.name())
							|| ScenarioType.TIME.name().equals(type.name())) {
						selectedIndex = index;
					}
					else if(ScenarioType.LOCATION.name().equals(type.name())
							&& gatewaySnapshot.isLocationSharingSupported()) {
						final ScenarioTriggerEvent event = scenario.getTriggerEvent();
						if(event != null) {
							final ScenarioTriggerType triggerType = event.getTriggerType();
							if(triggerType != null && triggerType.equals(item.getTriggerType())) {
								selectedIndex = index;
							}
						}
					}
				}
			}
			else {
				selectedIndex = -1;
			}
		}
		catch (Exception e) {	}
	}

	/**
	 * Selects the given action option if it matches the action.
	 * 
	 * @param type			the action type of the option.
	 * @param action		the edited action.
	 * @param state			the arming state of the option, may be <b>null</b>.
	 * @param targetType	the alert target type of the option, may be <b>null</b>.
	 * @param itemId		the device id of the option.
	 * @param index			the option position.
	 */
	private void selectActionOption(final ScenarioActionType type, final ScenarioAction action, final String state,
			final String targetType, final long itemId, final int index) {
		// Sets selectedIndex when the option matches the action: MODE by arming state, ALERT by
		// alert target type name, DEVICE and RECORD by device id. A null action or action type
		// resets it to -1, and an action of another type leaves it unchanged.
		if(action != null && action.getType() != null) {
			final ScenarioActionAlert alert = action.getAlert();
			// alertType is null for actions without an alert, so an ALERT option never matches
			// them.
			final String alertType = alert != null ? alert.getAlertTargetType().name() : null;
			if(type.name().equals(action.getType().name())) {
				if(ScenarioActionType.MODE.name().equals(type.name()) && state.equals(action.getState())) {
					selectedIndex = index;
				}
				else if(ScenarioActionType.ALERT.name().equals(type.name()) && targetType.equals(alertType)) {
					selectedIndex = index;
				}
				else if((ScenarioActionType.DEVICE.name().equals(type.name())
						|| ScenarioActionType.RECORD.name().equals(type.name())) && action.getDeviceId() == itemId) {
					selectedIndex = index;
				}
			}
		}
		else {
			selectedIndex = -1;
		}
	}

	/**
	 * Builds a list of possible event options.
	 * 
	 * @return a popup adapter containing all possible event options.
	 */
	private PopupMenuAdapter buildEventOptions() {
		// Builds the event dropdown in a fixed order: manual, time, then the three arming modes
		// when the user has SECURITY or PROTECTION permission. The trigger devices follow, sorted
		// by name, with two entries per door lock, and last the enter and exit location items when
		// location sharing is supported. Each item id equals its list position, which is also the
		// index handed to selectEventOption.
		final PopupMenuAdapter result = new PopupMenuAdapter(this, activity);
		
		final List devices = new ArrayList<>();
		for(int i = 0;i < ScenarioDetailFragment.customerDevices.size();i++) {
			final CustomerDevice device = (CustomerDevice) ScenarioDetailFragment.customerDevices.get(i);
			final List productGroups = device.getDeviceProductGroups();
			// Only devices in the ScenarioTrigger group are offered as triggers.
			if(productGroups.contains(ProductGroup.ScenarioTrigger.name())) {
				devices.add(device);
			}
		}
		Collections.sort(devices, new com.zaldevo.ch.mobile.android.util.DeviceNameComparator());
		
		Drawable drawable = com.zaldevo.ch.mobile.android.AppHelper.getDrawableCompat(
				activity.getResources(), R.drawable.ic_scenario_event_manual_activation);
		PopupItem item = new PopupItem(0, activity.getString(
				R.string.scenario_event_manually_activated_only), drawable, -1L, ScenarioType.MANUAL, null);
		result.addItem(item);
		selectEventOption(ScenarioType.MANUAL, null, item, 0);
		
		// id tracks the last position used: 1 after time, or 4 after the arming items. Each device
		// entry increments it before use.
		int id = 1;
		
		drawable = com.zaldevo.ch.mobile.android.AppHelper.getDrawableCompat(
				activity.getResources(), R.drawable.ic_scenario_event_time);
		item = new PopupItem(1, activity.getString(
				R.string.scenario_event_time), drawable, -1L, ScenarioType.TIME, null);
		result.addItem(item);
		selectEventOption(ScenarioType.TIME, null, item, 1);

		if(gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.SECURITY)
				|| gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.PROTECTION)) {
			//Add Arm Away items if available.
			drawable = com.zaldevo.ch.mobile.android.AppHelper.getDrawableCompat(
					activity.getResources(), R.drawable.ic_scenario_event_action_away);
			item = new PopupItem(2, activity.getString(
					R.string.scenario_event_protection_away), drawable, -1L, ScenarioType.MODE, null);
			result.addItem(item);
			selectEventOption(ScenarioType.MODE, GatewayArmingMode.ON.name(), item, 2);
			
			//Add Arm Home items if available.
			drawable = com.zaldevo.ch.mobile.android.AppHelper.getDrawableCompat(
					activity.getResources(), R.drawable.ic_scenario_event_action_home);
			item = new PopupItem(3, activity.getString(
					R.string.scenario_event_protection_home), drawable, -1L, ScenarioType.MODE, null);
			result.addItem(item);
			selectEventOption(ScenarioType.MODE, GatewayArmingMode.PRESENCE.name(), item, 3);
			
			id = 4;
			
			//Add Disarmed items if available.
			drawable = com.zaldevo.ch.mobile.android.AppHelper.getDrawableCompat(
					activity.getResources(), R.drawable.ic_scenario_event_action_disarmed);
			item = new PopupItem(4, activity.getString(
					R.string.scenario_event_protection_disarmed), drawable, -1L, ScenarioType.MODE, null);
			result.addItem(item);
			selectEventOption(ScenarioType.MODE, GatewayArmingMode.OFF.name(), item, 4);
		}
		
		//Add all physical devices that are triggering scenarios.
		for(int i = 0;i < devices.size();i++) {	
			final CustomerDevice device = (CustomerDevice) devices.get(i);
			id++;
			//Add an item for a particular equipment.
			drawable = com.zaldevo.ch.mobile.android.AppHelper.getDrawableCompat(
					activity.getResources(), UiUtils.getDeviceIcon(device));
			// A door lock gets an opened and a closed entry at consecutive ids, and continue skips
			// the plain device entry. Example without arming items: lock A takes 2 and 3, then
			// device B takes 4.
			if(UiUtils.isDoorLockDevice(device)) {
				final String openedDoor = ScenarioUtils.deviceLabel(device, DoorLockState.OPENED.name());
				item = new PopupItem(id, openedDoor, drawable, device.getDeviceId().getLongId(),
						ScenarioType.DOOR_LOCK, DoorLockState.OPENED);
				result.addItem(item);
				selectEventOption(ScenarioType.DOOR_LOCK, DoorLockState.OPENED.name(), item, id);
				id++;

				final String closedDoor = ScenarioUtils.deviceLabel(device, DoorLockState.CLOSED.name());
				item = new PopupItem(id, closedDoor, drawable, device.getDeviceId().getLongId(),
						ScenarioType.DOOR_LOCK, DoorLockState.CLOSED);
				result.addItem(item);
				selectEventOption(ScenarioType.DOOR_LOCK, DoorLockState.CLOSED.name(), item, id);
				continue;
			}
			item = new PopupItem(id, device.getName(), drawable, device.getDeviceId().getLongId(),
					ScenarioType.DEVICE, null);
			result.addItem(item);
			selectEventOption(ScenarioType.DEVICE, null, item, id);
		}
		
		if(gatewaySnapshot.isLocationSharingSupported()) {
			//Add the enter location item with its identifier for the whole list popup management.
			id++;
			// enterIndex keeps the enter item's position, and exit follows at enterIndex + 1;
			// setFullscreenMap relies on this to reselect enter or exit. In the example above,
			// enter is 5 and exit 6.
			enterIndex = id;
			final String enterText = activity.getString(R.string.scenario_event_manually_GPS_location_enter);
			drawable = com.zaldevo.ch.mobile.android.AppHelper.getDrawableCompat(
				activity.getResources(), R.drawable.ic_scenario_event_enter_area);
			item = new PopupItem(id, enterText, drawable,
				ScenarioType.LOCATION, ScenarioTriggerType.LOCATION_ENTER);
			result.addItem(item);
			selectEventOption(ScenarioType.LOCATION, null, item, id);
			
			//Add the exit location item with its identifier for the whole list popup management.
			final int exitId = id + 1;
			final String exitText = activity.getString(R.string.scenario_event_manually_GPS_location_exit);
			drawable = com.zaldevo.ch.mobile.android.AppHelper.getDrawableCompat(
				activity.getResources(), R.drawable.ic_scenario_event_exit_area);
			item = new PopupItem(exitId, exitText, drawable,
				ScenarioType.LOCATION, ScenarioTriggerType.LOCATION_EXIT);
			result.addItem(item);
			selectEventOption(ScenarioType.LOCATION, null, item, exitId);
		}
		return result;
	}
	
	/**
	 * Builds a list of possible action options.
	 * 
	 * @param index an array index of the edited action.
	 * @return a popup adapter containing all possible action options.
	 */
	private PopupMenuAdapter buildActionOptions(final int index) {
		// Builds the action dropdown: arming options for users with SECURITY or PROTECTION
		// permission, then the email, SMS and push alert options, then devices in the
		// ScenarioActivated group other than the box, sorted by name. Item ids are fixed per kind,
		// 0 to 6 and devices from 8. popupIndex counts actual positions, because blocked types are
		// skipped.
		final PopupMenuAdapter result = new PopupMenuAdapter(this, activity);
		
		final List list = new ArrayList<>();
		for(int i = 0;i < customerDevices.size();i++) {
			final CustomerDevice device = (CustomerDevice) customerDevices.get(i);
			final List productGroups = device.getDeviceProductGroups();
			if(productGroups != null
					&& productGroups.contains(ProductGroup.ScenarioActivated.name())
					&& !productGroups.contains(ProductGroup.Box.name())) {
				list.add(device);
			}
		}
		Collections.sort(list, new com.zaldevo.ch.mobile.android.util.DeviceNameComparator());
		
		final ScenarioAction action = scenario.getActions().get(index);

		// The blocked list is read again from configuration here. An entry names an arming trigger
		// type or an alert target type.
		final List blockedTypes = UiUtils.toList(gatewaySnapshot.getConfigurationProperty("blockScenarioActionType"));
		int popupIndex = 0;
		if(gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.SECURITY)
				|| gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.PROTECTION)) {
			// Example: with ARMED blocked, Away is skipped and Home keeps item id 1 but sits at
			// position 0. Disarmed, if allowed, then sits at position 1.
			if(!blockedTypes.contains(ScenarioTriggerType.ARMED.name())) {
				//Add Arm Away items if available.
				final Drawable drawable1 = com.zaldevo.ch.mobile.android.AppHelper.getDrawableCompat(
						activity.getResources(), R.drawable.ic_scenario_event_action_away);
				final PopupItem item1 = new PopupItem(0, activity.getString(
						R.string.scenario_event_protection_away
						), drawable1);
				result.addItem(item1);

				// Away is always first when present, so position 0 is passed directly.
				selectActionOption(ScenarioActionType.MODE, action, GatewayArmingMode.ON.name(), null,
						item1.getItemId(), 0);
				popupIndex = 1;
			}
			if(!blockedTypes.contains(ScenarioTriggerType.PERSONALIZED.name())) {
				//Add Arm Home items if available.
				final Drawable drawable2 = com.zaldevo.ch.mobile.android.AppHelper.getDrawableCompat(
						activity.getResources(), R.drawable.ic_scenario_event_action_home);
				final PopupItem item2 = new PopupItem(1, activity.getString(
						R.string.scenario_event_protection_home
						), drawable2);
				result.addItem(item2);

				selectActionOption(ScenarioActionType.MODE, action, GatewayArmingMode.PRESENCE.name(), null, 
						item2.getItemId(), popupIndex);
				popupIndex++;
			}
			if(ScenarioUtils.isDisarmAllowed(scenario, blockedTypes)) {
				//Add Disarmed items if available.
				final Drawable drawable3 = com.zaldevo.ch.mobile.android.AppHelper.getDrawableCompat(
						activity.getResources(), R.drawable.ic_scenario_event_action_disarmed);
				final PopupItem item3 = new PopupItem(2, activity.getString(
						R.string.scenario_event_protection_disarmed
						), drawable3);
				result.addItem(item3);

				selectActionOption(ScenarioActionType.MODE, action, GatewayArmingMode.OFF.name(), null, 
						item3.getItemId(), popupIndex);
				popupIndex++;
			}
			if(ScenarioUtils.isToggleAllowed(scenario, blockedTypes)) {
				//Add Toggle items if available.
				final Drawable drawable4 = com.zaldevo.ch.mobile.android.AppHelper.getDrawableCompat(
						activity.getResources(), R.drawable.ic_scenario_event_action_toggle);
				final PopupItem item4 = new PopupItem(3, activity.getString(
						R.string.scenario_event_protection_toggle_away_disarmed
						), drawable4);
				result.addItem(item4);

				// Toggle is matched by the literal state TOGGLE.
				selectActionOption(ScenarioActionType.MODE, action, "TOGGLE", null, 
						item4.getItemId(), popupIndex);
				popupIndex++;
			}
		}
		final int colorFilter = com.zaldevo.ch.mobile.android.AppHelper.getColorCompat(activity.getResources(),
				R.color.scenario_datail_icon_color_filter);
		
		if(!blockedTypes.contains(EventNotificationTargetType.EMAIL.name())) {
			final Drawable drawable5 = com.zaldevo.ch.mobile.android.AppHelper.getDrawableCompat(
					activity.getResources(), R.drawable.icon_mail_alert_type);
			// Alert icons are tinted with the scenario icon color filter, while arming and device
			// icons keep their own colors.
			drawable5.setColorFilter(colorFilter, PorterDuff.Mode.SRC_ATOP);
			final PopupItem item5 = new PopupItem(4, activity.getString(
					R.string.scenario_action_send_alert_by_email_label
					), drawable5);
			result.addItem(item5);
			
			selectActionOption(ScenarioActionType.ALERT, action, null, EventNotificationTargetType.EMAIL.name(), 
					item5.getItemId(), popupIndex);
			
			popupIndex++;
		}
		if(!blockedTypes.contains(EventNotificationTargetType.SMS.name())) {
			final Drawable drawable6 = com.zaldevo.ch.mobile.android.AppHelper.getDrawableCompat(
					activity.getResources(), R.drawable.icon_sms_alert_type);
			drawable6.setColorFilter(colorFilter, PorterDuff.Mode.SRC_ATOP);
			
			final PopupItem item6 = new PopupItem(5, activity.getString(
					R.string.scenario_action_send_alert_by_sms_label
					), drawable6);
			result.addItem(item6);
			
			selectActionOption(ScenarioActionType.ALERT, action, null, EventNotificationTargetType.SMS.name(), 
					item6.getItemId(), popupIndex);
			
			popupIndex++;
		}
		if(!blockedTypes.contains(EventNotificationTargetType.PUSH.name())) {
			final Drawable drawable8 = com.zaldevo.ch.mobile.android.AppHelper.getDrawableCompat(
					activity.getResources(), R.drawable.icon_mobile_push_alert_type);
			drawable8.setColorFilter(colorFilter, PorterDuff.Mode.SRC_ATOP);
			
			final PopupItem item8 = new PopupItem(6, activity.getString(
					R.string.scenario_action_send_alert_by_push_notification_label
					), drawable8);
			result.addItem(item8);
			
			selectActionOption(ScenarioActionType.ALERT, action, null, EventNotificationTargetType.PUSH.name(), 
					item8.getItemId(), popupIndex);
			
			popupIndex++;
		}
		
		//Add all physical devices.
		for(int i = 0;i < list.size();i++) {
			final CustomerDevice device = (CustomerDevice) list.get(i);
			final Drawable drawable7 = com.zaldevo.ch.mobile.android.AppHelper.getDrawableCompat(
					activity.getResources(), UiUtils.getDeviceIcon(device));
			// Device ids start at 8, so they never meet the fixed ids 0 to 6 of the other options.
			final PopupItem item7 = new PopupItem(i + 8, device.getName(), drawable7, device.getDeviceId().getLongId());
			result.addItem(item7);
			
			// Devices are matched as DEVICE options when the action is a DEVICE action and as
			// RECORD options otherwise. Because selectActionOption also compares types, MODE and
			// ALERT actions never select a device here.
			if(action != null && action.getType() != null) {
				if(ScenarioActionType.DEVICE.name().equals(action.getType().name())) {
					selectActionOption(ScenarioActionType.DEVICE, action, null, null, 
							item7.getItemId(), popupIndex);
				}
				else {
					selectActionOption(ScenarioActionType.RECORD, action, null, null, 
							item7.getItemId(), popupIndex);
				}
			}
			// popupIndex advances for every device, selected or not, so it stays equal to the
			// device's position.
			popupIndex++;
		}
		
		return result;
	}

	/**
	 * Creates and sets up a pop up window.
	 * 
	 * @param spinner		a spinner to create a pop up.
	 * @param layoutRes		a layout resource file to use for drop down views in the pop up.
	 * @return popup menu created.
	 */
	private PopupMenu createSpinner(final Button spinner, final int layoutRes) {
		// Styles the button like the other popup buttons and makes a click on it open the returned
		// PopupMenu through ScenarioSpinnerClickListener. The caller sets the adapter and the item
		// listener.
		spinner.setTextColor(com.zaldevo.ch.mobile.android.AppHelper.getColorCompat(getResources(),
				R.color.popup_menu_btn_text_color));

		UiUtils.disableAllCaps(spinner);
		UiUtils.applyFontRecursive(activity, spinner, Typeface.NORMAL, "sans-serif");
		PopupMenu result = new PopupMenu(activity, spinner, layoutRes);
		spinner.setOnClickListener(new ScenarioSpinnerClickListener(this, result));
		return result;
	}

	/**
	 * Gets a start-at value in seconds.
	 * 
	 * @param period a period.
	 * @return <b>0</b> if start-at is not specified; startAt property otherwise.
	 */
	static int startSeconds(final ScenarioValidityPeriod period) {
		// startAt must be an integer string, and -1 means unset and maps to 0. So "-1" gives 0 and
		// "28800" gives 28800, while a non-numeric value throws NumberFormatException.
		final int value = Integer.parseInt(period.getStartAt());
		return value == -1? 0: value;
	}
	
	/**
	 * Gets a stop-at value in seconds.
	 * 
	 * @param period a period.
	 * @return <b>3600</b> if stop-at is not specified; stopAt property otherwise.
	 */
	static int stopSeconds(final ScenarioValidityPeriod period) {
		// The same rule, with 3600 standing in for an unset stop, so "-1" gives 3600.
		final int value = Integer.parseInt(period.getStopAt());
		return value == -1? 3600: value;
	}

	/**
	 * Sets up the thermostat parts of a device action: heating and cooling set points, operation
	 * mode and fan mode. Each value is taken from the action's parameters first and from the
	 * device's attributes second, using keys of the form device.thermostat.<property>.<id>. A
	 * part's check box is ticked only when the action's parameters already set that part, and the
	 * whole setup runs only if the device lists temperature actuators.
	 */
	@SuppressLint("SetTextI18n")
	private void setupThermostatControls(final TextView result, final View v, final CustomerDevice device, final ScenarioAction action, final int index) {
		// Temperatures show exactly one decimal digit with the default locale's separator, so 21
		// becomes 21.0.
		final DecimalFormat format = new DecimalFormat();
		format.setMaximumFractionDigits(1);
		format.setMinimumFractionDigits(1);
		format.setDecimalSeparatorAlwaysShown(true);

		final List<GeneralParameter> actionParameters;
		actionParameters = action.getParameters();

		final List<TemperatureActuator> deviceTargetTemperatureActuators = device.getTemperatureActuators();
		final List<ThermostatOperationMode> deviceThermostatModes = device.getThermostatModes();
		final List<ThermostatFan> deviceThermostatFans = device.getThermostatFans();

		// paramStore wraps the action's parameter list, which the caller has made non-null.
		final ParameterStore paramStore = new ParameterStore(actionParameters);

		// Device attributes are put into a map by name, and a repeated name keeps its last value.
		final Map<String, String> deviceAttributes = new HashMap<>();
		if(device.getAttributes() != null) {
			for(DeviceAttribute attr : device.getAttributes()) {
				deviceAttributes.put(attr.getName(), attr.getValue());
			}
		}

		boolean thermostatModesSet = false;
		boolean isModesSupported = com.zaldevo.ch.mobile.android.AppHelper.hasSupportedThermostatModes(device);
		String thermostatModeSelected = null;
		if (deviceThermostatModes != null && !deviceThermostatModes.isEmpty()) {
			// Only the id of the first operation-mode entry is used to build the key.
			final String key = "device.thermostat.currentMode." + deviceThermostatModes.get(0).getId();
			if (paramStore.containsKey(key)) {
				final String mode = paramStore.getValue(key);
				// A stored mode is turned into its enum name, which the radio preselection below
				// compares against. thermostatModesSet records that the action itself sets a mode.
				thermostatModeSelected = ThermostatMode.getThermostatMode(mode).name();
				thermostatModesSet = true;
			}

			// When the action has no mode and modes are supported, the device's current value from
			// its attributes is shown, without ticking the mode check box.
			if (isModesSupported && thermostatModeSelected == null) {
				if (deviceAttributes.containsKey(key)) {
					thermostatModeSelected = deviceAttributes.get(key);
				}
			}
		}

		boolean thermostatFansSet = false;
		boolean isFansSupported = com.zaldevo.ch.mobile.android.AppHelper.hasSupportedThermostatFans(device);
		String thermostatFanSelected = null;
		if (deviceThermostatFans != null && !deviceThermostatFans.isEmpty()) {
			// The fan mode follows the same two steps as the operation mode, keyed by the first
			// fan's id.
			final String key = "device.thermostat.fanMode." + deviceThermostatFans.get(0).getId();
			if (paramStore.containsKey(key)) {
				final String fanMode = paramStore.getValue(key);
				thermostatFanSelected = ThermostatFanMode.getThermostatFanMode(fanMode).name();
				thermostatFansSet = true;
			}

			if (isFansSupported && thermostatFanSelected == null) {
				if (deviceAttributes.containsKey(key)) {
					thermostatFanSelected = deviceAttributes.get(key);
				}
			}
		}

		if (deviceTargetTemperatureActuators != null) {
			final View heatSetPointPart = v.findViewById(R.id.scenario_action_settings_dialog_thermostat_target_temp_heat_part);
			final View heatSetPointSetTo = v.findViewById(R.id.scenario_action_settings_dialog_thermostat_target_temp_heat_set_to_part);
			final CheckBox heatSetPointCheck = (CheckBox) v.findViewById(R.id.scenario_action_settings_dialog_thermostat_target_temp_heat);
			final TextView heatSetPointText = (TextView) v.findViewById(R.id.detail_action_thermostat_target_temperature_heat);
			final TextView heatSetPointUnits = (TextView) v.findViewById(R.id.detail_action_thermostat_target_temperature_heat_unit);
			final View heatSetPointMinus = v.findViewById(R.id.degree_minus_heat);
			final View heatSetPointPlus = v.findViewById(R.id.degree_plus_heat);
			final View heatSetPointMask = v.findViewById(R.id.disable_mask_heat);

			((View) heatSetPointText.getParent()).getViewTreeObserver().addOnPreDrawListener(new HeightSyncPreDrawListener(heatSetPointText, heatSetPointMask, heatSetPointSetTo));

			// A one-element array gives the check listener and the plus and minus listeners the
			// same holder for the actuator id chosen here.
			final String[] heatSetPointId = {findActuatorIdBySetting(deviceTargetTemperatureActuators, paramStore, ThermostatSetPointType.HEATING.name())};
			// The heat box is ticked only when a parameter already marks an actuator as HEATING.
			// Otherwise the device's first HEATING actuator is used for display.
			final boolean heatModeChecked = heatSetPointId[0] != null;

			if (heatSetPointId[0] == null) {
				heatSetPointId[0] = findActuatorIdByType(deviceTargetTemperatureActuators, ThermostatSetPointType.HEATING.name());
			}

			heatSetPointCheck.setChecked(heatModeChecked);
			heatSetPointCheck.setOnCheckedChangeListener(new HeatingModeCheckListener(this, heatSetPointMask, heatSetPointId, paramStore, heatSetPointText, heatSetPointUnits, device, heatSetPointMinus, heatSetPointPlus, result, index));

			heatSetPointMask.setVisibility(heatModeChecked ? View.GONE : View.VISIBLE);

			if (heatSetPointId[0] != null) {
				final String heatSetTempKey = "device.thermostat.targetTemperature." + heatSetPointId[0];
				final String heatSetPointUnitKey = "device.thermostat.targetTemperatureUnit." + heatSetPointId[0];

				String initialTempValue = null;
				// The target temperature comes from the parameters, else from the attributes,
				// passed through roundToHalf. With neither, initialTempValue stays null and the
				// heating part ends up hidden.
				if (paramStore.containsKey(heatSetTempKey)) {
					initialTempValue = String.valueOf(UiUtils.roundToHalf(Double.valueOf(paramStore.getValue(heatSetTempKey))));
				}
				else if (deviceAttributes.containsKey(heatSetTempKey)) {
					initialTempValue = String.valueOf(UiUtils.roundToHalf(Double.valueOf(deviceAttributes.get(heatSetTempKey))));
				}

				String initialUnitValue = null;
				// The unit is chosen in this order: a non-empty parameter, then the set point's
				// unit attribute, then the device's temperature sensor unit attribute, else C.
				// toUnitSymbol then converts it.
				if (paramStore.containsKey(heatSetPointUnitKey) && paramStore.getValue(heatSetPointUnitKey) != null && paramStore.getValue(heatSetPointUnitKey).length() > 0) {
					initialUnitValue = paramStore.getValue(heatSetPointUnitKey);
				}
				else if (deviceAttributes.containsKey(heatSetPointUnitKey)) {
					initialUnitValue = deviceAttributes.get(heatSetPointUnitKey);
				}
				else if (deviceAttributes.containsKey(com.zaldevo.ch.mobile.android.AppHelper.getTemperatureUnitSensorKey(device))) {
					initialUnitValue = deviceAttributes.get(com.zaldevo.ch.mobile.android.AppHelper.getTemperatureUnitSensorKey(device));
				}
				else {
					initialUnitValue = "C";
				}

				initialUnitValue = com.zaldevo.ch.mobile.android.AppHelper.toUnitSymbol(initialUnitValue);

				if (initialTempValue != null && initialUnitValue != null) {
					try {
						// updateSetPointControls disables plus or minus at the metadata limits;
						// otherwise the buttons follow the check box.
						heatSetPointText.setText(format.format(Float.valueOf(initialTempValue)));
						updateSetPointControls(device.getType(), ThermostatSetPointType.HEATING, Float.valueOf(initialTempValue), heatSetPointMinus, heatSetPointPlus, heatSetPointCheck.isChecked());
					}
					catch (NumberFormatException e) {
						// If the value cannot be parsed as a float, the raw text is shown and the
						// limits are not applied.
						heatSetPointText.setText(initialTempValue);
					}
					// The degree sign comes before the unit symbol, as in °C.
					heatSetPointUnits.setText("\u00B0" + initialUnitValue);
				}
				else {
					// Clearing the id hides the heating part below.
					heatSetPointId[0] = null;
				}
			}

			// Minus and plus share one listener class and the same id holder, and each listener
			// gets both buttons.
			heatSetPointMinus.setOnClickListener(new HeatSetPointClickListener(this, heatSetPointText, format, heatSetPointId, paramStore, device, heatSetPointMinus, heatSetPointPlus, heatSetPointCheck, result, index));
			heatSetPointPlus.setOnClickListener(new HeatSetPointClickListener(this, heatSetPointText, format, heatSetPointId, paramStore, device, heatSetPointMinus, heatSetPointPlus, heatSetPointCheck, result, index));

			heatSetPointPart.setVisibility(heatSetPointId[0] != null ? View.VISIBLE : View.GONE);

			final View coolSetPointPart = v.findViewById(R.id.scenario_action_settings_dialog_thermostat_target_temp_cool_part);
			final View coolSetPointSetTo = v.findViewById(R.id.scenario_action_settings_dialog_thermostat_target_temp_cool_set_to_part);
			final CheckBox coolSetPointCheck = (CheckBox) v.findViewById(R.id.scenario_action_settings_dialog_thermostat_target_temp_cool);
			final TextView coolSetPointText = (TextView) v.findViewById(R.id.detail_action_thermostat_target_temperature_cool);
			final TextView coolSetPointUnits = (TextView) v.findViewById(R.id.detail_action_thermostat_target_temperature_cool_unit);
			final View coolSetPointMinus = v.findViewById(R.id.degree_minus_cool);
			final View coolSetPointPlus = v.findViewById(R.id.degree_plus_cool);
			final View coolSetPointMask = v.findViewById(R.id.disable_mask_cool);

			((View) coolSetPointText.getParent()).getViewTreeObserver().addOnPreDrawListener(new LayoutHeightSyncListener(coolSetPointText, coolSetPointMask, coolSetPointSetTo));

			// The cooling part mirrors the heating part, using COOLING actuators with their own id
			// holder and listeners.
			final String[] coolSetPointId = {findActuatorIdBySetting(deviceTargetTemperatureActuators, paramStore, ThermostatSetPointType.COOLING.name())};
			final boolean coolModeChecked = coolSetPointId[0] != null;

			if (coolSetPointId[0] == null) {
				coolSetPointId[0] = findActuatorIdByType(deviceTargetTemperatureActuators, ThermostatSetPointType.COOLING.name());
			}

			coolSetPointCheck.setChecked(coolModeChecked);
			coolSetPointCheck.setOnCheckedChangeListener(new CoolingModeCheckListener(this, coolSetPointMask, coolSetPointId, paramStore, coolSetPointText, coolSetPointUnits, device, coolSetPointMinus, coolSetPointPlus, result, index));

			coolSetPointMask.setVisibility(coolModeChecked ? View.GONE : View.VISIBLE);

			if (coolSetPointId[0] != null) {
				final String coolSetTempKey = "device.thermostat.targetTemperature." + coolSetPointId[0];
				final String coolSetPointUnitKey = "device.thermostat.targetTemperatureUnit." + coolSetPointId[0];

				String initialTempValue = null;
				if (paramStore.containsKey(coolSetTempKey)) {
					initialTempValue = String.valueOf(UiUtils.roundToHalf(Double.valueOf(paramStore.getValue(coolSetTempKey))));
				}
				else if (deviceAttributes.containsKey(coolSetTempKey)) {
					initialTempValue = String.valueOf(UiUtils.roundToHalf(Double.valueOf(deviceAttributes.get(coolSetTempKey))));
				}

				String initialUnitValue = null;
				if (paramStore.containsKey(coolSetPointUnitKey) && paramStore.getValue(coolSetPointUnitKey) != null && paramStore.getValue(coolSetPointUnitKey).length() > 0) {
					initialUnitValue = paramStore.getValue(coolSetPointUnitKey);
				}
				else if (deviceAttributes.containsKey(coolSetPointUnitKey)) {
					initialUnitValue = deviceAttributes.get(coolSetPointUnitKey);
				}
				else if (deviceAttributes.containsKey(com.zaldevo.ch.mobile.android.AppHelper.getTemperatureUnitSensorKey(device))) {
					initialUnitValue = deviceAttributes.get(com.zaldevo.ch.mobile.android.AppHelper.getTemperatureUnitSensorKey(device));
				}
				else {
					initialUnitValue = "C";
				}

				initialUnitValue = com.zaldevo.ch.mobile.android.AppHelper.toUnitSymbol(initialUnitValue);

				if (initialTempValue != null && initialUnitValue != null) {
					try {
						coolSetPointText.setText(format.format(Float.valueOf(initialTempValue)));
						updateSetPointControls(device.getType(), ThermostatSetPointType.COOLING, Float.valueOf(initialTempValue), coolSetPointMinus, coolSetPointPlus, coolSetPointCheck.isChecked());
					}
					catch (NumberFormatException e) {

						coolSetPointText.setText(initialTempValue);
					}
					coolSetPointUnits.setText("\u00B0" + initialUnitValue);
				}
				else {
					coolSetPointId[0] = null;
				}
			}

			coolSetPointMinus.setOnClickListener(new CoolSetPointClickListener(this, coolSetPointText, format, coolSetPointId, paramStore, device, coolSetPointMinus, coolSetPointPlus, coolSetPointCheck, result, index));
			coolSetPointPlus.setOnClickListener(new CoolSetPointClickListener(this, coolSetPointText, format, coolSetPointId, paramStore, device, coolSetPointMinus, coolSetPointPlus, coolSetPointCheck, result, index));

			coolSetPointPart.setVisibility(coolSetPointId[0] != null ? View.VISIBLE : View.GONE);

			final View modePart = v.findViewById(R.id.scenario_action_settings_dialog_thermostat_mode_part);
			final CheckBox modeCheck = (CheckBox) v.findViewById(R.id.scenario_action_settings_dialog_thermostat_mode);
			final RadioButton modeHeat = (RadioButton) v.findViewById(R.id.thermostat_heat_btn);
			final RadioButton modeCool = (RadioButton) v.findViewById(R.id.thermostat_cool_btn);
			final RadioButton modeOff = (RadioButton) v.findViewById(R.id.thermostat_off_btn);
			final View modeMask = v.findViewById(R.id.disable_mask_mode);

			// The mode radios are enabled, and the mask hidden, only when the action already sets
			// a mode.
			modeCheck.setChecked(thermostatModesSet);
			modeCheck.setOnCheckedChangeListener(new ModeCheckedListener(this, modeHeat, modeCool, modeOff, modeMask, deviceThermostatModes, paramStore, result, index));

			modeHeat.setEnabled(thermostatModesSet);
			modeCool.setEnabled(thermostatModesSet);
			modeOff.setEnabled(thermostatModesSet);
			modeMask.setVisibility(thermostatModesSet ? View.GONE : View.VISIBLE);

			// The radio preselection runs before the radio listeners are attached, so it does not
			// go through them.
			if (thermostatModeSelected != null) {
				if (ThermostatMode.HEAT_MODE.name().equals(thermostatModeSelected)) {
					modeHeat.setChecked(true);
				}
				else if (ThermostatMode.COOL_MODE.name().equals(thermostatModeSelected)) {
					modeCool.setChecked(true);
				}
				else if (ThermostatMode.OFF_MODE.name().equals(thermostatModeSelected)) {
					modeOff.setChecked(true);
				}
			}

			modeHeat.setOnCheckedChangeListener(new OperationModeCheckedListener(this, deviceThermostatModes, paramStore, modeHeat, modeCool, result, index));
			modeCool.setOnCheckedChangeListener(new OperationModeCheckedListener(this, deviceThermostatModes, paramStore, modeHeat, modeCool, result, index));
			modeOff.setOnCheckedChangeListener(new OperationModeCheckedListener(this, deviceThermostatModes, paramStore, modeHeat, modeCool, result, index));

			// Heat and cool radios show only for supported modes; off is always visible.
			modeHeat.setVisibility(com.zaldevo.ch.mobile.android.AppHelper.supportsThermostatMode(device, ThermostatMode.HEAT_MODE) ? View.VISIBLE : View.GONE);
			modeCool.setVisibility(com.zaldevo.ch.mobile.android.AppHelper.supportsThermostatMode(device, ThermostatMode.COOL_MODE) ? View.VISIBLE : View.GONE);

			// The mode section shows only when the device supports modes, whether or not a mode is
			// selected.
			modePart.setVisibility(isModesSupported ? View.VISIBLE : View.GONE);

			final View fanPart = v.findViewById(R.id.scenario_action_settings_dialog_thermostat_fan_part);
			final CheckBox fanCheck = (CheckBox) v.findViewById(R.id.scenario_action_settings_dialog_thermostat_fan);
			final RadioButton fanAuto = (RadioButton) v.findViewById(R.id.thermostat_auto_btn);
			final RadioButton fanOn = (RadioButton) v.findViewById(R.id.thermostat_manual_btn);
			final ToggleButton fanLowHigh = (ToggleButton) v.findViewById(R.id.thermostat_fan_low_high_btn);
			final View fanMask = v.findViewById(R.id.disable_mask_fan);

			fanCheck.setChecked(thermostatFansSet);
			fanCheck.setOnCheckedChangeListener(new ScenarioFanModeEnableListener(this, fanAuto, fanOn, fanLowHigh, fanMask, deviceThermostatFans, paramStore, result, index));

			fanAuto.setEnabled(thermostatFansSet);
			fanOn.setEnabled(thermostatFansSet);
			fanLowHigh.setEnabled(thermostatFansSet);
			fanMask.setVisibility(thermostatFansSet ? View.GONE : View.VISIBLE);

			// The low/high toggle shows only when supportsThermostatFanMode accepts the two high
			// fan modes for the device.
			fanLowHigh.setVisibility(com.zaldevo.ch.mobile.android.AppHelper.supportsThermostatFanMode(device, ThermostatFanMode.AUTO_HIGH,
					ThermostatFanMode.ON_HIGH) ? View.VISIBLE : View.GONE);

			// Fan modes map onto two controls: AUTO and ON pick the radio, and the _HIGH variants
			// also turn the toggle on. As with the mode radios, the listeners are attached after
			// this.
			if (thermostatFanSelected != null) {
				if (ThermostatFanMode.AUTO.name().equals(thermostatFanSelected)) {
					fanAuto.setChecked(true);
					fanLowHigh.setChecked(false);
				}
				else if (ThermostatFanMode.AUTO_HIGH.name().equals(thermostatFanSelected)) {
					fanAuto.setChecked(true);
					fanLowHigh.setChecked(true);
				}
				else if (ThermostatFanMode.ON.name().equals(thermostatFanSelected)) {
					fanOn.setChecked(true);
					fanLowHigh.setChecked(false);
				}
				else if (ThermostatFanMode.ON_HIGH.name().equals(thermostatFanSelected)) {
					fanOn.setChecked(true);
					fanLowHigh.setChecked(true);
				}
			}

			fanAuto.setOnCheckedChangeListener(new FanModeCheckedListener(this, deviceThermostatFans, paramStore, fanAuto, fanOn, fanLowHigh, result, index));
			fanOn.setOnCheckedChangeListener(new FanModeCheckedListener(this, deviceThermostatFans, paramStore, fanAuto, fanOn, fanLowHigh, result, index));
			fanLowHigh.setOnCheckedChangeListener(new FanModeCheckedListener(this, deviceThermostatFans, paramStore, fanAuto, fanOn, fanLowHigh, result, index));

			fanPart.setVisibility(isFansSupported ? View.VISIBLE : View.GONE);

			modeHeat.getViewTreeObserver().addOnPreDrawListener(new ToggleWidthPreDrawListener(this, modeHeat, fanLowHigh));
		}
	}

	/**
	 * Returns the id of the first actuator whose stored targetTemperatureType parameter equals
	 * value, for example HEATING, or null when no actuator has one.
	 */
	private static String findActuatorIdBySetting(final List<TemperatureActuator> targetTemperatureActuators, final ParameterStore paramStore, final String value) {
		for (TemperatureActuator targetTemperatureActuator : targetTemperatureActuators) {
			final String setTypeKey = "device.thermostat.targetTemperatureType." + targetTemperatureActuator.getId();
			if (paramStore.containsKey(setTypeKey)) {
				final String setType = paramStore.getValue(setTypeKey);
				if (value.equals(setType)) {
					return targetTemperatureActuator.getId();
				}
			}
		}
		return null;
	}

	/**
	 * Returns the id of the first actuator whose own type equals value, or null. It is used when
	 * the action has not yet chosen an actuator.
	 */
	private static String findActuatorIdByType(final List<TemperatureActuator> targetTemperatureActuators, final String value) {
		for (TemperatureActuator targetTemperatureActuator : targetTemperatureActuators) {
			if (value.equals(targetTemperatureActuator.getType())) {
				return targetTemperatureActuator.getId();
			}
		}
		return null;
	}

	/**
	 * Comparisons are strict, so reaching a limit disables that button. With a maximum of 30, a
	 * target of 30 disables plus, while 29.5 leaves it enabled. Buttons within range follow the
	 * enabled flag. Without metadata for the device type, neither button is changed. The cooling
	 * controls also pass through here.
	 */
	void updateSetPointControls(final String deviceType, final ThermostatSetPointType setPointType, final float targetTemperature, final View setPointMinus, final View setPointPlus, boolean enabled) {
		//A bound without a known limit is treated as passed.
		boolean minPassed = true;
		boolean maxPassed = true;

		// Limits come from ProductMetadataCache for the device type, and a null type skips the
		// lookup.
		final CharacteristicMap metaData = deviceType != null ?
				ProductMetadataCache.getInstance(getContext()).getMetadata(deviceType) : null;
		if (metaData != null) {
			if (setPointType == ThermostatSetPointType.HEATING) {
				if (metaData.hasCharacteristic(ProductCharacteristic.MaxHeatTemperature.getCharacteristicName())) {
					final float maxHeatTemperature = (Float) metaData.getConvertedCharacteristic(ProductCharacteristic.MaxHeatTemperature);
					maxPassed = targetTemperature < maxHeatTemperature;
				}
				if (metaData.hasCharacteristic(ProductCharacteristic.MinHeatTemperature.getCharacteristicName())) {
					final float minHeatTemperature = (Float) metaData.getConvertedCharacteristic(ProductCharacteristic.MinHeatTemperature);
					if (!(targetTemperature > minHeatTemperature)) {
						minPassed = false;
					}
				}
			}
			else {
				if (metaData.hasCharacteristic(ProductCharacteristic.MaxCoolTemperature.getCharacteristicName())) {
					final float maxCoolTemperature = (Float) metaData.getConvertedCharacteristic(ProductCharacteristic.MaxCoolTemperature);
					maxPassed = targetTemperature < maxCoolTemperature;
				}
				if (metaData.hasCharacteristic(ProductCharacteristic.MinCoolTemperature.getCharacteristicName())) {
					final float minCoolTemperature = (Float) metaData.getConvertedCharacteristic(ProductCharacteristic.MinCoolTemperature);
					if (!(targetTemperature > minCoolTemperature)) {
						minPassed = false;
					}
				}
			}

			// A button at its limit is disabled and tinted inactive whatever enabled says; a
			// button within range has its tint cleared.
			if (maxPassed) {
				setPointPlus.setEnabled(enabled);
				com.zaldevo.ch.mobile.android.AppHelper.clearTint(setPointPlus);
			}
			else {
				setPointPlus.setEnabled(false);
				com.zaldevo.ch.mobile.android.AppHelper.applyInactiveTint(getContext(), setPointPlus);
			}

			if (minPassed) {
				setPointMinus.setEnabled(enabled);
				com.zaldevo.ch.mobile.android.AppHelper.clearTint(setPointMinus);
			}
			else {
				setPointMinus.setEnabled(false);
				com.zaldevo.ch.mobile.android.AppHelper.applyInactiveTint(getContext(), setPointMinus);
			}
		}
	}

	/**
	 * Shows the current location state on the Google map.
	 * 
	 * @param gps <b>true</b> if the current location is available;  <b>false</b> otherwise.
	 * @param message gps info message.
	 */
	void setGpsState(final Boolean gps, final String message) {
		//Keep the current location state for fullscreen managing.
		locationPermitted = gps;

		// Updates the location form for the given state: save follows gps, and the warning,
		// overlay, reverse icon and GPS values row change with the fullscreen mode.
		// locationPermitted is set first, so the non-fullscreen check below already sees the new
		// value.
		final Button ok = (Button) getActivity().findViewById(R.id.btn_save);
		final TextView warn = (TextView) getActivity().findViewById(R.id.scenario_google_map_message);
		final View overlay = getActivity().findViewById(R.id.scenario_event_setting_manually_maps_overlay);
		final ImageView icon = (ImageView) getActivity().findViewById(R.id.icon_reverse);
		final View view = getActivity().findViewById(R.id.linearlayout_values_gps);
		
		// Each view is looked up through the activity. When the warning view is absent, only the
		// save button is changed.
		if(ok != null) {
			ok.setEnabled(gps);
		}
		
		if(warn != null) {
			if(gps) {
				if(fullscreenMap) {
					overlay.setVisibility(View.GONE);
					view.setVisibility(View.VISIBLE);
					warn.setVisibility(View.GONE);
				}
				else {
					// In the embedded map, the tap-for-fullscreen hint shows only when GPS is on
					// and permitted. The overlay stays visible and carries the click listener set
					// in initMapFragment.
					if(gpsEnabled && locationPermitted) {
						warn.setText(R.string.google_map_click_tofullscreen);
						warn.setVisibility(View.VISIBLE);
					}
					overlay.setVisibility(View.VISIBLE);
				}
				icon.setEnabled(true);
				overlay.setBackgroundColor(Color.TRANSPARENT);
			}
			else {
				// In fullscreen, a lost state covers the map with the overlay and hides the GPS
				// values row. In both modes the message is shown, the reverse icon disabled and
				// the overlay darkened to the 50 percent background.
				if(fullscreenMap) {
					overlay.setVisibility(View.VISIBLE);
					view.setVisibility(View.GONE);
				}
				warn.setVisibility(View.VISIBLE);
				warn.setText(message);
				icon.setEnabled(false);
				overlay.setBackgroundColor(ContextCompat.getColor(getContext(),
						R.color.application_background_50percent));
			}
		}
	}

	/**
	 * Resizes the Google map layout according to the current fullscreen mode.
	 * 
	 * @param fullScreen <b>true</b> if map should be resized for full screen; <b>false</b> otherwise.
	 */
	final void setFullscreenMap(final boolean fullScreen) {
		// Switches the map between fullscreen and the 250 dp embedded size. It requires
		// mapFragment, whose camera is moved on each switch. Fullscreen hides the form parts, the
		// action bar and the bottom menu and lets the map take the remaining height. Leaving
		// fullscreen restores them and carries the enter or exit choice made on the map back into
		// the form.
		this.fullscreenMap = fullScreen;		
		
		final Button accept = (Button) getActivity().findViewById(R.id.btn_ok);
		final Button reject = (Button) getActivity().findViewById(R.id.btn_cancel);
		final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getActivity().findViewById(R.id.scenario_event_setting_manually_maps_layout).getLayoutParams();
		final View overlay = getActivity().findViewById(R.id.scenario_event_setting_manually_maps_overlay);
		
		final TextView result = (TextView) getActivity().findViewById(R.id.scenario_event_setting_dialog_result);
		final CheckBox noEvent = (CheckBox) getActivity().findViewById(R.id.scenario_event_setting_dialog_no_event_checkBox);
		final CheckBox ask = (CheckBox) getActivity().findViewById(R.id.scenario_event_setting_dialog_ask_confirmation_checkBox);
		final View waitTimePart = getActivity().findViewById(R.id.scenario_event_setting_dialog_wait_time_part);
		final Button eventType = (Button) getActivity().findViewById(R.id.scenario_event_setting_dialog_event_type);
		
		final View multipleUsersPart = getActivity().findViewById(R.id.scenario_event_setting_dialog_multiple_users_part);
		final ImageView icon = (ImageView) getActivity().findViewById(R.id.icon_reverse);
		final View view = getActivity().findViewById(R.id.linearlayout_values_gps);
		final ImageView mode = (ImageView) getActivity().findViewById(R.id.googlemap_mode);
		final ImageView position = (ImageView) getActivity().findViewById(R.id.googlemap_current_position);
		
		final TextView warn = (TextView) getActivity().findViewById(R.id.scenario_google_map_message);
		final LockableScrollView scroll = (LockableScrollView) getActivity().findViewById(R.id.scenario_event_setting_scroller);	
		
		mapFragment.moveCameraToZoom();
		
		if(this.fullscreenMap) {
			// ADJUST_NOTHING keeps the keyboard from resizing the fullscreen map; leaving
			// fullscreen restores ADJUST_RESIZE.
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

			//Disable all views that are out of the full map screen.
			ask.setVisibility(View.GONE);
			noEvent.setVisibility(View.GONE);
			waitTimePart.setVisibility(View.GONE);
			result.setVisibility(View.GONE);
			eventType.setVisibility(View.GONE);
			multipleUsersPart.setVisibility(View.GONE);
			
			// The overlay is lifted only when GPS is on and permitted; otherwise it stays over the
			// map.
			if(gpsEnabled && locationPermitted) {
				overlay.setVisibility(View.GONE);
				warn.setVisibility(View.GONE);
			}
			else {
				overlay.setVisibility(View.VISIBLE);
			}
			// The OK button is shown and the LinearLayout holding cancel is hidden.
			accept.setVisibility(View.VISIBLE);
			((LinearLayout) reject.getParent()).setVisibility(View.GONE);
			icon.setVisibility(View.VISIBLE);
			mode.setVisibility(View.VISIBLE);
			position.setVisibility(View.VISIBLE);
			view.setVisibility(View.VISIBLE);
			
			this.hideBottomMenu();
			this.hideActionBar();
			
			scroll.setPadding(0, 0, 0, 0);
			scroll.setScrollContainer(false);
			
			if(!isTablet && mainScreenMask != null) {
				mainScreenMask.setVisibility(View.VISIBLE);
			}
			
			// Height 0 with weight 1 makes the map take all remaining space in its LinearLayout;
			// leaving fullscreen sets 250 dp and weight 0.
			params.height = 0;
			params.weight = 1;
		}
		else {
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

			// The map may have switched between enter and exit while fullscreen. Example: entering
			// fullscreen with an enter trigger (exitArea false) and leaving with the map set to
			// exit flips exitArea to true and selects enterIndex + 1 in the dropdown.
			final boolean exitingSwitched = mapFragment.isExiting() != exitArea;
			
			if(exitingSwitched) {
				exitArea = !exitArea;
				
				if(exitArea) {
					this.selectedIndex = this.enterIndex + 1;
					eventType.setText(activity.getString(R.string.scenario_event_manually_GPS_location_exit));
					eventType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_scenario_event_exit_area, 0, R.drawable.icon_camera_selector_arrow, 0);
				}
				else {
					this.selectedIndex = this.enterIndex;
					eventType.setText(activity.getString(R.string.scenario_event_manually_GPS_location_enter));
					eventType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_scenario_event_enter_area, 0, R.drawable.icon_camera_selector_arrow, 0);		
				}
				
				this.dropdownSpinner.setSelectedIndex(this.selectedIndex);
			}
			
			noEvent.setVisibility(View.VISIBLE);
			// The wait part follows the no-event check, as it does in setupEventForm.
			waitTimePart.setVisibility(noEvent.isChecked()? View.VISIBLE: View.GONE);
			result.setVisibility(View.VISIBLE);
			
			// The summary is rendered again from the working copy, which the map fragment was
			// given in initMapFragment.
			result.setText(ScenarioUtils.eventHtml(getContext(), scenario, customerDevices));
			eventType.setVisibility(View.VISIBLE);
			multipleUsersPart.setVisibility(View.VISIBLE);
			overlay.setVisibility(View.VISIBLE);
			if(locationPermitted && gpsEnabled) {
				warn.setText(R.string.google_map_click_tofullscreen);
				warn.setVisibility(View.VISIBLE);
			}
			accept.setVisibility(View.GONE);
			((LinearLayout) reject.getParent()).setVisibility(View.VISIBLE);
			icon.setVisibility(View.GONE);
			view.setVisibility(View.GONE);
			mode.setVisibility(View.GONE);
			position.setVisibility(View.GONE);
			
			this.showBottomMenu();
			this.showActionBar();
			
			mapFragment.clearSearch();
			
			// The 10 dp side padding and scrolling are restored for the embedded layout.
			scroll.setPadding(UiUtils.dpToPx(getContext(), 10.0F), 0, UiUtils.dpToPx(getContext(), 10.0F), 0);
			scroll.setScrollContainer(true);
			
			if(!isTablet && mainScreenMask != null) {
				mainScreenMask.setVisibility(View.INVISIBLE);
			}
					
			params.height = UiUtils.dpToPx(getContext(), 250.0F);
			params.weight = 0;
			
			activity.hideSoftKeyboard();
		}		
	}
	
	/**
	 * Initializes the maps fragment and its listeners.
	 */
	void initMapFragment() {
		// Creates the map fragment for the working copy and requests the map asynchronously, with
		// the fragment as its own callback. It binds the OK button to SubmitClickListener and the
		// overlay to OpenPanelClickListener, registers the location listener and passes on the
		// enter or exit flag. The caller adds the fragment to the view hierarchy.
		try {
			mapFragment = new LocationMapFragment();
			mapFragment.setScenario(scenario);			
			mapFragment.getMapAsync(mapFragment);
			
			// Both views are found through the activity, so the event form with the map must
			// already be in its view tree.
			getActivity().findViewById(R.id.btn_ok).setOnClickListener(new SubmitClickListener(this));
			getActivity().findViewById(R.id.scenario_event_setting_manually_maps_overlay)
					.setOnClickListener(new OpenPanelClickListener(this));
			registerLocationListener();
			
			mapFragment.setExiting(exitArea);
		}
		catch (Exception e) {	}
	}
	
	/**
	 * Registers the listener for any change of the enabled location state.
	 */
	private void registerLocationListener() {
		// Only one listener is registered at a time. replaceWithScenarioEdit and setupEventForm
		// clear it and stop the updates.
		if(locationListener == null) {
			locationListener = new GpsStateListener(this);
			GeofenceManager.getInstance(getContext()).setCallback(locationListener);
		}
	}

	/**
	 * Invalidating makes onPrepareActionMode recompute the voice and clear items.
	 */
	@Override
	public final void setSearchHistoryHidden(boolean hidden) {
		if(actionMode != null) {
			actionMode.invalidate();
		}
	}
	
	/**
	 * Finishing the action mode leads to onDestroyActionMode, which restores the form and clears
	 * the search. The return value tells whether a search mode was open.
	 */
	@Override
	public final boolean onFilterChanged(final boolean filtered, final boolean focused) {
		if(actionMode != null) {
			actionMode.finish();
			return true;
		}
		return false;
	}
	
	/**
	 * Each change stores the text, passes it to the adapter and rebuilds the contact list. The
	 * action mode is then invalidated so voice and clear swap places as text appears or
	 * disappears.
	 */
	@Override
	public final void onSearchTextChanged(final CharSequence charSequence) {
		searchText = charSequence.toString();
		contactAdapter.setSearchText(searchText);
		refreshContacts();
		
		if(actionMode != null) {
			actionMode.invalidate();
		}
	}
	
	@Override
	public final void setNavigationEnabled(final boolean hasSuggestions) {}

	/**
	 * Updates contacts when the search text is changed.
	 */
	final void refreshContacts() {
		// Rebuilds the contact list for searchText: matching user sites are added at once, and the
		// phone contacts follow from the loader. The adapter is cleared first, so site entries
		// never pile up across searches.
		contactAdapter.clear();
		
		// Sites are matched only when an alert is being edited and the contact layout exists.
		if(scenarioAlert != null && contactsEnabled) {
			//Match the user sites with the current search text.
			final EventNotificationTargetType type = scenarioAlert.getAlertTargetType();
			final List sites = gatewaySnapshot.getUserSites(false);
			if(sites != null) {
				// The label lets the default case leave the whole loop, so for a target type
				// without a site address, such as PUSH, no site is listed.
				siteLoop: for(int i = 0;i < sites.size();i++) {
					final UserSite site = (UserSite) sites.get(i);
					final ContactEntry entry = new ContactEntry();
					entry.name = ContactHelper.getSiteDisplayName(site);
					entry.id = site.getUserId().getLongId();
					// The name test alone is not enough; below it is combined with a check on the
					// site's value.
					boolean matches = entry.name != null
							&& entry.name.toLowerCase().contains(searchText.toLowerCase());
					switch(type) {
						case VOICE:
						case SMS:
						// Voice, SMS and MMS use the site's phone number, and email uses its email
						// address.
						case MMS:{
							entry.value = site.getPhone();
							break;
						}
						case EMAIL: {
							entry.value = site.getEmail();
							break;
						}
						default: {
							break siteLoop;
						}
					}
					// A site matches when its value is present and either its display name or its
					// value contains the search text, ignoring case. Example for SMS with search
					// text 061: a site named Bob with phone 0612 matches by value, while a site
					// with no phone is skipped even if its name matches.
					matches = entry.value != null
							&& (matches || entry.value.toLowerCase().contains(searchText.toLowerCase()));
					if(matches) {
						contactAdapter.addContact(entry);
					}
				}
			}
		}
		
		if(contactsPermission) {
			// Each call posts another loader restart 250 ms later through
			// ScenarioDetailLoaderRestartRunnable, and the phone contacts then arrive in
			// onLoadFinished.
			contactsCountView.postDelayed(new ScenarioDetailLoaderRestartRunnable(this), 250L);
		}
		
		// The count is written now when sites matched or when phone contacts cannot be read. With
		// permission and no site match, it is left for onLoadFinished.
		if(contactAdapter.getCount() > 0 || !contactsPermission) {
			final CharSequence message = activity.getResources().getText(
					R.string.phone_book_some_contacts_found);
			contactsCountView.setText(MessageFormat.format(
					message.toString(), contactAdapter.getCount()));
		}
	}
	
	@Override
	public Loader onCreateLoader(final int id, final Bundle args) {
		// The search text is wrapped in % signs for a SQL LIKE containment match, so an empty
		// search gives %% and matches every row. The query is built for the alert's target type,
		// so scenarioAlert must be set.
		final String search = "%" + searchText + "%";
		final ContactSearchQuery query = ContactHelper.buildSearchQuery(search, scenarioAlert.getAlertTargetType());
		return new CursorLoader(getActivity(),
				ContactsContract.Data.CONTENT_URI,
				query.projection,
				query.selection,
				query.selectionArgs,
				query.sortOrder);
	}

	@Override
	public void onLoaderReset(final Loader loader) {}
	
	@Override
	public void onItemClick(final AdapterView adapterView, final View v, final int index, final long viewItemId) {
		// Copies the picked entry's user id, user site id and value into the alert and the
		// recipient field, then returns from the search to the form and ends the search mode.
		final ContactEntry item = (ContactEntry) contactAdapter.getItem(index);
		if(item != null) {
			this.scenarioAlert.setUserId(item.id);
			this.scenarioAlert.setUserSiteId(item.userSiteId);
			this.scenarioAlert.setAlertTarget(item.value);
			// Setting the text also reaches the AlertTargetTextWatcher that setupActionForm
			// attached to this field.
			sendToField.setText(item.value);
		}
		contactLayout.setVisibility(View.GONE);
		formLayout.setVisibility(View.VISIBLE);
		
		// Calling onFilterChanged finishes the action mode, and its destruction clears the search.
		onFilterChanged(false, false);
	}
	
	/**
	 * The search action mode uses the search menu with its voice and clear items.
	 */
	@Override
	public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
		final MenuInflater inflater = mode.getMenuInflater();
		inflater.inflate(R.menu.search_menu, menu);
		return true;
	}
	
	@Override
	public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
		try {
			// Voice shows only with an empty search and clear only when there is text; each item
			// is hidden and disabled together.
			final boolean hasSearch = searchView != null && searchView.hasSearchText();
			
			MenuItem item = menu.findItem(R.id.menu_item_voice);
			if(item != null) {
				item.setVisible(!hasSearch);
				item.setEnabled(!hasSearch);
			}
			
			item = menu.findItem(R.id.menu_item_clear);
			if(item != null) {
				item.setVisible(hasSearch);
				item.setEnabled(hasSearch);
			}
    	}
    	catch (Exception e) {
    		return false;
    	}
		return true;
	}
	
	@Override
	public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
		switch (item.getItemId()) {
			// Starts free-form speech recognition with request code 1; onActivityResult puts its
			// first result into the search view. The keyboard is hidden while the recognizer
			// listens.
			case R.id.menu_item_voice: {
				//Show the speech recognition layout.
				final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
						RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
				startActivityForResult(intent, 1);
				
				if(searchView != null) {
					final InputMethodManager imm = (InputMethodManager) activity
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							searchView.getSearchInput().getWindowToken(), 0);
				}
				return true;
			}
			case R.id.menu_item_clear: {
				//Clear the search text and show the keyboard.
				if(searchView != null) {
					// Clear empties the search and reopens the keyboard on the search input.
					searchView.clearSearchText();
					final InputMethodManager imm = (InputMethodManager) activity
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(searchView.getSearchInput(), 0);
				}
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void onDestroyActionMode(final ActionMode mode) {
		// Runs when the search mode ends, including through onFilterChanged. The field is reset.
		// When a search view exists, the form replaces the contact list, the search text and
		// history dropdown are cleared and the keyboard is hidden.
		actionMode = null;
		if(searchView != null) {
			contactLayout.setVisibility(View.GONE);
			formLayout.setVisibility(View.VISIBLE);
			searchView.clearSearchText();
			searchView.hideHistoryDropdown();
			
			final InputMethodManager mgr = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			mgr.hideSoftInputFromWindow(searchView.getSearchInput().getWindowToken(), 0);
		}
	}
}
