package com.zaldevo.ch.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.StringPagerAdapter;
import com.zaldevo.ch.mobile.android.fragment.EnergyFragment;
import com.zaldevo.ch.mobile.android.fragment.EnergyFragment$EnergyJSInterface;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.DevicePowerSummary;
import com.mellano.ch.api.model.MeasurementDto;
import com.mellano.ch.mobile.api.model.EnergyInstantPowerSummaryRequest;
import com.mellano.ch.mobile.api.model.MobileHomeMeasurementsRequest;
import com.mellano.ch.mobile.api.model.response.EnergyInstantPowerSummaryResponse;
import com.mellano.ch.mobile.api.model.response.SingleValueMeasurementsResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The energy screen, opened from the menu, shows consumption and instant power from the
 * demo data and resets a device's instant power. The charts are pages in WebViews that run no
 * JavaScript here: the tests read what the app hands a page (its last javascript: call) and call
 * the app's "app" bridge as the page does.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyTest {

	/** The label names the page asks for when it loads (energyChart.html). */
	private static final String LABELS = "[\"label_total\",\"unit_kwh\",\"unit_instantpower\",\"error_no_data\","
			+ "\"max_day\",\"max_month\",\"max_year\",\"min_day\",\"min_month\",\"min_year\"]";

	private CHActivity main;
	private EnergyFragment screen;
	private WebView gauge;
	private WebView bar;
	private WebView pie;

	/** Logs in, opens Energy from the menu and lets its three pages load as the page script does. */
	private void openEnergy() throws Exception {
		main = App.login();
		screen = (EnergyFragment) App.openMenu(main, 4);
		StringPagerAdapter pages = (StringPagerAdapter) ((ViewPager) screen.getView().findViewById(R.id.view_pager)).getAdapter();
		gauge = pageView(pages, 0);
		bar = pageView(pages, 1);
		pie = pageView(pages, 2);
		for (WebView page : new WebView[] {gauge, bar, pie}) {
			assertEquals("file:///android_asset/energyChart.html", shadowOf(page).getLastLoadedUrl());
			app(page).getInitializationData(LABELS);
		}
		await(() -> lastCall(pie, "setInitializationData"));
		for (WebView page : new WebView[] {gauge, bar, pie}) {
			assertEquals("setInitializationData", call(page).get(0));
			app(page).webviewInitialized();
		}
		await(() -> lastCall(pie, "setDevicesList"));
		devicesReceived();
		await(() -> lastCall(gauge, "showInstantEnergy"));
	}

	/** Leaves the screen, which stops its instant power timer. */
	@After
	public void leave() {
		if (screen != null) {
			main.getSupportFragmentManager().beginTransaction().remove(screen).commitNowAllowingStateLoss();
		}
	}

	/** The pages answer setDevicesList, the app then loads the data of the selected period. */
	private void devicesReceived() throws Exception {
		for (WebView page : new WebView[] {gauge, bar, pie}) {
			app(page).deviceListReceived();
		}
		await(() -> lastCall(bar, "drawChart"));
	}

	/** Lets time pass until the app has done what is awaited (at most 5 s). */
	private static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 50 && !done.call(); i++) {
			App.settle(100);
		}
		assertTrue(done.call());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void consumptionOfAYearFromTheDemoData() throws Exception {
		// draws frames as a phone does, so the filter panel's slide runs to its end
		ShadowView.setUseRealDrawTraversals(true);
		try {
			openEnergy();
			// all years: one value per device and year, as the demo store holds them
			Map<String, Double> years = values(bar, "drawChart", "b");
			assertEquals(914.656, years.get("108;2026"), 0.001);
			assertEquals(4791.478, years.get("116;2026"), 0.001);
			assertEquals(8, years.size());

			// the user swipes to the bar chart, opens the filter panel and picks 2026
			ViewPager pager = screen.getView().findViewById(R.id.view_pager);
			pager.setCurrentItem(1);
			App.settle(200);
			assertEquals(main.getString(R.string.energy_consumption_title), text(R.id.energy_page_title));
			screen.getView().findViewById(R.id.panelHandle).performClick();
			App.settle(1000);
			screen.getView().findViewById(R.id.button_year).performClick();
			App.pick("2026");
			await(() -> "2026".equals(text(R.id.energy_text_date)));

			// the months of 2026 of each device add up to its 2026 value
			Map<String, Double> months = values(bar, "drawChart", "b");
			assertEquals(48, months.size());
			assertEquals(months.keySet(), values(pie, "drawChart", "p").keySet());
			for (String serial : new String[] {"108", "109", "113", "116"}) {
				double sum = 0;
				for (int month = 0; month < 12; month++) {
					sum += months.get(serial + ";" + month);
				}
				assertEquals(years.get(serial + ";2026"), sum, 0.01);
			}
			// the same months as the demo back end serves for 2026
			MobileHomeMeasurementsRequest request = new MobileHomeMeasurementsRequest();
			request.setYear(2026);
			request.setMonth(-1);
			request.setDay(-1);
			List<MeasurementDto> served = ((SingleValueMeasurementsResponse) M2MBoxSingleton.getInstance(main).getSingleValueMeasurements(request).mResponse).getResults();
			assertEquals(served.size(), months.size());
			for (MeasurementDto measurement : served) {
				assertEquals(measurement.getValue(), months.get(measurement.getDeviceSerial() + ";" + measurement.getFrameId()), 0.0001);
			}
			assertEquals("2026", text(R.id.energy_text_date));
			assertEquals("2026", text(R.id.button_year));
			assertEquals(View.VISIBLE, ((View) screen.getView().findViewById(R.id.button_month).getParent()).getVisibility());

			// the page sums what it drew for the ticked plugs (914.7 + 166.3 + 322.3 kWh) and hands
			// the total back: the chart header shows it
			app(bar).provideTotal("1403 kWh");
			app(bar).renderEnd("b");
			App.settle(200);
			assertEquals("1403 kWh", ((TextView) pages().getFragment(1).getView().findViewById(R.id.energy_total_value)).getText().toString());
		} finally {
			ShadowView.setUseRealDrawTraversals(false);
		}
	}

	@Test
	public void periodStepsByDayMonthAndBack() throws Exception {
		openEnergy();
		// a tap on a bar of the page drills down to a day: its 24 hours of each device
		app(bar).getData(2026, 11, 1);
		await(() -> "1 Dec 2026".equals(text(R.id.energy_text_date)));
		assertEquals(96, values(bar, "drawChart", "b").size());
		assertEquals("1 Dec 2026", text(R.id.energy_text_date));

		// the previous arrow steps over the month's start
		screen.getView().findViewById(R.id.energy_button_date_left).performClick();
		await(() -> "30 Nov 2026".equals(text(R.id.energy_text_date)));
		assertEquals(96, values(bar, "drawChart", "b").size());

		// the chart's back button goes up to the month: its 30 days of each device
		View chart = pages().getFragment(1).getView();
		chart.findViewById(R.id.energy_date_button_back).performClick();
		await(() -> "Nov 2026".equals(text(R.id.energy_text_date)));
		assertEquals(120, values(bar, "drawChart", "b").size());

		// clear goes back to all years, where no arrow is left to step with
		chart.findViewById(R.id.energy_date_button_clear).performClick();
		await(() -> "".equals(text(R.id.energy_text_date)));
		assertEquals(8, values(bar, "drawChart", "b").size());
		assertEquals(View.INVISIBLE, screen.getView().findViewById(R.id.energy_button_date_left).getVisibility());
		assertEquals(View.INVISIBLE, screen.getView().findViewById(R.id.energy_button_date_right).getVisibility());
	}

	@Test
	public void fullScreenOnTheFirstVisit() throws Exception {
		openEnergy();
		// the user has not paged yet: the full-screen button still answers, its icon tells the way back
		screen.getView().findViewById(R.id.full_screen_button).performClick();
		App.settle(200);
		assertEquals(main.getString(R.string.accessibility_normal_screen),
				screen.getView().findViewById(R.id.full_screen_button).getContentDescription().toString());
	}

	@Test
	public void instantPowerOfTheMeterReset() throws Exception {
		openEnergy();
		// the gauge gets each device's instant power; its scale is 20% over the highest yearly
		// maximum, rounded up to tens: 2405 W of the home meter gives 2890
		JSONArray instant = new JSONArray(call(gauge).get(1));
		assertEquals(5, instant.length());
		assertEquals(2890, instant.getJSONObject(4).getInt("gaugeMax"));
		assertEquals(2405, power(instant, "116").getInt("maxY"));

		// in the device list, ticking the home meter leaves it the only device selected
		screen.getView().findViewById(R.id.panelHandle).performClick();
		screen.getView().findViewById(R.id.button_devices).performClick();
		ListView list = screen.getView().findViewById(R.id.deviceList);
		layOut(list);
		list.getChildAt(1).performClick();
		App.settle(200);
		JSONArray selected = new JSONArray(call(bar).get(1));
		assertEquals(1, selected.length());
		assertEquals("116", selected.getJSONObject(0).getString("serial"));
		devicesReceived();
		// the gauge drawn, the page shows all: one reset button, for the one device
		app(gauge).renderEnd("g");
		app(gauge).showAll();
		App.settle(500);
		assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.reset_instant_data_button1_layout).getVisibility());
		assertEquals(View.GONE, screen.getView().findViewById(R.id.reset_instant_data_button2_layout).getVisibility());

		// the dialog the login left (its loading message) is not the answer
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		screen.getView().findViewById(R.id.reset_instant_data_button1).performClick();
		AlertDialog dialog = before;
		for (int i = 0; i < 40 && dialog == before; i++) {
			App.settle(100);
			dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		}
		assertEquals(main.getString(R.string.reset_done), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// the demo back end starts the meter's maxima and minima again from its 496 W
		EnergyInstantPowerSummaryRequest request = new EnergyInstantPowerSummaryRequest();
		EnergyInstantPowerSummaryResponse answer = (EnergyInstantPowerSummaryResponse) M2MBoxSingleton.getInstance(main).getEnergyInstantPower(request).mResponse;
		for (DevicePowerSummary device : answer.getDeviceInstantPower()) {
			if ("116".equals(device.getDeviceSerial())) {
				assertEquals(496, device.getMaxYearPower().getValue(), 0);
				assertEquals(496, device.getMinTodayPower().getValue(), 0);
			}
		}
		// and the gauge is handed the new values: the scale now follows the air conditioner's 1526 W
		instant = new JSONArray(call(gauge).get(1));
		assertEquals(496, power(instant, "116").getInt("maxY"));
		assertEquals(1840, instant.getJSONObject(4).getInt("gaugeMax"));

		// with no device ticked, the screen says so and hides its date controls
		list.getChildAt(1).performClick();
		App.settle(200);
		assertEquals(main.getString(R.string.error_no_devices), text(R.id.energy_error_message));
		assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.energy_error_message).getVisibility());

		// a tap beside the devices section's box ticks the section's three plugs
		layOut(list);
		list.getChildAt(2).findViewById(R.id.checkboxZone).performClick();
		App.settle(200);
		assertEquals(3, new JSONArray(call(bar).get(1)).length());
	}

	@Test
	public void pagesComeBackWhenTheSystemRecreatesTheScreen() throws Exception {
		// the main screen showing energy is recreated by the system, as on a change of the device's settings
		CHActivity first = App.login();
		ActivityController<? extends CHActivity> controller = Robolectric.buildActivity(first.getClass(), first.getIntent()).setup();
		App.settle(2000);
		App.openMenu(controller.get(), 4);
		controller.recreate();
		App.settle(2000);
		main = controller.get();
		screen = (EnergyFragment) main.getSupportFragmentManager().findFragmentById(R.id.screen);

		// the pages shown are the screen's pages: the gauge still the gauge, each with its chart
		assertEquals("g", pages().getFragment(0).getType());
		for (int page = 0; page < 3; page++) {
			assertNotNull(pages().getFragment(page).getView());
			assertNotNull(pageView(pages(), page));
		}
	}

	/** Lays the list out as the screen does, so its rows stand as its children. */
	private static void layOut(ListView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 600, 1200);
	}

	private StringPagerAdapter pages() {
		return (StringPagerAdapter) ((ViewPager) screen.getView().findViewById(R.id.view_pager)).getAdapter();
	}

	private static WebView pageView(StringPagerAdapter pages, int index) {
		return (WebView) ((ViewGroup) pages.getFragment(index).getView().findViewById(R.id.place_holder)).getChildAt(0);
	}

	private static EnergyFragment$EnergyJSInterface app(WebView page) {
		return (EnergyFragment$EnergyJSInterface) shadowOf(page).getJavascriptInterface("app");
	}

	private String text(int id) {
		return ((TextView) screen.getView().findViewById(id)).getText().toString();
	}

	/** The measurements the app last drew on the page, value by "serial;frame". */
	private static Map<String, Double> values(WebView page, String function, String type) throws Exception {
		List<String> call = call(page);
		assertEquals(function, call.get(0));
		assertEquals(type, call.get(2));
		JSONArray measurements = new JSONArray(call.get(1));
		Map<String, Double> values = new HashMap<>();
		for (int i = 0; i < measurements.length(); i++) {
			JSONObject measurement = measurements.getJSONObject(i);
			values.put(measurement.getString("deviceSerial") + ";" + measurement.getInt("frameId"), measurement.getDouble("value"));
		}
		return values;
	}

	private static JSONObject power(JSONArray instant, String serial) throws Exception {
		for (int i = 0; i < instant.length(); i++) {
			if (serial.equals(instant.getJSONObject(i).optString("deviceSerial"))) {
				return instant.getJSONObject(i);
			}
		}
		throw new AssertionError("no device " + serial);
	}

	/** Whether the page's last javascript: call is to the given function. */
	private static boolean lastCall(WebView page, String function) {
		return shadowOf(page).getLastLoadedUrl().startsWith("javascript:" + function + "(");
	}

	/** The function and arguments of the page's last javascript: call. */
	private static List<String> call(WebView page) {
		String url = shadowOf(page).getLastLoadedUrl();
		assertTrue(url, url.startsWith("javascript:"));
		List<String> parts = new ArrayList<>();
		parts.add(url.substring("javascript:".length(), url.indexOf('(')));
		StringBuilder arg = null;
		for (int i = url.indexOf('(') + 1; i < url.length(); i++) {
			char c = url.charAt(i);
			if (arg == null) {
				if (c == '\'') {
					arg = new StringBuilder();
				}
			} else if (c == '\\') {
				arg.append(url.charAt(++i));
			} else if (c == '\'') {
				parts.add(arg.toString());
				arg = null;
			} else {
				arg.append(c);
			}
		}
		return parts;
	}
}
