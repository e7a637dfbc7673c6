package com.zaldevo.ch.mobile.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.view.ActionMode;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.LocationMapFragment;
import com.zaldevo.ch.mobile.android.fragment.ScenarioDetailFragment;
import com.zaldevo.ch.mobile.android.fragment.ScenarioListFragment;
import com.zaldevo.ch.mobile.android.service.LocationProvidersChangedService;
import com.zaldevo.ch.mobile.android.service.RecreateGeofencesJobService;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.ScenarioGeofence;
import com.zaldevo.ch.mobile.android.webservice.MockMobileHomeService;
import com.google.android.gms.maps.model.LatLng;
import com.mellano.ch.api.model.enums.ScenarioExecutionStatus;
import com.mellano.ch.api.model.enums.ScenarioStatus;
import com.mellano.ch.api.model.enums.ScenarioTriggerType;
import com.mellano.ch.api.model.enums.ScenarioType;
import com.mellano.ch.mobile.api.model.GeneralParameter;
import com.mellano.ch.mobile.api.model.Scenario;
import com.mellano.ch.mobile.api.model.ScenarioAction;
import com.mellano.ch.mobile.api.model.ScenarioTriggerEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A location scenario of the demo site, its area shown and edited on the scenario's map,
 * the geofences the app adds for it at login and the scenario they run in the demo back end when
 * the device crosses the area's border; geofences refused for want of permission recreated by a
 * job, and added again when the user turns location back on.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

	@Test
	public void crossingAnAreaRunsItsScenarioInTheBackEnd() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// the device's network location, which geofencing relies on, is on
		shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		MockMobileHomeService backEnd = new MockMobileHomeService(app);
		Scenario arrive = locationScenario(backEnd, ScenarioTriggerType.LOCATION_ENTER, "47.3769", "8.5417");
		Scenario leave = locationScenario(backEnd, ScenarioTriggerType.LOCATION_EXIT, "46.2044", "6.1432");
		try {
			login(true);
			ProximityAlertShadow platform = Shadow.extract(locationManager);
			assertEquals(2, platform.alerts.size());
			ProximityAlertShadow.Alert home = alertAt(platform, 47.3769);
			ProximityAlertShadow.Alert office = alertAt(platform, 46.2044);
			assertEquals(8.5417, home.longitude, 1e-9);
			assertEquals(250f, home.radius, 1e-3);

			// each scenario runs on its own transition only
			home.cross(false);
			office.cross(true);
			App.settle(3000);
			assertNotEquals(ScenarioExecutionStatus.IN_PROGRESS, arrive.getCurrentExecutionStatus());
			assertNotEquals(ScenarioExecutionStatus.IN_PROGRESS, leave.getCurrentExecutionStatus());

			home.cross(true);
			office.cross(false);
			for (int i = 0; i < 20 && (arrive.getCurrentExecutionStatus() != ScenarioExecutionStatus.IN_PROGRESS
					|| leave.getCurrentExecutionStatus() != ScenarioExecutionStatus.IN_PROGRESS); i++) {
				App.settle(500);
			}
			assertEquals(ScenarioExecutionStatus.IN_PROGRESS, arrive.getCurrentExecutionStatus());
			assertEquals(ScenarioExecutionStatus.IN_PROGRESS, leave.getCurrentExecutionStatus());
		} finally {
			backEnd.deleteScenario(arrive.getScenarioId());
			backEnd.deleteScenario(leave.getScenarioId());
		}
	}

	@Test
	public void geofencesRefusedAreRecreatedByAJobAndWatchedWhileLocationChanges() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		ProximityAlertShadow platform = Shadow.extract(locationManager);
		MockMobileHomeService backEnd = new MockMobileHomeService(app);
		Scenario arrive = locationScenario(backEnd, ScenarioTriggerType.LOCATION_ENTER, "47.3769", "8.5417");
		try {
			// without the location permission no geofence can be added: a job will try again
			login(false);
			assertTrue(platform.alerts.isEmpty());
			JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
			JobInfo recreate = jobs.getPendingJob(1);
			assertEquals(RecreateGeofencesJobService.class.getName(), recreate.getService().getClassName());
			assertEquals(JobInfo.NETWORK_TYPE_ANY, recreate.getNetworkType());

			// the user allows location in the system settings; later the scheduler runs the job
			shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
			jobs.cancel(1);
			Robolectric.buildService(RecreateGeofencesJobService.class).create().get().onStartJob(null);
			assertEquals(1, platform.alerts.size());

			// while geofences are set, a foreground service watches the location settings
			Intent watch = shadowOf(app).getNextStartedService();
			assertEquals(LocationProvidersChangedService.class.getName(), watch.getComponent().getClassName());
			ServiceController<LocationProvidersChangedService> watching = Robolectric.buildService(LocationProvidersChangedService.class, watch);
			LocationProvidersChangedService watcher = watching.create().startCommand(0, 1).get();
			assertTrue(LocationProvidersChangedService.isRunning());
			Notification ongoing = shadowOf(watcher).getLastForegroundNotification();
			assertEquals(app.getString(R.string.location_providers_changed_service_title),
					ongoing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

			// the user turns GPS off and on again: the geofences are added again once it is on
			int added = platform.added;
			shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
			App.settle(500);
			assertEquals(added, platform.added);
			shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
			App.settle(500);
			assertEquals(added + 1, platform.added);
			assertEquals(1, platform.alerts.size());
			watching.destroy();
		} finally {
			backEnd.deleteScenario(arrive.getScenarioId());
		}
	}

	@Test
	public void aLocationPromptClosedWithoutAnswerLetsTheLoginGoOn() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ProximityAlertShadow platform = Shadow.extract(app.getSystemService(Context.LOCATION_SERVICE));
		MockMobileHomeService backEnd = new MockMobileHomeService(app);
		Scenario arrive = locationScenario(backEnd, ScenarioTriggerType.LOCATION_ENTER, "47.3769", "8.5417");
		try {
			// the prompt is interrupted and the answer comes with no results: the login goes on as
			// when location is refused
			login(false, new int[0]);
			assertTrue(platform.alerts.isEmpty());
		} finally {
			backEnd.deleteScenario(arrive.getScenarioId());
		}
	}

	@Test
	public void thePermissionScreenOfTheNotificationAsksOnlyWhenLocationIsNotAllowed() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		Intent accept = new Intent(app, RequestPermissionActivity.class).putExtra("EXTRA_PERMISSION_NAME", Manifest.permission.ACCESS_FINE_LOCATION);

		// allowed already in the system settings: the screen has nothing to ask and closes
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		assertTrue(Robolectric.buildActivity(RequestPermissionActivity.class, accept).setup().get().isFinishing());

		// not allowed: it asks; allowed while the device's location is off, it asks to turn that on
		// and stays open under that question
		shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		ActivityController<RequestPermissionActivity> asking = Robolectric.buildActivity(RequestPermissionActivity.class, accept).setup();
		RequestPermissionActivity screen = asking.get();
		ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
		assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
		asking.pause();
		shadowOf(app).grantPermissions(request.requestedPermissions);
		screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] { PackageManager.PERMISSION_GRANTED });
		asking.resume();
		assertEquals(app.getString(R.string.scenario_scenario_activate_gps_location),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void theGeofencesOfOneLoginAreNotLoadedForAnother() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		currentLogin(app, "demo");
		ScenarioGeofence area = new ScenarioGeofence();
		area.scenarioId = 7L;
		area.action = true;
		area.latitude = 47.3769;
		area.longitude = 8.5417;
		area.radius = 250;
		PreferenceStore.saveGeofences(app, Collections.singletonList(area));
		assertEquals(1, PreferenceStore.loadGeofences(app).size());

		// another user of the device, whose login is a part of the first one's
		currentLogin(app, "dem");
		assertTrue(PreferenceStore.loadGeofences(app).isEmpty());
	}

	@Test
	public void theScenarioMapShowsTheAreaAndEditsIt() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		MockMobileHomeService backEnd = new MockMobileHomeService(app);
		Scenario arrive = locationScenario(backEnd, ScenarioTriggerType.LOCATION_ENTER, "47.3769", "8.5417");
		try {
			// the scenario is selected in the list, edited, and its event opened
			CHActivity main = App.login();
			ScenarioListFragment list = (ScenarioListFragment) App.openMenu(main, 2);
			ListView scenarios = main.findViewById(R.id.scenario_list);
			// the new scenario comes last, below the fold
			scenarios.setSelection(scenarios.getCount() - 1);
			App.settle(200);
			for (int i = 0; i < scenarios.getChildCount(); i++) {
				View icon = scenarios.getChildAt(i).findViewById(R.id.icon);
				if (icon != null && Long.valueOf(arrive.getScenarioId()).equals(icon.getTag())) {
					scenarios.getChildAt(i).findViewById(R.id.icon_layout).performClick();
				}
			}
			App.settle(500);
			ActionMode selection = ReflectionHelpers.getField(list, "actionMode");
			list.onActionItemClicked(selection, new RoboMenuItem(R.id.menu_item_edit));
			App.settle(1000);
			ExpandableListView details = main.findViewById(R.id.scenario_details);
			details.getChildAt(1).performClick();
			App.settle(2000);

			// the map shows the area as stored
			Fragment map = main.getSupportFragmentManager().findFragmentById(R.id.scenario_event_setting_manually_maps_container);
			assertTrue(map instanceof LocationMapFragment);
			assertEquals("47.3769", text(main, R.id.value_latitude_lbl));
			assertEquals("8.5417", text(main, R.id.value_longitude_lbl));
			assertEquals("250 m", text(main, R.id.value_radius_lbl));

			// the device is in Geneva: the current-position button moves the area there
			android.location.Location here = new android.location.Location(LocationManager.GPS_PROVIDER);
			here.setLatitude(46.2044);
			here.setLongitude(6.1432);
			here.setTime(System.currentTimeMillis());
			shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
			main.findViewById(R.id.googlemap_current_position).performClick();
			App.settle(300);
			assertEquals("46.2044", text(main, R.id.value_latitude_lbl));
			assertEquals("6.1432", text(main, R.id.value_longitude_lbl));

			// full screen, the user types other coordinates and a radius below the minimum
			main.findViewById(R.id.scenario_event_setting_manually_maps_overlay).performClick();
			App.settle(300);
			type(main, R.id.value_latitude_lbl, "46.948");
			type(main, R.id.value_longitude_lbl, "7.4474");
			type(main, R.id.value_radius_lbl, "50");
			assertEquals("46.948", parameter("latitude"));
			assertEquals("7.4474", parameter("longitude"));
			assertEquals("100", parameter("radius"));
			assertEquals("100 m", text(main, R.id.value_radius_lbl));
			LatLng[] camera = new LatLng[1];
			((LocationMapFragment) map).getMapAsync(googleMap -> camera[0] = googleMap.getCameraPosition().target);
			App.settle(100);
			assertEquals(46.948, camera[0].latitude, 0.01);

			// from 1 km up the field holds kilometres, "1.6" for 1600 m; below the minimum in km
			// gives 100 m too; an empty field is refused
			type(main, R.id.value_radius_lbl, "1600");
			type(main, R.id.value_radius_lbl, "1.6");
			assertEquals("1600", parameter("radius"));
			assertEquals("1 km 600 m", text(main, R.id.value_radius_lbl));
			type(main, R.id.value_radius_lbl, "0.05");
			assertEquals("100", parameter("radius"));
			type(main, R.id.value_radius_lbl, "");
			assertEquals(main.getString(R.string.google_map_error_data_null),
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			assertEquals("100", parameter("radius"));

			// a latitude off the globe is refused
			type(main, R.id.value_latitude_lbl, "95");
			assertEquals(main.getString(R.string.google_map_error_incorrect_data_lnglat),
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			assertEquals("46.948", parameter("latitude"));
			// so are a lone point as radius and a lone minus as latitude, which the fields' keyboard allows
			ShadowAlertDialog.reset();
			type(main, R.id.value_radius_lbl, ".");
			assertEquals(main.getString(R.string.google_map_error_incorrect_data_lnglat),
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			assertEquals("100", parameter("radius"));
			ShadowAlertDialog.reset();
			type(main, R.id.value_latitude_lbl, "-");
			assertEquals(main.getString(R.string.google_map_error_incorrect_data_lnglat),
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			assertEquals("46.948", parameter("latitude"));
			type(main, R.id.value_radius_lbl, "100");

			// the scenario now runs on leaving the area; the search icon beside the arrive/leave one
			// leaves that as it is
			App.finger(main.findViewById(R.id.icon_searchbar_right));
			App.finger(main.findViewById(R.id.icon_reverse));
			assertEquals(ScenarioTriggerType.LOCATION_EXIT, ScenarioDetailFragment.scenario.getTriggerEvent().getTriggerType());
			main.findViewById(R.id.btn_ok).performClick();
			App.settle(500);
			assertEquals(main.getString(R.string.scenario_event_manually_GPS_location_exit), text(main, R.id.scenario_event_setting_dialog_event_type));
		} finally {
			backEnd.deleteScenario(arrive.getScenarioId());
		}
	}

	/** Types into a field of the map panel and confirms with the keyboard's done key. */
	private static void type(Activity activity, int id, String value) throws InterruptedException {
		EditText field = activity.findViewById(id);
		field.requestFocus();
		field.setText(value);
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		App.settle(300);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** A parameter of the trigger of the scenario being edited. */
	private static String parameter(String name) {
		for (GeneralParameter parameter : ScenarioDetailFragment.scenario.getTriggerEvent().getParameters()) {
			if (name.equals(parameter.getName())) {
				return parameter.getValue();
			}
		}
		return null;
	}

	private static ProximityAlertShadow.Alert alertAt(ProximityAlertShadow platform, double latitude) {
		for (ProximityAlertShadow.Alert alert : platform.alerts) {
			if (Math.abs(alert.latitude - latitude) < 1e-9) {
				return alert;
			}
		}
		throw new AssertionError("no alert at latitude " + latitude);
	}

	/** Logs in with the demo account, answering the location permission prompt with allow or deny. */
	private static CHActivity login(boolean allowLocation) throws Exception {
		return login(allowLocation, new int[] { allowLocation ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED });
	}

	/** Logs in with the demo account, answering the location permission prompt with the given results. */
	private static CHActivity login(boolean allowLocation, int[] results) throws Exception {
		Login login = (Login) App.start();
		((EditText) login.findViewById(R.id.editLogin)).setText(login.getString(R.string.demo_login));
		((EditText) login.findViewById(R.id.editPassword)).setText(login.getString(R.string.demo_password));
		login.findViewById(R.id.btnLogin).performClick();
		ShadowActivity screen = shadowOf(login);
		for (int i = 0; i < 60 && screen.getLastRequestedPermission() == null; i++) {
			App.settle(500);
			Thread.sleep(200);
		}
		ShadowActivity.PermissionsRequest request = screen.getLastRequestedPermission();
		assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
		screen.getNextStartedActivity(); // the system's permission prompt
		if (allowLocation) {
			shadowOf(login.getApplication()).grantPermissions(request.requestedPermissions);
		}
		login.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
		App.settleUntilStarted(login);
		CHActivity main = (CHActivity) App.follow(login);
		App.settle(2000);
		return main;
	}

	/** The login that a successful login keeps as the current one. */
	private static void currentLogin(Context context, String login) {
		context.getSharedPreferences("AUTHENTICATION_PREFERENCES", Context.MODE_PRIVATE).edit()
				.putString(AppHelper.encryptToHex("ENCRYPTION_KEY_PLACEHOLDER", "current_login_key"),
						AppHelper.encryptToHex("ENCRYPTION_KEY_PLACEHOLDER", login)).commit();
	}

	/** A location scenario that the demo back end holds for the demo site, as its portal adds it. */
	private static Scenario locationScenario(MockMobileHomeService backEnd, ScenarioTriggerType trigger, String latitude, String longitude) {
		Scenario scenario = new Scenario();
		scenario.setName(trigger.name());
		scenario.setType(ScenarioType.LOCATION);
		scenario.setStatus(ScenarioStatus.ENABLED);
		ScenarioTriggerEvent event = new ScenarioTriggerEvent();
		event.setTriggerType(trigger);
		List<GeneralParameter> parameters = new ArrayList<GeneralParameter>();
		parameters.add(parameter("latitude", latitude));
		parameters.add(parameter("longitude", longitude));
		parameters.add(parameter("radius", "250"));
		event.setParameters(parameters);
		scenario.setTriggerEvent(event);
		scenario.setActions(new ArrayList<ScenarioAction>());
		backEnd.createScenario(scenario);
		return scenario;
	}

	private static GeneralParameter parameter(String name, String value) {
		GeneralParameter parameter = new GeneralParameter();
		parameter.setName(name);
		parameter.setValue(value);
		return parameter;
	}
}
