/*
 * Drives the thermostat screen through the app's own login and bottom menu under Robolectric, and
 * checks both what the screen shows and what the demo back end stores for the device. Each test
 * starts with open(), which logs in, keeps the main activity in `main`, opens menu entry 32 and
 * returns the thermostat fragment's view. Buttons are pressed with tap(), App.finger or raw touch
 * events, each followed by App.settle so the click's work has run before anything is read.
 * attribute() reads the back end through `main`, so it only works after open() has set it.
 */
package com.zaldevo.ch.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.ThermostatFragment;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.webservice.MockMobileHomeService;
import com.mellano.ch.api.model.DeviceAttribute;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The thermostat screen, opened from the bottom menu, sets mode, fan and set points on the
 * demo thermostats.
 */
@RunWith(RobolectricTestRunner.class)
public class ThermostatTest {
	/** Device ids of the demo thermostats the screen lists first and second (sorted by name). */
	private static final long BATHROOM = 26L;
	private static final long BEDROOM = 18L;

	/**
	 * Set by open() and used by attribute(), by the popup lookup and by the menu calls; null until
	 * open() runs.
	 */
	private CHActivity main;

	@Before
	public void freshDemoData() {
		// a new process: the demo back end's data is static and would carry the last test's changes
		MockMobileHomeService.clear();
	}

	@Test
	public void modeFanAndSetPointReachTheThermostat() throws Exception {
		View screen = open();
		// The screen opens on the first thermostat by name, the bathroom one, in heat mode with a
		// set point of 24.0.
		assertEquals("Bathroom thermostat", text(screen, R.id.thermostat_name));
		assertTrue(checked(screen, R.id.thermostat_heat_btn));
		assertEquals("24.0", text(screen, R.id.target_temp));

		tap(screen, R.id.thermostat_cool_btn);
		// the cooling set point is shown and the mode is on the thermostat
		assertEquals("21.0", text(screen, R.id.target_temp));
		// The mode is read from the back end by attribute name, not from the screen, so this
		// checks that the tap reached the device.
		assertEquals("COOL_MODE", attribute(BATHROOM, "device.thermostat.currentMode.ThermostatMode.1"));

		// One tap raises the set point by half a degree, 21.0 to 21.5, and the same value is
		// written to the device.
		tap(screen, R.id.btnDegreePlus);
		assertEquals("21.5", text(screen, R.id.target_temp));
		assertEquals("21.5", attribute(BATHROOM, "device.thermostat.targetTemperature.TemperatureActuator.1"));

		tap(screen, R.id.thermostat_manual_btn);
		assertTrue(checked(screen, R.id.thermostat_manual_btn));
		// The manual fan button is stored on the device as fan mode ON.
		assertEquals("ON", attribute(BATHROOM, "device.thermostat.fanMode.ThermostatFanMode.1"));

		tap(screen, R.id.thermostat_off_btn);
		// off shows the current temperature only
		assertEquals(View.GONE, screen.findViewById(R.id.set_to_part).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.current_temp_part_only).getVisibility());
		assertEquals("OFF_MODE", attribute(BATHROOM, "device.thermostat.currentMode.ThermostatMode.1"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void buttonsLieInTheirPartsAndEachFingerTapOnPlusCounts() throws Exception {
		View screen = open();
		// Each row holds the id of a containing part first, followed by the ids of the buttons
		// that must lie inside it.
		int[][] parts = {{R.id.thermostat_mode_part, R.id.thermostat_cool_btn, R.id.thermostat_heat_btn, R.id.thermostat_off_btn},
				{R.id.thermostat_fan_part, R.id.thermostat_auto_btn, R.id.thermostat_manual_btn}};
		for (int[] part : parts) {
			for (int i = 1; i < part.length; i++) {
				// Both rectangles are in window coordinates, so containment holds however deeply
				// the buttons are nested.
				assertTrue(bounds(screen, part[0]).contains(bounds(screen, part[i])));
			}
		}
		App.finger(screen.findViewById(R.id.btnDegreePlus));
		App.finger(screen.findViewById(R.id.btnDegreePlus));
		// Starting from the heat set point of 24.0, two finger taps of half a degree each give
		// 25.0; in heat mode the value is stored under the attribute ending in .2.
		assertEquals("25.0", text(screen, R.id.target_temp));
		assertEquals("25.0", attribute(BATHROOM, "device.thermostat.targetTemperature.TemperatureActuator.2"));
	}

	@Test
	public void holdingPlusStopsAtTheProductLimit() throws Exception {
		View screen = open();
		tap(screen, R.id.thermostat_cool_btn);
		View plus = screen.findViewById(R.id.btnDegreePlus);
		// Only a DOWN is sent, so the button stays held and keeps stepping until the UP below.
		plus.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
		// the repeat steps every 250 ms on its own thread; the demo cooling maximum is 30
		for (long end = System.currentTimeMillis() + 15000; !"30.0".equals(text(screen, R.id.target_temp))
				&& System.currentTimeMillis() < end; ) {
			// The loop gives up after 15 s, so a repeat that never reaches 30.0 fails on the
			// assertion instead of hanging.
			App.settle(100);
			Thread.sleep(50);
		}
		// Waiting 600 ms at the limit lets more than two 250 ms repeat steps pass, so any step
		// past 30.0 would show before the release.
		Thread.sleep(600);
		App.settle(100);
		plus.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
		App.settle(1000);
		assertEquals("30.0", text(screen, R.id.target_temp));
		assertEquals("30.0", attribute(BATHROOM, "device.thermostat.targetTemperature.TemperatureActuator.1"));
		// At the limit plus is disabled, while minus stays enabled so the user can still go back
		// down.
		assertFalse(plus.isEnabled());
		assertTrue(screen.findViewById(R.id.btnDegreeMinus).isEnabled());
	}

	@Test
	public void thermostatPickedInThePanelIsKeptWithItsHighFan() throws Exception {
		View screen = open();
		// only the bathroom thermostat lacks the high fan modes
		assertEquals(View.GONE, screen.findViewById(R.id.thermostat_fan_low_high_btn).getVisibility());
		screen.findViewById(R.id.panelHandle).performClick();
		App.settle(500);
		screen.findViewById(R.id.button_devices).performClick();
		App.settle(500);
		// The device list opens in a popup window outside the fragment's view, so it is reached
		// through Robolectric's record of the latest popup.
		ListView list = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
		assertEquals("Bedroom thermostat", ((TextView) list.getChildAt(1).findViewById(R.id.popup_item_textview)).getText().toString());
		// Position 1 is the second thermostat by name; passing its view, position and id clicks it
		// as a user's tap would.
		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
		App.settle(1000);
		assertEquals("Bedroom thermostat", text(screen, R.id.thermostat_name));
		// The bedroom thermostat comes up in cool mode, unlike the bathroom one.
		assertTrue(checked(screen, R.id.thermostat_cool_btn));

		tap(screen, R.id.thermostat_fan_low_high_btn);
		assertEquals("AUTO_HIGH", attribute(BEDROOM, "device.thermostat.fanMode.ThermostatFanMode.1"));

		// leaving the screen and coming back shows the thermostat picked last
		App.openMenu(main, 2);
		// Switching to menu entry 2 and back to 32 shows a new view, which must still show the
		// thermostat picked in the panel.
		screen = App.openMenu(main, 32).getView();
		assertEquals("Bedroom thermostat", text(screen, R.id.thermostat_name));
		assertTrue(checked(screen, R.id.thermostat_fan_low_high_btn));
	}

	/**
	 * Logs in, opens menu entry 32, checks that it is the thermostat fragment and returns that
	 * fragment's view.
	 */
	private View open() throws Exception {
		main = App.login();
		Fragment fragment = App.openMenu(main, 32);
		assertTrue(fragment instanceof ThermostatFragment);
		return fragment.getView();
	}

	/**
	 * Clicks the view, then settles so the assertions that follow see the click's effect on the
	 * screen and on the back end.
	 */
	private static void tap(View screen, int id) throws Exception {
		screen.findViewById(id).performClick();
		App.settle(1000);
	}

	/**
	 * The view's on-screen rectangle, from its window position and its drawn size.
	 */
	private static Rect bounds(View screen, int id) {
		View view = screen.findViewById(id);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
	}

	private static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static boolean checked(View screen, int id) {
		return ((CompoundButton) screen.findViewById(id)).isChecked();
	}

	/**
	 * A touch at (10, 10) with the same down and event time and no meta state; only the action
	 * differs between DOWN and UP.
	 */
	private static MotionEvent touch(int action) {
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, action, 10f, 10f, 0);
	}

	/** The attribute's value as the demo back end holds it. */
	private String attribute(long deviceId, String name) {
		// Takes the first attribute whose name matches and returns null when none does.
		List attributes = (List) M2MBoxSingleton.getInstance(main).getDeviceAttribute(deviceId).mResponse;
		for (Object each : attributes) {
			if (name.equals(((DeviceAttribute) each).getName())) {
				return ((DeviceAttribute) each).getValue();
			}
		}
		return null;
	}
}
