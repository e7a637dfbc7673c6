package com.zaldevo.ch.mobile.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.ActionMenuView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.VideoRecordSettingsFragment;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.VideoRecord;
import com.mellano.ch.mobile.api.model.response.VideoRecordsResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The recordings, listed by day, filtered, played, renamed, deleted, copied and shared.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingsTest {
	private CHActivity main;
	private Fragment screen;
	private ExpandableListView list;
	private List kept;

	@Test
	public void listAndPlay() throws Exception {
		openRecordings();

		// every recording of the back end is listed, under the day it was made
		List<String> names = new ArrayList<>();
		for (VideoRecord record : records()) {
			names.add(record.getSensorName());
		}
		List<String> shown = shown();
		Collections.sort(names);
		Collections.sort(shown);
		assertEquals(names, shown);
		assertEquals(main.getResources().getStringArray(R.array.group_periods)[1],
				((TextView) list.getExpandableListAdapter().getGroupView(0, true, null, list).findViewById(R.id.group_title)).getText().toString());

		// a tap on the backyard camera's video plays a copy of it
		VideoRecord video = record(0);
		byte[] clip = CamerasTest.read(main.getResources().openRawResource(Integer.parseInt(video.getFileUri())));
		rowOf(0).performClick();
		for (int i = 0; i < 30 && shadowOf(main).peekNextStartedActivity() == null; i++) {
			App.settle(100);
		}
		VideoDisplayActivity player = (VideoDisplayActivity) App.follow(main);
		App.settle(500);
		VideoView view = player.findViewById(R.id.videoView);
		ShadowVideoView shadowView = shadowOf(view);
		assertArrayEquals(clip, CamerasTest.read(new FileInputStream(shadowView.getVideoPath())));
		// the device's player has it ready: it plays
		shadowView.getOnPreparedListener().onPrepared(new MediaPlayer());
		App.settle(600);
		assertEquals(ShadowVideoView.START, shadowView.getCurrentVideoState());
		assertEquals(View.INVISIBLE, player.findViewById(R.id.progressBar).getVisibility());

		// "Copy to gallery" keeps it in the app's folder of the device's storage, "Share" offers it
		shadowOf(player).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		shadowOf(player).clickMenuItem(R.id.menu_item_copy);
		App.settle(500);
		File[] gallery = gallery().listFiles();
		assertEquals(1, gallery.length);
		assertArrayEquals(clip, CamerasTest.read(new FileInputStream(gallery[0])));
		shadowOf(player).clickMenuItem(R.id.menu_item_share);
		App.settle(500);
		Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("video/*", share.getType());
		assertArrayEquals(clip, CamerasTest.shared(player, share, (Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)));

		// back goes to the main screen again
		player.onBackPressed();
		assertEquals(PortraitActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void copyAndShareTheSelection() throws Exception {
		openRecordings();
		shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		VideoRecord kitchen = record(1);
		byte[] clip = CamerasTest.read(main.getResources().openRawResource(Integer.parseInt(kitchen.getFileUri())));

		// a tap on its icon selects the kitchen recording; "Copy to gallery" keeps it on the device
		select(1);
		assertEquals("1", ((TextView) main.findViewById(R.id.action_bar_title)).getText().toString());
		action(R.id.menu_item_copy);
		App.settle(1000);
		assertArrayEquals(clip, CamerasTest.read(new FileInputStream(new File(gallery(), kitchen.getFileName()))));
		// the selection ends with the copy
		assertFalse(main.findViewById(R.id.action_context_bar).isShown());

		// selected again, "Share" offers it with the other selected files
		select(1);
		action(R.id.menu_item_share);
		App.settle(1000);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
		ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertEquals(1, streams.size());
		assertArrayEquals(clip, CamerasTest.shared(main, share, streams.get(0)));

		// its details tell the size of the file kept on the device
		action(R.id.menu_item_details);
		App.settle(500);
		Fragment details = main.getSupportFragmentManager().findFragmentById(R.id.screen);
		assertEquals(kitchen.getFileName(), ((TextView) details.getView().findViewById(R.id.name_value)).getText().toString());
		assertTrue(((TextView) details.getView().findViewById(R.id.file_size_value)).getText().toString().endsWith("KB"));
	}

	@Test
	public void detailsOfARecordingWithoutItsTrigger() throws Exception {
		main = App.login();
		kept = CamerasTest.keep();
		// the back end sends the kitchen recording without the reason it was made
		record(1).setTriggerType(null);
		App.openMenu(main, 16);
		App.settle(1000);
		reattach();

		// it is listed still, and its details show all it has
		select(1);
		action(R.id.menu_item_details);
		App.settle(500);
		View details = main.getSupportFragmentManager().findFragmentById(R.id.screen).getView();
		assertEquals("", ((TextView) details.findViewById(R.id.trigger_type_value)).getText().toString());
		assertEquals(record(1).getSensorType(), ((TextView) details.findViewById(R.id.sensor_type_value)).getText().toString());
		assertEquals("VIDEO", ((TextView) details.findViewById(R.id.recording_type_value)).getText().toString());
	}

	@Test
	public void renameAndDelete() throws Exception {
		openRecordings();

		// "Edit" opens the recording's settings, where it gets a name of its own
		select(1);
		action(R.id.menu_item_edit);
		App.settle(500);
		VideoRecordSettingsFragment settings = (VideoRecordSettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.screen);
		((EditText) settings.getView().findViewById(R.id.record_name)).setText("Pantry clip");
		settings.getView().findViewById(R.id.btn_save).performClick();
		App.settle(500);
		assertEquals(main.getString(R.string.alerts_save_success), ShadowToast.getTextOfLatestToast());
		assertEquals("Pantry clip", record(1).getRecordingName());
		main.onBackPressed();
		App.settle(1000);
		reattach();
		assertTrue(shown().contains("Pantry clip"));

		// still selected: "Delete", confirmed, removes it from the back end and from the list
		assertEquals("1", ((TextView) main.findViewById(R.id.action_bar_title)).getText().toString());
		action(R.id.menu_item_delete);
		App.settle(200);
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.delete_items_message), shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.settle(1000);
		assertNull(record(1));
		assertFalse(shown().contains("Pantry clip"));
		assertEquals(records().size(), shown().size());
	}

	@Test
	public void renameRefusals() throws Exception {
		openRecordings();
		select(1);
		action(R.id.menu_item_edit);
		App.settle(500);
		Fragment settings = main.getSupportFragmentManager().findFragmentById(R.id.screen);
		EditText name = settings.getView().findViewById(R.id.record_name);
		View save = settings.getView().findViewById(R.id.btn_save);

		// a blank name can't be saved
		name.setText("   ");
		assertFalse(save.isEnabled());

		// a recording gone from the back end meanwhile can't be renamed: the screen says so
		List<Long> gone = new ArrayList<>();
		gone.add(1L);
		M2MBoxSingleton.getInstance(main).deleteVideoRecords(gone);
		name.setText("Pantry clip");
		assertTrue(save.isEnabled());
		save.performClick();
		App.settle(500);
		assertEquals(main.getString(R.string.alerts_save_failed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchFindsARenamedRecordingByItsCamera() throws Exception {
		openRecordings();
		// the kitchen recording has a name of its own
		M2MBoxSingleton.getInstance(main).renameVideoRecord(1L, "Pantry clip");
		App.openMenu(main, 16);
		App.settle(1000);
		reattach();

		// a search for its camera finds it: it shows its own name, and its date
		shadowOf(main).clickMenuItem(R.id.menu_item_search);
		App.settle(200);
		((EditText) main.findViewById(R.id.input_search)).setText(record(1).getSensorName());
		App.settle(500);
		View row = null;
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		for (int group = 0; group < adapter.getGroupCount(); group++) {
			for (int child = 0; child < adapter.getChildrenCount(group); child++) {
				View shown = adapter.getChildView(group, child, false, null, list);
				if ("Pantry clip".equals(((TextView) shown.findViewById(R.id.camera_name)).getText().toString())) {
					row = shown;
				}
			}
		}
		assertNotNull(row);
		assertEquals(GatewaySnapshot.getInstance(main).getVideoRecordFormattedDate(1L),
				((TextView) row.findViewById(R.id.date)).getText().toString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void filterByPeriodAndCamera() throws Exception {
		// draws frames as a phone does, so the filter panel's slide runs to its end
		ShadowView.setUseRealDrawTraversals(true);
		try {
			openRecordings();
			int all = records().size();
			screen.getView().findViewById(R.id.panelHandle).performClick();
			App.settle(1000);

			// the demo recordings are more than a day old: none in the last day, and the screen says so
			screen.getView().findViewById(R.id.button_period).performClick();
			App.pick("Last day");
			App.settle(500);
			assertEquals(0, shown().size());
			assertEquals(main.getString(R.string.filtering_no_data), ((TextView) screen.getView().findViewById(R.id.errorMessageView)).getText().toString());
			assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.errorMessageView).getVisibility());
			screen.getView().findViewById(R.id.button_period).performClick();
			App.pick("Last week");
			App.settle(500);
			assertEquals(all, shown().size());

			// without the backyard camera, its two recordings are left out
			screen.getView().findViewById(R.id.button_devices).performClick();
			App.pick(main.getString(R.string.demo_sensor_backyard_camera));
			App.settle(500);
			assertEquals(all - 2, shown().size());
			assertFalse(shown().contains(main.getString(R.string.demo_sensor_backyard_camera)));

			// without the recordings made on alert, which the demo's all are, none is left
			screen.getView().findViewById(R.id.button_trigger_types).performClick();
			App.pick(main.getString(R.string.recorded_on_alert));
			App.settle(500);
			assertEquals(0, shown().size());
		} finally {
			ShadowView.setUseRealDrawTraversals(false);
		}
	}

	@After
	public void restoreRecordings() {
		CamerasTest.restore(kept);
	}

	private void openRecordings() throws Exception {
		main = App.login();
		kept = CamerasTest.keep();
		App.openMenu(main, 16);
		App.settle(1000);
		reattach();
		// the view the device gives the focus to, which the screen asks for when an action ends
		main.getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(
				(oldFocus, newFocus) -> shadowOf(main).setCurrentFocus(newFocus));
		shadowOf(main).setCurrentFocus(main.getWindow().getDecorView().findFocus());
	}

	private void reattach() {
		screen = main.getSupportFragmentManager().findFragmentById(R.id.screen);
		list = screen.getView().findViewById(R.id.video_recording_list);
	}

	/** The cameras of the recordings the list shows (the rows of every group). */
	private List<String> shown() {
		List<String> names = new ArrayList<>();
		if (list.getVisibility() != View.VISIBLE) {
			return names;
		}
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		for (int group = 0; group < adapter.getGroupCount(); group++) {
			for (int child = 0; child < adapter.getChildrenCount(group); child++) {
				View row = adapter.getChildView(group, child, false, null, list);
				names.add(((TextView) row.findViewById(R.id.camera_name)).getText().toString());
			}
		}
		return names;
	}

	/** The row of the recording, its day opened as a tap on its header does. */
	private View rowOf(long id) throws Exception {
		for (int group = 0; group < list.getExpandableListAdapter().getGroupCount(); group++) {
			list.expandGroup(group);
		}
		App.settle(200);
		for (int i = 0; i < list.getChildCount(); i++) {
			View icon = list.getChildAt(i).findViewById(R.id.icon);
			if (icon != null && Long.valueOf(id).equals(icon.getTag(R.string.record_id_tag_key))) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row for recording " + id);
	}

	/** A tap on the recording's icon, which selects it. */
	private void select(long id) throws Exception {
		rowOf(id).findViewById(R.id.icon_layout).performClick();
		App.settle(500);
	}

	/** Picks an action of the selection's action bar, where the overflow holds all but the first. */
	private void action(int id) {
		ActionMenuView actions = null;
		ViewGroup bar = main.findViewById(R.id.action_context_bar);
		for (int i = 0; i < bar.getChildCount(); i++) {
			if (bar.getChildAt(i) instanceof ActionMenuView) {
				actions = (ActionMenuView) bar.getChildAt(i);
			}
		}
		assertNotNull(actions);
		assertTrue(((MenuBuilder) actions.getMenu()).performIdentifierAction(id, 0));
	}

	private File gallery() {
		return new File(Environment.getExternalStorageDirectory(), main.getString(R.string.app_name));
	}

	/** The recordings of the demo back end. */
	private List<VideoRecord> records() {
		return ((VideoRecordsResponse) M2MBoxSingleton.getInstance(main).getVideoRecordingList(1000, 0).mResponse).getRecordedVideos();
	}

	private VideoRecord record(long id) {
		for (VideoRecord record : records()) {
			if (record.getId().getLongId() == id) {
				return record;
			}
		}
		return null;
	}
}
