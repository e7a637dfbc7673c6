/*
 * Drives the demo app through Robolectric, one user journey per test, and checks each change both
 * on screen and in the demo back end reached through M2MBoxSingleton. Every test starts with
 * openDevices, which logs in, snapshots the panel user codes, makes focus changes visible to the
 * activity's shadow and opens the device list. The fields main and list hold that activity and
 * that list, and row, select, levelWithHandle and groupTitleOf all read list. After any trip to
 * another screen a test must look list up again. The @After method writes the snapshot back, so
 * the user-code tests leave the shared demo data as they found it.
 */
package com.zaldevo.ch.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.ActionMenuView;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.SecurityPanelUserCode;
import com.mellano.ch.api.model.enums.DeviceStatus;
import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.DeviceEditFragment;
import com.zaldevo.ch.mobile.android.fragment.DeviceListFragment;
import com.zaldevo.ch.mobile.android.fragment.DevicePairingPickerFragment;
import com.zaldevo.ch.mobile.android.fragment.SensorDetailsFragment;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The devices screen opened from the bottom menu after the demo login: devices
 * listed by group, switched, dimmed, opened, detailed and renamed; device kinds offered for
 * pairing and a removal asked for, each change seen on screen and in the demo back end.
 * The demo data is shared by the tests of a run, so each test works on devices of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

	/**
	 * The logged-in activity that openDevices sets; every helper and restoreUserCodes read it, so
	 * it must be set before any of them runs.
	 */
	private CHActivity main;

	/**
	 * The device list of the list screen last looked up; the tests reassign it after
	 * onBackPressed, since rows found through an older list would not be on screen.
	 */
	private ExpandableListView list;

	/** A copy of the demo back end's panel user codes as the test found them. */
	private List userCodesFound;

	/**
	 * Each step first reads the back end's current state, so the test holds whichever way the
	 * shared demo data starts.
	 */
	@Test
	public void listsSwitchesDimsOpensDetailsAndRenamesDevices() throws Exception {
		openDevices();
		assertEquals(main.getString(R.string.section_attention), groupTitleOf("Garage camera"));
		assertEquals(main.getString(R.string.section_others), groupTitleOf("Kitchen light"));

		// The row is placed at the height of the panel handle, so the finger lands there; the
		// check is that the name does not take focus.
		View smoke = levelWithHandle("Hall smoke detector").findViewById(R.id.sensor_name);
		App.finger(smoke);
		assertFalse(smoke.isFocused());

		DeviceStatus light = backEnd("Kitchen light").getStatus();
		App.finger(levelWithHandle("Kitchen light").findViewById(R.id.checkbox));
		App.settle(1500);
		// The expected state is the opposite of the stored one: ON becomes OFF, and any other
		// status becomes ON, which the row's checkbox must show as checked.
		DeviceStatus switched = light == DeviceStatus.ON ? DeviceStatus.OFF : DeviceStatus.ON;
		assertEquals(switched, backEnd("Kitchen light").getStatus());
		assertEquals(switched == DeviceStatus.ON, ((CheckBox) row("Kitchen light").findViewById(R.id.checkbox)).isChecked());

		DeviceStatus blind = backEnd("Kitchen blind").getStatus();
		row("Kitchen blind").findViewById(R.id.checkbox).performClick();
		App.settle(1500);
		// Only a change is checked, not which status the blind ends in.
		assertNotEquals(blind, backEnd("Kitchen blind").getStatus());

		SeekBar dimmer = row("Living room light").findViewById(R.id.seek_bar);
		String level = attribute("Living room light", "dimmer.level");
		// The target share is chosen across the middle, so the level always moves. For example,
		// progress 30 drags to 0.8 of the track, and progress 70 drags to 0.2.
		drag(dimmer, dimmer.getProgress() < 50 ? 0.8f : 0.2f);
		App.settle(2500);
		// The bar is looked up again after settling, so the progress is read from the row as it is
		// now shown.
		dimmer = row("Living room light").findViewById(R.id.seek_bar);
		assertNotEquals(level, attribute("Living room light", "dimmer.level"));
		assertEquals(String.valueOf(dimmer.getProgress()), attribute("Living room light", "dimmer.level"));

		select("Bedroom door");
		assertTrue(action(R.id.menu_item_details));
		App.settle(1000);
		Map<String, String> details = details(screen(SensorDetailsFragment.class));
		assertEquals("Bedroom door", details.get(main.getString(R.string.device_info_name_label)));
		assertEquals(main.getString(R.string.room_bedroom), details.get(main.getString(R.string.device_info_location_label)));
		main.onBackPressed();
		App.settle(1500);

		// The id is taken before the rename, so the check below proves the same device was renamed
		// rather than a new one added.
		long id = backEnd("Bedroom door").getDeviceId().getLongId();
		assertTrue(action(R.id.menu_item_edit));
		App.settle(1500);
		View edit = screen(DeviceEditFragment.class).getView();
		EditText name = edit.findViewById(R.id.scenario_name);
		assertEquals("Bedroom door", name.getText().toString());
		name.setText("Guest room door");
		edit.findViewById(R.id.btn_save).performClick();
		App.settle(1500);
		assertEquals(main.getString(R.string.alerts_save_success), ShadowToast.getTextOfLatestToast());
		assertEquals(id, backEnd("Guest room door").getDeviceId().getLongId());
		main.onBackPressed();
		App.settle(1500);
		// Back on the list screen, its list view is fetched anew for the row lookup below.
		list = screen(DeviceListFragment.class).getView().findViewById(R.id.device_list);
		assertEquals("Guest room door", ((TextView) row("Guest room door").findViewById(R.id.sensor_name)).getText().toString());
	}

	@Test
	public void offersTheDeviceKindsAndAnswersARemoval() throws Exception {
		openDevices();
		shadowOf(main).clickMenuItem(R.id.menu_item_create);
		App.settle(1500);
		GridView kinds = screen(DevicePairingPickerFragment.class).getView().findViewById(R.id.device_pairing_grid_view);
		String[] names = main.getResources().getStringArray(R.array.device_pairing_available_devices);
		assertEquals(names.length, kinds.getChildCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], ((TextView) kinds.getChildAt(i).findViewById(R.id.device_item)).getText().toString());
		}
		// The second kind in the grid is clicked; the demo answers it with the refusal dialog
		// checked next rather than a pairing flow.
		kinds.performItemClick(kinds.getChildAt(1), 1, kinds.getAdapter().getItemId(1));
		AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.device_pairing_disable_title), shadowOf(refusal).getTitle().toString());
		assertEquals(main.getString(R.string.device_pairing_disable_message), shadowOf(refusal).getMessage().toString());
		refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		main.onBackPressed();
		App.settle(2000);

		list = screen(DeviceListFragment.class).getView().findViewById(R.id.device_list);
		select("Refrigerator socket");
		assertTrue(action(R.id.menu_item_delete));
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The expected message is the name-filled removal message, a blank line, and then the
		// warning.
		assertEquals(main.getString(R.string.remove_device_message, "Refrigerator socket") + "\n\n"
				+ main.getString(R.string.remove_device_warning_message), shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.settle(1500);
		// the demo back end keeps its devices: the removal is answered as failed, the device stays
		assertEquals(main.getString(R.string.device_unpairing_failure), ShadowToast.getTextOfLatestToast());
		// The dialog is gone while both the stored device and its row remain.
		assertFalse(confirm.isShowing());
		assertNotNull(backEnd("Refrigerator socket"));
		assertNotNull(row("Refrigerator socket"));
	}

	@Test
	public void removalIsOfferedForOneDeviceThatCanBeUnpaired() throws Exception {
		openDevices();
		select("Air conditioner");
		assertTrue(offered(R.id.menu_item_delete));
		// With a second device selected, removal is no longer offered.
		select("Living room thermostat");
		assertFalse(offered(R.id.menu_item_delete));
		// select toggles, so this tap lets the air conditioner go and leaves the thermostat
		// selected on its own.
		select("Air conditioner");
		// the thermostat's product metadata has no unpairing
		assertFalse(offered(R.id.menu_item_delete));
	}

	@Test
	public void anEmptyNameIsRefused() throws Exception {
		openDevices();
		select("Living room motion detector");
		assertTrue(action(R.id.menu_item_edit));
		App.settle(1500);
		View edit = screen(DeviceEditFragment.class).getView();
		((EditText) edit.findViewById(R.id.scenario_name)).setText("  ");
		edit.findViewById(R.id.btn_save).performClick();
		App.settle(1000);
		assertEquals(main.getString(R.string.device_name_rules), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The device is still stored under its old name, so nothing was saved.
		assertNotNull(backEnd("Living room motion detector"));
	}

	@Test
	public void aUserCodeTooLargeForTheBoxIsRefused() throws Exception {
		openDevices();
		select(main.getString(R.string.demo_sensor_power_master));
		assertTrue(action(R.id.menu_item_edit));
		App.settle(1500);
		View edit = screen(DeviceEditFragment.class).getView();
		edit.findViewById(R.id.add_user_code_btn).performClick();
		ViewGroup codes = edit.findViewById(R.id.user_code_settings);
		// An added code row is appended as the last child of the codes container.
		View added = codes.getChildAt(codes.getChildCount() - 1);
		((EditText) added.findViewById(R.id.user_code_edit_text)).setText("99999999999");
		((EditText) added.findViewById(R.id.pin_code_edit_text)).setText("3333");
		edit.findViewById(R.id.btn_save).performClick();
		App.settle(1000);
		// contains is used because the message may carry more than the rule text.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.contains(main.getString(R.string.user_code_rules)));
	}

	@Test
	public void outsideTheDemoTheRemovedUserCodesAreTheOnesDeleted() throws Exception {
		View edit = editUserCodes();
		// outside the demo a removed code stays in the list with code 0000, which the box deletes
		M2MBox.mIsMockData = false;
		try {
			addUserCode(edit, "3", "3333");
			addUserCode(edit, "4", "4444");
			userCodeRow(edit, "2").findViewById(R.id.delete_user_code_btn).performClick();
			userCodeRow(edit, "4").findViewById(R.id.delete_user_code_btn).performClick();
			edit.findViewById(R.id.btn_save).performClick();
			App.settle(1500);
		} finally {
			M2MBox.mIsMockData = true;
		}
		// Codes 2 and 4 were removed, leaving code 1 and the added code 3 in the back end.
		assertEquals("1/1111 3/3333", userCodes());
	}

	@Test
	public void aPinTypedBelowARemovedUserCodeIsSaved() throws Exception {
		View edit = editUserCodes();
		addUserCode(edit, "3", "3333");
		userCodeRow(edit, "2").findViewById(R.id.delete_user_code_btn).performClick();
		((EditText) userCodeRow(edit, "3").findViewById(R.id.pin_code_edit_text)).setText("9999");
		edit.findViewById(R.id.btn_save).performClick();
		App.settle(1500);
		assertEquals("1/1111 3/9999", userCodes());
	}

	/**
	 * The demo back end keeps its panel user codes for the life of the process, and the edit
	 * screen works on them: a test gives them back as it found them.
	 */
	@After
	public void restoreUserCodes() {
		// The snapshot is null when a test failed before openDevices finished, and then there is
		// nothing to restore.
		if (userCodesFound != null) {
			M2MBoxSingleton.getInstance(main).updateSecurityPanelUserCodes(userCodesFound);
		}
	}

	/** Logs in with the demo account and opens the devices screen from the bottom menu. */
	private void openDevices() throws Exception {
		main = App.login();
		// The codes are copied through serialization, so the snapshot cannot change when the back
		// end's own code objects do. This needs every code to be serializable, or writeObject
		// throws.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(new ArrayList((List) M2MBoxSingleton.getInstance(main).getSecurityPanelUserCodes().mResponse));
		}
		userCodesFound = (List) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// Hooked before the list opens, so every later focus change is already followed.
		followFocus(main);
		list = App.openMenu(main, 64).getView().findViewById(R.id.device_list);
		App.settle(1000);
	}

	/**
	 * The host's part: Robolectric reports the activity's focused view only as a test sets it,
	 * a device as its window has it.
	 */
	private static void followFocus(CHActivity activity) {
		// Each global focus change is copied into the shadow's current focus, so the activity
		// reports the view its window would have focused.
		activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(
				(oldFocus, newFocus) -> shadowOf(activity).setCurrentFocus(newFocus));
	}

	private <T extends Fragment> T screen(Class<T> type) {
		// cast throws a ClassCastException when another screen is shown, which fails the test on
		// the spot.
		return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.screen));
	}

	/** Scrolls the list to the named device and returns its row. */
	private View row(String name) throws Exception {
		// The adapter is walked group by group, comparing each child's CustomerDevice name. The
		// first match wins, so duplicate names resolve to the earliest row.
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		for (int group = 0; group < adapter.getGroupCount(); group++) {
			for (int child = 0; child < adapter.getChildrenCount(group); child++) {
				if (name.equals(((CustomerDevice) adapter.getChild(group, child)).getName())) {
					// The packed child position becomes a flat list position, which setSelection
					// scrolls into view before the row is read.
					int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
					list.setSelection(position);
					App.settle(200);
					// The child index is relative to the first visible row. For example, flat
					// position 12 with position 10 first shown gives child 2.
					return list.getChildAt(position - list.getFirstVisiblePosition());
				}
			}
		}
		throw new AssertionError(name + " is not listed");
	}

	/** Scrolls the named device's row level with the filter panel's handle and returns it. */
	private View levelWithHandle(String name) throws Exception {
		View row = row(name), handle = main.findViewById(R.id.panelHandle);
		int[] at = new int[2], top = new int[2];
		handle.getLocationInWindow(at);
		list.getLocationInWindow(top);
		int position = list.getPositionForView(row);
		// The offset is the handle's top relative to the list, plus half the height difference,
		// which centres the row on the handle. For example, a handle at 900 and a list at 200 give
		// 700; a 60-high handle and a 100-high row add -20, for 680.
		list.setSelectionFromTop(position, at[1] - top[1] + (handle.getHeight() - row.getHeight()) / 2);
		App.settle(200);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** The title of the group header above the named device. */
	private String groupTitleOf(String name) throws Exception {
		View row = row(name);
		// The row's flat position is mapped to its group, and the group's header position is
		// mapped back to a flat one, so the header row itself can be scrolled to and read.
		int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(
				ExpandableListView.getPackedPositionGroup(list.getExpandableListPosition(list.getPositionForView(row)))));
		list.setSelection(position);
		App.settle(200);
		return ((TextView) list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.group_title)).getText().toString();
	}

	/** Taps the device's icon, which selects it or, selected, lets it go. */
	private void select(String name) throws Exception {
		row(name).findViewById(R.id.icon_layout).performClick();
		App.settle(500);
	}

	/** Taps the item of the selection's action bar: its button, or its entry in the overflow list. */
	private boolean action(int id) {
		View button = main.findViewById(id);
		// The visible button is tapped first; otherwise the item is looked up in the action menu
		// views, and the call returns false when the item is hidden.
		if (button != null && button.isShown()) {
			return button.performClick();
		}
		Menu menu = actionMenu(main.getWindow().getDecorView(), id);
		// If no shown menu view holds the id, actionMenu returns null and this throws.
		return menu.findItem(id).isVisible() && menu.performIdentifierAction(id, 0);
	}

	private boolean offered(int id) {
		// Only the item's visibility is read, so nothing is triggered.
		return actionMenu(main.getWindow().getDecorView(), id).findItem(id).isVisible();
	}

	private static Menu actionMenu(View view, int id) {
		// The view tree is searched depth-first, and only a shown ActionMenuView that holds the id
		// counts.
		if (view instanceof ActionMenuView && view.isShown() && ((ActionMenuView) view).getMenu().findItem(id) != null) {
			return ((ActionMenuView) view).getMenu();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Menu menu = actionMenu(((ViewGroup) view).getChildAt(i), id);
				if (menu != null) {
					return menu;
				}
			}
		}
		return null;
	}

	/** A finger put on the bar's thumb, moved to the given share of its width and lifted. */
	private static void drag(SeekBar bar, float to) {
		// The thumb's start follows from progress over max along the padded track. For example,
		// width 520 with 10 padding on each side gives a 500 track; progress 30 of 100 starts at
		// 160, and a share of 0.8 ends at 410.
		int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
		float from = bar.getPaddingLeft() + track * bar.getProgress() / (float) bar.getMax();
		float x = bar.getPaddingLeft() + track * to;
		float y = bar.getHeight() / 2f;
		long time = SystemClock.uptimeMillis();
		// Down, a move to the midpoint, a move to the target and up are sent 50 ms apart on one
		// gesture clock.
		bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, (from + x) / 2, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, x, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Opens the edit screen of the security panel, which lists its user codes. */
	private View editUserCodes() throws Exception {
		openDevices();
		select(main.getString(R.string.demo_sensor_power_master));
		assertTrue(action(R.id.menu_item_edit));
		App.settle(1500);
		return screen(DeviceEditFragment.class).getView();
	}

	private static void addUserCode(View edit, String id, String pin) {
		edit.findViewById(R.id.add_user_code_btn).performClick();
		ViewGroup codes = edit.findViewById(R.id.user_code_settings);
		View added = codes.getChildAt(codes.getChildCount() - 1);
		((EditText) added.findViewById(R.id.user_code_edit_text)).setText(id);
		((EditText) added.findViewById(R.id.pin_code_edit_text)).setText(pin);
	}

	/** The row of the edit screen that shows the given user code. */
	private static View userCodeRow(View edit, String id) {
		ViewGroup codes = edit.findViewById(R.id.user_code_settings);
		// The first child of the container is never compared, and the first row whose code text
		// equals id is returned.
		for (int i = 1; i < codes.getChildCount(); i++) {
			if (id.equals(((EditText) codes.getChildAt(i).findViewById(R.id.user_code_edit_text)).getText().toString())) {
				return codes.getChildAt(i);
			}
		}
		throw new AssertionError("no user code " + id);
	}

	/** The panel user codes of the demo back end, each as its number and PIN. */
	private String userCodes() {
		StringBuilder codes = new StringBuilder();
		for (Object code : (List) M2MBoxSingleton.getInstance(main).getSecurityPanelUserCodes().mResponse) {
			codes.append(' ').append(((SecurityPanelUserCode) code).getUserCodeId()).append('/').append(((SecurityPanelUserCode) code).getUserCode());
		}
		// Each code is prefixed with a space and the result trimmed, so " 1/1111 3/3333" becomes
		// "1/1111 3/3333"; no codes give "".
		return codes.toString().trim();
	}

	/** The rows of the details screen, label to value. */
	private static Map<String, String> details(SensorDetailsFragment screen) {
		Map<String, String> rows = new HashMap<>();
		ViewGroup group = screen.getView().findViewById(R.id.group_details);
		for (int i = 0; i < group.getChildCount(); i++) {
			// Keyed by label in a HashMap, so rows with the same label keep only the last value.
			rows.put(((TextView) group.getChildAt(i).findViewById(R.id.name)).getText().toString(),
					((TextView) group.getChildAt(i).findViewById(R.id.value)).getText().toString());
		}
		return rows;
	}

	/** The named device as the demo back end holds it, or null. */
	private CustomerDevice backEnd(String name) {
		for (Object device : (List) M2MBoxSingleton.getInstance(main).getDevices().mResponse) {
			if (name.equals(((CustomerDevice) device).getName())) {
				return (CustomerDevice) device;
			}
		}
		// Null when no stored device has the name, which is what the assertNotNull checks rely on.
		return null;
	}

	private String attribute(String device, String name) {
		M2MBox box = M2MBoxSingleton.getInstance(main);
		// The attributes are fetched by the device's long id. An unknown device name makes backEnd
		// return null and this throws; a missing attribute returns null.
		for (Object attribute : (List) box.getDeviceAttribute(backEnd(device).getDeviceId().getLongId()).mResponse) {
			if (name.equals(((DeviceAttribute) attribute).getName())) {
				return ((DeviceAttribute) attribute).getValue();
			}
		}
		return null;
	}
}
