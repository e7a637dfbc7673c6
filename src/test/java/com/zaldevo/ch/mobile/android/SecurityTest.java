/*
 * Robolectric tests that log into the demo app through App.login and drive the partitions screen,
 * each partition's page in the pager, the devices menu and the password dialog with clicks and
 * synthetic touches. Each case then checks both the views and the partition modes held by the demo
 * back end, read through M2MBoxSingleton or GatewaySnapshot. Asynchronous work is awaited with
 * App.settle, and where an outcome arrives at an unknown time a bounded loop settles and also
 * sleeps the real thread. Cases that change shared demo state put it back before they end. Voice
 * feedback is observed by installing, before login, a media-info provider that records every
 * DataSource handed to a media player.
 */
package com.zaldevo.ch.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.CustomerGatewayDetails;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The partitions screen (the first screen after login) shows each partition with
 * its state; a partition is armed and disarmed from its page; the open kitchen window keeps the
 * kitchen from arming until it is bypassed from the devices screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

	@Test
	public void armsAndDisarmsAPartition() throws Exception {
		// App.login returns the main activity with the partitions screen already in the
		// R.id.screen container.
		CHActivity main = App.login();
		// The fragment in the screen container is the partitions screen, and its root view is
		// searched for every control in this case.
		View screen = main.getSupportFragmentManager().findFragmentById(R.id.screen).getView();
		ViewGroup mosaic = screen.findViewById(R.id.partition_mosaic);
		// the title below the app bar, the tiles below the title within their page, the arm buttons clear of the bottom menu
		View title = screen.findViewById(R.id.all_partitions_title_layout), tiles = (View) mosaic.getParent();
		// windowTop compares positions in window coordinates because the title and the action bar
		// have different parents; the title's top must not lie above the action bar's bottom edge.
		assertTrue(App.windowTop(title) >= App.windowTop(main.findViewById(R.id.action_bar)) + main.findViewById(R.id.action_bar).getHeight());
		// getTop is relative to the parent, so the tiles must start below the title's bottom and
		// still inside their own page's height.
		assertTrue(tiles.getTop() > title.getBottom() && tiles.getTop() < ((View) tiles.getParent()).getHeight());
		// The gap between the badge anchor's bottom and the screen's bottom must be at least the
		// bottom menu height in pixels.
		assertTrue(screen.getHeight() - screen.findViewById(R.id.badgeAnchor).getBottom() >= main.getResources().getDimensionPixelSize(R.dimen.bottom_menu_height));

		// Tiles follow the demo partition order, so index 0 is the living room and index 3 the
		// garage; each content description reads "name, state".
		assertEquals("Living room, Custom security", tileState(mosaic, 0));
		assertEquals("Kitchen, Security off", tileState(mosaic, 1));
		assertEquals("Bedroom, Security on", tileState(mosaic, 2));
		assertEquals("Garage, Security off", tileState(mosaic, 3));
		// The badges hold per-state counts as text.
		assertEquals("3", text(screen, R.id.badgeOff));
		assertEquals("1", text(screen, R.id.badgeOn));
		assertEquals("1", text(screen, R.id.badgeCustom));

		// Tapping tile 3 opens the garage's page, where Off is checked because the garage starts
		// disarmed.
		mosaic.getChildAt(3).performClick();
		App.settle(1000);
		assertTrue(checked(screen, R.id.btnProtModeOff));

		// Arming first puts the back end into ON_EXIT_DELAY rather than ON, and the page's
		// count-down view shows the delay.
		screen.findViewById(R.id.btnProtModeOn).performClick();
		App.settle(2000);
		assertEquals(GatewayArmingMode.ON_EXIT_DELAY, backEnd(main).get("Garage"));
		assertTrue(checked(screen, R.id.btnProtModeOn));
		View countDown = page(screen, "Garage").findViewById(R.id.count_down_view);
		assertEquals(View.VISIBLE, countDown.getVisibility());
		assertEquals("Exit delay", text(countDown, R.id.delay_mode));
		// The count-down text must parse as an integer from 1 to 30; a timer showing 0 or more
		// than 30 fails.
		int seconds = Integer.parseInt(text(countDown, R.id.count_down));
		assertTrue(seconds > 0 && seconds <= 30);

		// Off is pressed with a down/up touch pair instead of performClick; disarming opens the
		// password dialog that enterPassword fills.
		touch(screen.findViewById(R.id.btnProtModeOff));
		App.settle(1500);
		// enterPassword finds the dialog by fragment tag, so the settle before it must have let
		// the dialog show.
		enterPassword(main, main.getString(R.string.demo_password));
		App.settle(2000);
		assertEquals(GatewayArmingMode.OFF, backEnd(main).get("Garage"));
		assertTrue(checked(screen, R.id.btnProtModeOff));
		// isShown is false once the count-down view or any of its ancestors is hidden.
		assertFalse(countDown.isShown());
	}

	/** Arming a partition keeps its background picture. */
	@Test
	public void armingKeepsThePartitionsBackground() throws Exception {
		CHActivity main = App.login();
		View screen = main.getSupportFragmentManager().findFragmentById(R.id.screen).getView();
		((ViewGroup) screen.findViewById(R.id.partition_mosaic)).getChildAt(3).performClick();
		App.settle(1000);
		screen.findViewById(R.id.btnProtModeOn).performClick();
		App.settle(2000);
		assertEquals(GatewayArmingMode.ON_EXIT_DELAY, backEnd(main).get("Garage"));
		// GatewaySnapshot holds the app's cached partitions; index 3 is checked by display name
		// before its picture name is read.
		ArmingPartition garage = GatewaySnapshot.getInstance(main).getPartitions().get(3);
		assertEquals("Garage", garage.getDisplayName());
		// The picture name must survive the mode change exactly as the demo holds it.
		assertEquals("{default:garage.jpg}", garage.getBackgroundPictureName());

		// disarmed again, as the other cases find it
		touch(screen.findViewById(R.id.btnProtModeOff));
		App.settle(1500);
		enterPassword(main, main.getString(R.string.demo_password));
		App.settle(2000);
		assertEquals(GatewayArmingMode.OFF, backEnd(main).get("Garage"));
	}

	@Test
	public void bypassingTheOpenKitchenWindowLetsTheKitchenArm() throws Exception {
		CHActivity main = App.login();
		View screen = main.getSupportFragmentManager().findFragmentById(R.id.screen).getView();
		((ViewGroup) screen.findViewById(R.id.partition_mosaic)).getChildAt(1).performClick();
		App.settle(1000);
		assertTrue(screen.findViewById(R.id.securityPanelInfoBox).isShown());
		assertEquals(main.getString(R.string.ready_to_arm_title), text(screen, R.id.securityPanelInfoTitle));
		// the box lies below the partition's name, not over it
		View name = page(screen, "Kitchen").findViewById(R.id.display_name);
		assertTrue(App.windowTop(screen.findViewById(R.id.securityPanelInfoBox)) >= App.windowTop(name) + name.getHeight());

		// The fragment returned by App.openMenu here holds the device list that rowOf searches.
		Fragment devices = App.openMenu(main, 64);
		// A long press on the window's row asks in an alert dialog whether to bypass it.
		rowOf(devices, "Kitchen window").performLongClick();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Bypass Kitchen window?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.settle(1500);
		enterPassword(main, main.getString(R.string.demo_password));
		// The bypass answer arrives asynchronously, so the loop settles and sleeps at most 8
		// rounds until the toast text appears.
		for (int i = 0; i < 8 && !"Kitchen window is bypassed".equals(ShadowToast.getTextOfLatestToast()); i++) {
			App.settle(200);
			Thread.sleep(300);
		}
		assertEquals("Kitchen window is bypassed", ShadowToast.getTextOfLatestToast());
		// The bypass is stored as the device attribute "device.bypass", while the kitchen itself
		// stays OFF until it is armed.
		assertEquals("true", backEndAttribute(main, "Kitchen window", "device.bypass"));
		assertEquals(GatewayArmingMode.OFF, backEnd(main).get("Kitchen"));

		// The fragment opened here shows the partitions pager, whose current page must still be
		// the kitchen.
		screen = App.openMenu(main, 256).getView();
		assertEquals("Kitchen", text(currentPage(screen), R.id.display_name));
		// With the window bypassed the info box is gone and arming reaches the exit delay.
		assertFalse(screen.findViewById(R.id.securityPanelInfoBox).isShown());
		screen.findViewById(R.id.btnProtModeOn).performClick();
		App.settle(2000);
		assertEquals(GatewayArmingMode.ON_EXIT_DELAY, backEnd(main).get("Kitchen"));
		assertTrue(checked(screen, R.id.btnProtModeOn));
	}

	/** Security on for all partitions while the kitchen window is open: nothing arms, and the voice feedback says so. */
	@Test
	public void armingAllIsRefusedWhileASensorIsOpen() throws Exception {
		// The recording provider is installed before login so every clip played from then on is
		// captured.
		List<DataSource> clips = playedClips();
		CHActivity main = App.login();
		PreferenceStore.setVoiceFeedbackActivated(main, true);
		View screen = main.getSupportFragmentManager().findFragmentById(R.id.screen).getView();
		// Every partition's mode is kept as a map and compared after the refused arming.
		Map<String, GatewayArmingMode> before = backEnd(main);

		// On the mosaic screen the On button arms all partitions at once.
		screen.findViewById(R.id.btnProtModeOn).performClick();
		App.settle(500);
		// The button is disabled while the request runs; the loop waits at most 40 rounds for it
		// to be enabled again.
		assertFalse(screen.findViewById(R.id.btnProtModeOn).isEnabled());
		for (int i = 0; i < 40 && !screen.findViewById(R.id.btnProtModeOn).isEnabled(); i++) {
			App.settle(200);
			Thread.sleep(400);
		}
		assertTrue(screen.findViewById(R.id.btnProtModeOn).isEnabled());
		// Map equality proves no partition changed mode.
		assertEquals(before, backEnd(main));
		assertEquals("3", text(screen, R.id.badgeOff));
		assertEquals("1", text(screen, R.id.badgeOn));
		App.settle(500);
		// The last played clip must be the unable-to-arm announcement; clip builds an equal
		// DataSource from the raw resource's offset.
		assertEquals(clip(main, R.raw.unable_to_arm_the_system_vp_f), clips.get(clips.size() - 1));
	}

	/** Security on for all partitions that the box holds on already: each is done at once, and the voice says so once. */
	@Test
	public void armingAllThatIsOnAlreadyIsAnnouncedOnce() throws Exception {
		List<DataSource> clips = playedClips();
		CHActivity main = App.login();
		PreferenceStore.setVoiceFeedbackActivated(main, true);
		View screen = main.getSupportFragmentManager().findFragmentById(R.id.screen).getView();
		// The back end's partition objects are changed in place so all report ON; their modes and
		// timestamps are first saved in two lists by index.
		List<ArmingPartition> partitions = ((CustomerGatewayDetails) M2MBoxSingleton.getInstance(main).getBoxDetails(true).mResponse).getPartitions();
		List<GatewayArmingMode> modes = new ArrayList<>();
		List<Date> times = new ArrayList<>();
		for (ArmingPartition partition : partitions) {
			modes.add(partition.getArmingMode());
			times.add(partition.getTimestamp());
			partition.setArmingMode(GatewayArmingMode.ON);
		}
		try {
			screen.findViewById(R.id.btnProtModeOn).performClick();
			App.settle(500);
			for (int i = 0; i < 40 && !screen.findViewById(R.id.btnProtModeOn).isEnabled(); i++) {
				App.settle(200);
				Thread.sleep(400);
			}
			App.settle(1500);
			// frequency counts equal DataSources, so the armed announcement must play exactly once
			// for the whole group, not once per partition.
			assertEquals(1, Collections.frequency(clips, clip(main, R.raw.system_has_been_armed_vp_f)));
		} finally {
			// the demo partitions as the other cases find them
			for (int i = 0; i < partitions.size(); i++) {
				// Restoring by index assumes the back end list keeps its order and size during the
				// case.
				partitions.get(i).setArmingMode(modes.get(i));
				partitions.get(i).setTimestamp(times.get(i));
			}
		}
	}

	/** With voice feedback on, arming is announced and the exit delay is counted down aloud. */
	@Test
	public void voiceFeedbackCountsTheExitDelayDown() throws Exception {
		List<DataSource> clips = playedClips();
		CHActivity main = App.login();
		PreferenceStore.setVoiceFeedbackActivated(main, true);
		View screen = main.getSupportFragmentManager().findFragmentById(R.id.screen).getView();
		((ViewGroup) screen.findViewById(R.id.partition_mosaic)).getChildAt(3).performClick();
		App.settle(1000);

		screen.findViewById(R.id.btnProtModeOn).performClick();
		// The 25-second clip is the mark awaited; the loop ends when it has played or after 30
		// rounds.
		DataSource countDown25 = clip(main, R.raw.count_down_25_vp_f);
		for (int i = 0; i < 30 && !clips.contains(countDown25); i++) {
			App.settle(100);
			Thread.sleep(300);
		}
		// clips.get(0) is the first clip since the provider was installed, which must be the
		// will-be-armed announcement before any count-down clip.
		assertEquals(clip(main, R.raw.system_will_be_armed_vp_f), clips.get(0));
		assertTrue(clips.contains(countDown25));
	}

	/** The disarm password is checked: a wrong one leaves the partition armed. */
	@Test
	public void aWrongPasswordDoesNotDisarm() throws Exception {
		CHActivity main = App.login();
		View screen = main.getSupportFragmentManager().findFragmentById(R.id.screen).getView();
		((ViewGroup) screen.findViewById(R.id.partition_mosaic)).getChildAt(2).performClick();
		App.settle(1000);

		touch(screen.findViewById(R.id.btnProtModeOff));
		App.settle(1500);
		// A wrong password keeps the dialog open with its status line shown, and the bedroom stays
		// ON with its On button checked.
		DialogFragment dialog = enterPassword(main, "wrong");
		App.settle(500);
		assertTrue(dialog.getDialog().isShowing());
		assertTrue(dialog.getDialog().findViewById(R.id.password_status).isShown());
		assertEquals(GatewayArmingMode.ON, backEnd(main).get("Bedroom"));
		assertTrue(checked(screen, R.id.btnProtModeOn));
	}

	/** The state of each partition as a mosaic tile tells it: "name, state". */
	private static String tileState(ViewGroup mosaic, int index) {
		// The content description sits on the status view's parent, not on the tile's root.
		return ((View) mosaic.getChildAt(index).findViewById(R.id.status).getParent()).getContentDescription().toString();
	}

	private static String text(View root, int id) {
		// Throws ClassCastException if the id names a view that is not a TextView.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Throws ClassCastException if the id names a view that is not a CompoundButton.
	 */
	private static boolean checked(View root, int id) {
		return ((CompoundButton) root.findViewById(id)).isChecked();
	}

	/** The pager's page of the named partition. */
	private static View page(View screen, String name) {
		// Only pages the pager has already created are searched; a page counts only if its mosaic
		// tag is exactly Boolean.FALSE, so an untagged page is skipped.
		ViewGroup pager = screen.findViewById(R.id.partitionViewPager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (Boolean.FALSE.equals(page.getTag(R.string.is_mosaic_view_tag_key)) && name.equals(text(page, R.id.display_name))) {
				return page;
			}
		}
		// The failure names the partition that had no created page.
		throw new AssertionError("no page for " + name);
	}

	private static View currentPage(View screen) {
		ViewPager pager = screen.findViewById(R.id.partitionViewPager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			// The current item index is boxed and compared with each child's position tag; a child
			// without the tag never matches.
			if (Integer.valueOf(pager.getCurrentItem()).equals(pager.getChildAt(i).getTag(R.string.view_position_tag_key))) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no current page");
	}

	/** A finger on the button and off again. */
	private static void touch(View view) {
		// Both events share one down time; the up event comes 50 ms later, at point (1, 1) in the
		// view's coordinates with no meta state.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** Types the password into the confirmation dialog and sends it. */
	private static DialogFragment enterPassword(CHActivity main, String password) {
		// assertNotNull fails the case if no dialog with this tag was shown.
		DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("fingerprintDialogFragment");
		assertNotNull(dialog);
		EditText field = dialog.getDialog().findViewById(R.id.password);
		field.setText(password);
		// IME_ACTION_GO submits the field as the keyboard's go key would; the dialog is returned
		// for the caller's checks.
		field.onEditorAction(EditorInfo.IME_ACTION_GO);
		return dialog;
	}

	/** The row of the named device in the devices list. */
	private static View rowOf(Fragment devices, String name) {
		// Only rows the list has laid out are searched, and rows without a sensor_name label are
		// skipped.
		ListView list = devices.getView().findViewById(R.id.device_list);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView label = list.getChildAt(i).findViewById(R.id.sensor_name);
			if (label != null && name.contentEquals(label.getText())) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row for " + name);
	}

	/** Arming modes by partition name, as the demo back end holds them. */
	private static Map<String, GatewayArmingMode> backEnd(CHActivity main) {
		Map<String, GatewayArmingMode> modes = new HashMap<>();
		// Partitions sharing a display name would overwrite one another in the map.
		CustomerGatewayDetails details = (CustomerGatewayDetails) M2MBoxSingleton.getInstance(main).getBoxDetails(true).mResponse;
		for (ArmingPartition partition : details.getPartitions()) {
			modes.put(partition.getDisplayName(), partition.getArmingMode());
		}
		return modes;
	}

	private static String backEndAttribute(CHActivity main, String deviceName, String attributeName) {
		M2MBox box = M2MBoxSingleton.getInstance(main);
		// Devices come from the snapshot and attributes from the box per device id; the first
		// matching attribute's value is returned, or null if the device or attribute is not found.
		for (Object object : GatewaySnapshot.getInstance(main).getDevices(false, false)) {
			CustomerDevice device = (CustomerDevice) object;
			if (deviceName.equals(device.getName())) {
				for (Object attribute : (List) box.getDeviceAttribute(device.getDeviceId().getLongId()).mResponse) {
					if (attributeName.equals(((DeviceAttribute) attribute).getName())) {
						return ((DeviceAttribute) attribute).getValue();
					}
				}
			}
		}
		return null;
	}

	/**
	 * The host's media player: it plays any clip and notes which raw clip each player was given
	 * (a raw clip is told by its place in the resource file).
	 */
	private static List<DataSource> playedClips() {
		// The list is filled from the provider callback and read by the test, so it is
		// synchronized.
		List<DataSource> clips = Collections.synchronizedList(new ArrayList<DataSource>());
		// Each source becomes the key "raw@" plus its start offset, with the descriptor itself
		// ignored.
		DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			clips.add(source);
			// Every clip reports a 100 ms duration and no preparation delay.
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
		return clips;
	}

	private static DataSource clip(CHActivity main, int rawId) throws Exception {
		// The raw resource's offset goes into the DataSource, so under the transform it equals the
		// source the app played.
		AssetFileDescriptor fd = main.getResources().openRawResourceFd(rawId);
		return DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
	}
}
