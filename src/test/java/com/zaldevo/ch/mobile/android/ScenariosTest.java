/*
 * Robolectric tests drive the scenario screen the way a user would, by tapping rows, action-bar
 * items, popups and dialogs. After each step they check two things: what the list rows show, and
 * what the demo back end holds, read through M2MBoxSingleton. Each test starts from cleared demo
 * data, logs in and opens the list with open(). The helpers then find a row by its name, select it
 * by its icon, reach an action directly or through the overflow popup, and answer the password
 * dialog. Nearly every step ends in App.settle, so queued work has run before the next lookup or
 * assertion. screen() is read again on every use because the fragment in R.id.screen changes as
 * the flow moves between list, detail, edit and name screens.
 */
package com.zaldevo.ch.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.ScenarioDetailFragment;
import com.zaldevo.ch.mobile.android.fragment.ScenarioEditFragment;
import com.zaldevo.ch.mobile.android.fragment.ScenarioListFragment;
import com.zaldevo.ch.mobile.android.fragment.ScenarioNameFragment;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.webservice.MockMobileHomeService;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.DeviceStatus;
import com.mellano.ch.api.model.enums.ScenarioActionType;
import com.mellano.ch.api.model.enums.ScenarioExecutionStatus;
import com.mellano.ch.api.model.enums.ScenarioStatus;
import com.mellano.ch.api.model.enums.ScenarioType;
import com.mellano.ch.mobile.api.model.Scenario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The scenarios screen, opened from the bottom menu, lists the demo scenarios, runs,
 * disables and enables them, and creates, edits and deletes one, all on the demo back end.
 */
@RunWith(RobolectricTestRunner.class)
public class ScenariosTest {
	/** The demo kitchen light, switched by the demo scenarios. */
	private static final long KITCHEN_LIGHT = 9L;

	/** Titles of the selection's actions, as its overflow menu lists them. */
	private static final Map<Integer, Integer> TITLES = Map.of(R.id.menu_item_play, R.string.itemmenu_play,
			R.id.menu_item_enable, R.string.itemmenu_enable, R.id.menu_item_disable, R.string.itemmenu_disable,
			R.id.menu_item_edit, R.string.itemmenu_edit, R.id.menu_item_delete, R.string.itemmenu_delete);

	/**
	 * Set by open() through App.login; every helper reads views, menus and dialogs through it, so
	 * open() must run before any of them.
	 */
	private CHActivity main;

	/**
	 * Runs before each test, so the four-name lists the tests expect hold even after an earlier
	 * test deleted or created scenarios.
	 */
	@Before
	public void freshDemoData() {
		// a new process: the demo back end's data is static and would carry the last test's changes
		MockMobileHomeService.clear();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void listedScenariosRunAndAreDisabledAndEnabled() throws Exception {
		open();
		// shownNames only reads rows currently laid out, so this equality needs all four demo
		// scenarios on screen at once, in this top-to-bottom order.
		assertEquals(List.of("All lights off", "All lights on", "Close blinds when away", "Kitchen window alert"), shownNames());

		select("All lights off");
		action(R.id.menu_item_play);
		// Play is guarded by a password dialog; the demo account's password is the demo_password
		// string.
		confirmPassword(main.getString(R.string.demo_password));
		App.settle(2500);
		View row = row("All lights off");
		assertEquals(main.getString(R.string.status_running), text(row, R.id.status));
		assertEquals(View.VISIBLE, row.findViewById(R.id.stop_btn).getVisibility());
		assertEquals(ScenarioExecutionStatus.IN_PROGRESS, backEnd("All lights off").getCurrentExecutionStatus());
		// Running "All lights off" left the kitchen light, device 9, in the OFF state on the back
		// end.
		assertEquals(DeviceStatus.OFF, ((CustomerDevice) M2MBoxSingleton.getInstance(main).getDeviceByID(KITCHEN_LIGHT).mResponse).getStatus());

		select("Kitchen window alert");
		action(R.id.menu_item_disable);
		confirmPassword(main.getString(R.string.demo_password));
		App.settle(2500);
		// The row is looked up again by name rather than reused, since the list may have rebound
		// its row views after the change.
		row = row("Kitchen window alert");
		assertEquals(View.VISIBLE, row.findViewById(R.id.scenario_status).getVisibility());
		assertEquals(main.getString(R.string.status_inactive), text(row, R.id.scenario_status));
		assertEquals(ScenarioStatus.DISABLED, backEnd("Kitchen window alert").getStatus());

		// the scenario stays selected and its action bar now offers Enable
		action(R.id.menu_item_enable);
		confirmPassword(main.getString(R.string.demo_password));
		App.settle(2500);
		// Once enabled, the inactive label goes from VISIBLE back to GONE, and the back end
		// agrees.
		assertEquals(View.GONE, row("Kitchen window alert").findViewById(R.id.scenario_status).getVisibility());
		assertEquals(ScenarioStatus.ENABLED, backEnd("Kitchen window alert").getStatus());

		// edited: a finger on the "+" of its header opens a new action; its scheduling's weekday
		// buttons read Monday to Sunday
		action(R.id.menu_item_edit);
		App.finger(screen().getView().findViewById(R.id.add_action_btn));
		assertTrue(screen() instanceof ScenarioDetailFragment);
		assertTrue(screen().getView().findViewById(R.id.scenario_action_setting_dialog_action_type).isShown());
		click(R.id.btn_cancel);
		ListView details = screen().getView().findViewById(R.id.scenario_details);
		// detailRow only searches the list's laid-out children, so the list is first scrolled to
		// its last entry to bring the scheduling row into view.
		details.setSelection(details.getCount() - 1);
		App.settle(200);
		click(detailRow(main.getString(R.string.detail_scheduling)));
		// The texts of the seven weekday buttons are joined in Monday-to-Sunday order, so the
		// expected string is "MTWTFSS".
		String letters = "";
		for (int day : new int[] { R.id.scenario_scheduling_dialog_all_week_monday, R.id.scenario_scheduling_dialog_all_week_tuesday,
				R.id.scenario_scheduling_dialog_all_week_wednesday, R.id.scenario_scheduling_dialog_all_week_thursday, R.id.scenario_scheduling_dialog_all_week_friday,
				R.id.scenario_scheduling_dialog_all_week_saturday, R.id.scenario_scheduling_dialog_all_week_sunday }) {
			letters += text(screen().getView(), day);
		}
		assertEquals("MTWTFSS", letters);
	}

	@Test
	public void scenarioIsCreatedEditedAndDeleted() throws Exception {
		open();
		// one of the demo scenarios deleted first
		select("All lights off");
		action(R.id.menu_item_delete);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Delete shows a yes/no dialog first and the password dialog second; confirmPassword takes
		// the latest dialog, so the settle lets the second one appear.
		App.settle(500);
		confirmPassword(main.getString(R.string.demo_password));
		App.settle(2500);
		shadowOf(main).clickMenuItem(R.id.menu_item_create);
		App.settle(1000);
		((EditText) screen().getView().findViewById(R.id.scenario_name)).setText("Evening");
		// Next leaves the name screen for the detail list, where the event and actions are set.
		click(R.id.btn_next);
		click(detailRow(main.getString(R.string.detail_event)));
		// A manually activated event is what makes the saved scenario's type MANUAL, checked
		// below.
		pick(R.id.scenario_event_setting_dialog_event_type, main.getString(R.string.scenario_event_manually_activated_only));
		click(R.id.btn_save);
		click(R.id.add_action_btn);
		// Choosing the kitchen light yields a "Switch on" action, which the back end stores as
		// state ON for device 9.
		pick(R.id.scenario_action_setting_dialog_action_type, "Kitchen light");
		assertEquals("Switch on Kitchen light", text(screen().getView(), R.id.scenario_action_setting_dialog_result));
		click(R.id.btn_save);
		saveScenario();
		assertTrue(screen() instanceof ScenarioListFragment);
		assertEquals(main.getString(R.string.alerts_save_success), ShadowToast.getTextOfLatestToast());
		// every other scenario is still listed, the new one once
		assertEquals(List.of("All lights on", "Close blinds when away", "Evening", "Kitchen window alert"), shownNames());
		// Kept so that after the rename the scenario id can be compared: a matching id shows the
		// edit updated this scenario instead of adding another.
		Scenario created = backEnd("Evening");
		assertEquals(ScenarioType.MANUAL, created.getType());
		assertEquals(ScenarioActionType.DEVICE, created.getActions().get(0).getType());
		assertEquals(KITCHEN_LIGHT, created.getActions().get(0).getDeviceId());
		assertEquals(DeviceStatus.ON.name(), created.getActions().get(0).getState());

		select("Evening");
		action(R.id.menu_item_edit);
		assertTrue(screen() instanceof ScenarioEditFragment);
		// the header opens the name and icon screen
		click(((ListView) screen().getView().findViewById(R.id.scenario_details)).getChildAt(0));
		assertTrue(screen() instanceof ScenarioNameFragment);
		((EditText) screen().getView().findViewById(R.id.scenario_name)).setText("Night");
		click(R.id.btn_save);
		saveScenario();
		assertTrue(shownNames().contains("Night"));
		assertFalse(shownNames().contains("Evening"));
		assertEquals(created.getScenarioId(), backEnd("Night").getScenarioId());

		select("Night");
		action(R.id.menu_item_delete);
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		// The yes/no dialog's message is the scenario_delete_dialog_title string.
		assertEquals(main.getString(R.string.scenario_delete_dialog_title), shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.settle(500);
		confirmPassword(main.getString(R.string.demo_password));
		App.settle(2500);
		assertFalse(shownNames().contains("Night"));
		assertNull(backEnd("Night"));
		// Four demo scenarios, minus "All lights off", plus "Evening", minus it again as "Night":
		// 4 - 1 + 1 - 1 = 3.
		assertEquals(3, scenarios().size());
	}

	@Test
	public void incompleteScenarioAndWrongPasswordAreRefused() throws Exception {
		open();
		shadowOf(main).clickMenuItem(R.id.menu_item_create);
		App.settle(1000);
		// Next stays disabled while the name field is empty.
		View next = screen().getView().findViewById(R.id.btn_next);
		// Next waits for a name
		assertFalse(next.isEnabled());
		((EditText) screen().getView().findViewById(R.id.scenario_name)).setText("Empty");
		assertTrue(next.isEnabled());
		click(R.id.btn_next);
		saveScenario();
		// Saving with no event is refused with the event error, and the screen stays on the edit
		// fragment.
		assertRefused(R.string.scenario_event_empty_error);
		click(detailRow(main.getString(R.string.detail_event)));
		pick(R.id.scenario_event_setting_dialog_event_type, main.getString(R.string.scenario_event_manually_activated_only));
		click(R.id.btn_save);
		saveScenario();
		// With an event but no action, the save is refused again; no "Empty" scenario reaches the
		// back end.
		assertRefused(R.string.scenario_action_no_action_error);
		assertNull(backEnd("Empty"));

		click(R.id.btn_cancel);
		assertTrue(screen() instanceof ScenarioListFragment);
		select("All lights on");
		action(R.id.menu_item_play);
		// A wrong password must leave the dialog up with its status line shown, and the scenario
		// must stay IDLE.
		AlertDialog dialog = confirmPassword("wrong");
		// the dialog stays up and tells the password was wrong; nothing runs
		assertTrue(dialog.isShowing());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.password_status).getVisibility());
		assertEquals(main.getString(R.string.password_not_recognized), text(dialog.getWindow().getDecorView(), R.id.password_status));
		assertEquals(ScenarioExecutionStatus.IDLE, backEnd("All lights on").getCurrentExecutionStatus());
		// Cancel closes the dialog so nothing is left open after the test.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		App.settle(500);
	}

	private void open() throws Exception {
		main = App.login();
		// App.openMenu is given bottom-menu position 2, and its result must be the scenario list
		// fragment.
		assertTrue(App.openMenu(main, 2) instanceof ScenarioListFragment);
	}

	/**
	 * Looked up on every call, because taps replace the fragment and a kept reference would point
	 * at a screen no longer shown.
	 */
	private Fragment screen() {
		return main.getSupportFragmentManager().findFragmentById(R.id.screen);
	}

	private void click(int id) throws Exception {
		click(screen().getView().findViewById(id));
	}

	/**
	 * Asserting isShown first makes a tap on a hidden or not-yet-laid-out view fail the test
	 * instead of doing nothing; the settle lets the tap's effects run.
	 */
	private static void click(View view) throws Exception {
		assertTrue(view.isShown());
		view.performClick();
		App.settle(1000);
	}

	/**
	 * The id must name a TextView under parent; if it is absent, findViewById returns null and the
	 * call throws NullPointerException.
	 */
	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Names of the scenario rows in the list, top to bottom. */
	private List<String> shownNames() {
		List<String> names = new ArrayList<>();
		ListView list = screen().getView().findViewById(R.id.scenario_list);
		for (int i = 0; i < list.getChildCount(); i++) {
			// Children without a scenario_name view are skipped, so only scenario rows are
			// counted.
			if (list.getChildAt(i).findViewById(R.id.scenario_name) != null) {
				names.add(text(list.getChildAt(i), R.id.scenario_name));
			}
		}
		return names;
	}

	private View row(String name) {
		ListView list = screen().getView().findViewById(R.id.scenario_list);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (row.findViewById(R.id.scenario_name) != null && name.equals(text(row, R.id.scenario_name))) {
				return row;
			}
		}
		// Reached when no laid-out row carries that name, including rows scrolled out of view.
		throw new AssertionError("no row " + name);
	}

	/** Taps the scenario's icon, which selects it and brings up the action bar of the selection. */
	private void select(String name) throws Exception {
		click(row(name).findViewById(R.id.icon_layout));
	}

	/** Taps an item of the selection's action bar, through its overflow menu when it has no room. */
	private void action(int id) throws Exception {
		// An item with room on the bar is a view of the window and is tapped directly; otherwise
		// the visible overflow button, matched by its class's simple name, opens a popup.
		View item = main.getWindow().getDecorView().findViewById(id);
		if (item != null) {
			click(item);
			return;
		}
		click(find(main.getWindow().getDecorView(), view -> view.getClass().getSimpleName().equals("OverflowMenuButton") && view.isShown()));
		ListView list = (ListView) find(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), view -> view instanceof ListView);
		// The popup is searched by title, using TITLES; an id missing from TITLES unboxes null
		// here and throws NullPointerException.
		String title = main.getResources().getString(TITLES.get(id));
		for (int i = 0; i < list.getChildCount(); i++) {
			// Popup rows are either a TextView themselves or hold one under R.id.title, so both
			// forms are compared.
			if (list.getChildAt(i) instanceof TextView ? title.equals(((TextView) list.getChildAt(i)).getText().toString())
					: title.equals(text(list.getChildAt(i), R.id.title))) {
				list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
				App.settle(1000);
				return;
			}
		}
		throw new AssertionError("no action " + title);
	}

	/** The first view of the tree that matches, or null. */
	private static View find(View view, Predicate<View> match) {
		// Depth-first search in which a view is tested before its children, and children in index
		// order, so the first match in that order wins.
		if (match.test(view)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), match);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Types the password into the confirmation dialog and taps OK. */
	private AlertDialog confirmPassword(String password) throws Exception {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Returns the dialog so callers can check whether it stayed open, as the wrong-password
		// test does.
		assertTrue(dialog.isShowing());
		((EditText) dialog.findViewById(R.id.password)).setText(password);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.settle(500);
		return dialog;
	}

	/** The row of the edit screen's list with the given title. */
	private View detailRow(String title) {
		ListView list = screen().getView().findViewById(R.id.scenario_details);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (row.findViewById(R.id.title) != null && title.equals(text(row, R.id.title))) {
				return row;
			}
		}
		throw new AssertionError("no row " + title);
	}

	/** Opens the drop-down of the given button and taps the entry with the given text. */
	private void pick(int button, String entry) throws Exception {
		click(button);
		ListView list = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
		// Entries are read through the adapter, which covers every entry, not just the ones laid
		// out; each entry's view is built only to read its text.
		for (int i = 0; i < list.getCount(); i++) {
			View item = list.getAdapter().getView(i, null, list);
			if (entry.equals(text(item, R.id.popup_item_textview))) {
				list.setSelection(i);
				App.settle(200);
				// After setSelection scrolls the entry into view, its child index is its position
				// minus the first visible one, e.g. entry 7 with first visible 4 is child 3; the
				// next assertion confirms it is the right entry.
				View shown = list.getChildAt(i - list.getFirstVisiblePosition());
				assertEquals(entry, text(shown, R.id.popup_item_textview));
				list.performItemClick(shown, i, list.getItemIdAtPosition(i));
				App.settle(500);
				return;
			}
		}
		throw new AssertionError("no entry " + entry);
	}

	/** Scrolls the edit screen down to its Save button and taps it. */
	private void saveScenario() throws Exception {
		ListView list = screen().getView().findViewById(R.id.scenario_details);
		// The Save button sits at the end of the details list, so the list is scrolled there
		// before click() asserts that it is shown.
		list.setSelection(list.getCount() - 1);
		App.settle(200);
		click(R.id.btn_save);
		App.settle(2000);
	}

	private void assertRefused(int message) throws Exception {
		// These refusals come as a support-library AlertDialog, whose message is read from
		// android.R.id.message.
		android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(main.getString(message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.settle(200);
		// After the refusal is dismissed, the user stays on the edit screen to fix the scenario.
		assertTrue(screen() instanceof ScenarioEditFragment);
	}

	private List scenarios() {
		// mResponse is read as a raw list, so each element is cast to Scenario where it is used.
		return (List) M2MBoxSingleton.getInstance(main).getAllScenarios().mResponse;
	}

	/** The demo back end's scenario with the given name, or null. */
	private Scenario backEnd(String name) {
		// Returns the first scenario with an exactly equal name, or null when none matches, which
		// the tests use to show a scenario is gone.
		for (Object each : scenarios()) {
			if (name.equals(((Scenario) each).getName())) {
				return (Scenario) each;
			}
		}
		return null;
	}
}
