package com.zaldevo.ch.mobile.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.consent.MediaSessionManager;
import com.zaldevo.ch.mobile.android.consent.RecordingManager;
import com.zaldevo.ch.mobile.android.service.MyGcmListenerService;
import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.webservice.MockMobileHomeService;
import com.zaldevo.ch.mobile.android.widget.CameraMosaicGridLayout;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.VideoRecord;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.VideoRecordingTriggerType;
import com.mellano.ch.api.model.enums.VideoRecordingType;
import com.mellano.ch.mobile.api.model.HistoryEntry;
import com.mellano.ch.mobile.api.model.response.VideoRecordsResponse;
import com.mellano.ch.notification.enums.MessageDataType;
import com.mellano.ch.notification.enums.MessageType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The camera mosaic, a camera's live view, a snapshot saved from it and then kept and
 * shared from the recordings.
 */
@RunWith(RobolectricTestRunner.class)
public class CamerasTest {
	private CHActivity main;
	private CameraMosaicGridLayout mosaic;
	private List kept;

	@Test
	public void mosaicLiveViewAndSnapshotSavedAndShared() throws Exception {
		decodes(R.raw.mock_sercomm_video, true);
		openCameras();

		// the mosaic shows the site's cameras in use, each with its picture, below the app bar
		View bar = main.findViewById(R.id.action_bar);
		assertTrue(App.windowTop(mosaic) >= App.windowTop(bar) + bar.getHeight());
		assertEquals(2, mosaic.getChildCount());
		assertEquals(main.getString(R.string.demo_sensor_kitchen_camera), name(mosaic.getChildAt(0)));
		assertEquals(main.getString(R.string.demo_sensor_living_room_camera), name(mosaic.getChildAt(1)));
		for (int i = 0; i < mosaic.getChildCount(); i++) {
			assertNotNull(((ImageView) mosaic.getChildAt(i).findViewById(R.id.camera_mosaic_item_image)).getDrawable());
		}
		// the bottom menu marks the tapped Cameras cell, and no other
		GridView menu = main.findViewById(R.id.menu_grid);
		for (int i = 0; i < menu.getChildCount(); i++) {
			assertEquals(menu.getFirstVisiblePosition() + i == CHActivity.indexOfSite(128), menu.getChildAt(i).findViewById(R.id.icon).isSelected());
		}

		// a tap on the kitchen camera opens its live video, which replaces the picture
		View kitchen = watch(main.getString(R.string.demo_sensor_kitchen_camera));
		assertEquals(View.VISIBLE, kitchen.findViewById(R.id.camera_mosaic_item_texture_view).getVisibility());
		assertEquals(View.GONE, kitchen.findViewById(R.id.camera_mosaic_item_image).getVisibility());
		assertEquals(View.INVISIBLE, mosaic.getChildAt(1).getVisibility());
		assertTrue(history().contains(main.getString(R.string.demo_history_entry_message_video_streaming,
				main.getString(R.string.demo_sensor_kitchen_camera), main.getString(R.string.demo_login))));

		// "Save a snapshot": the back end keeps the camera's picture as a recording
		int before = records().size();
		pickAction(R.string.save_image_snapshot_label);
		App.settle(1000);
		assertEquals(main.getString(R.string.camera_snapshot_message_success), ShadowToast.getTextOfLatestToast());
		List<VideoRecord> records = records();
		assertEquals(before + 1, records.size());
		VideoRecord snapshot = records.get(records.size() - 1);
		assertEquals(VideoRecordingType.IMAGE, snapshot.getRecordingType());
		assertEquals(VideoRecordingTriggerType.ON_DEMAND, snapshot.getTriggerType());
		assertEquals(main.getString(R.string.demo_sensor_kitchen_camera), snapshot.getSensorName());

		// the recordings show it; a tap opens it
		android.support.v4.app.Fragment recordings = App.openMenu(main, 16);
		View row = row(recordings.getView(), main.getString(R.string.recorded_on_demand));
		row.performClick();
		for (int i = 0; i < 30 && shadowOf(main).peekNextStartedActivity() == null; i++) {
			App.settle(100);
		}
		ImageDisplayActivity image = (ImageDisplayActivity) App.follow(main);
		App.settle(1000);
		assertEquals("1/1", ((TextView) image.findViewById(R.id.imageNumberInfo)).getText().toString());
		byte[] picture = read(main.getResources().openRawResource(Integer.parseInt(snapshot.getImageUris().get(0))));

		// "Copy to gallery" saves the picture in the app's folder of the device's storage
		shadowOf(image).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		shadowOf(image).clickMenuItem(R.id.menu_item_copy);
		App.settle(1000);
		File saved = new File(new File(Environment.getExternalStorageDirectory(), main.getString(R.string.app_name)),
				snapshot.getId().getLongId() + "_0.jpg");
		assertArrayEquals(picture, read(new FileInputStream(saved)));

		// "Share" offers the picture to the apps that take images
		shadowOf(image).clickMenuItem(R.id.menu_item_share);
		App.settle(1000);
		Intent chooser = shadowOf(image).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		assertArrayEquals(picture, shared(image, share, (Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)));
	}

	@Test
	public void pictureModeAndRecordingFromTheLiveView() throws Exception {
		decodes(R.raw.mock_sercomm_video, true);
		openCameras();
		View kitchen = watch(main.getString(R.string.demo_sensor_kitchen_camera));

		// picture mode shows the camera's pictures over the video, video mode takes them away again
		pickAction(R.string.switch_to_image_mode_label);
		App.settle(1500);
		assertEquals(View.VISIBLE, kitchen.findViewById(R.id.camera_mosaic_item_image).getVisibility());
		pickAction(R.string.switch_to_video_mode_label);
		App.settle(300);
		assertEquals(View.GONE, kitchen.findViewById(R.id.camera_mosaic_item_image).getVisibility());

		// a recording runs from "Start recording" to "Stop recording", and the back end keeps it
		int before = records().size();
		pickAction(R.string.start_recording_label);
		App.settle(500);
		assertEquals(View.VISIBLE, kitchen.findViewById(R.id.recording_indicator).getVisibility());
		pickAction(R.string.stop_recording_label);
		App.settle(500);
		assertEquals(main.getString(R.string.camera_recording_stop_request), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, kitchen.findViewById(R.id.recording_indicator).getVisibility());
		List<VideoRecord> records = records();
		assertEquals(before + 1, records.size());
		VideoRecord recording = records.get(records.size() - 1);
		assertEquals(VideoRecordingType.VIDEO, recording.getRecordingType());
		assertEquals(VideoRecordingTriggerType.ON_DEMAND, recording.getTriggerType());
		assertEquals(main.getString(R.string.demo_sensor_kitchen_camera), recording.getSensorName());
	}

	@Test
	public void liveVideoThatFailsIsReported() throws Exception {
		// the kitchen stream breaks off; the living room stream never shows a picture
		ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(10000, 0);
		broken.scheduleErrorAtOffset(1, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		ShadowMediaPlayer.addMediaInfo(stream(R.raw.mock_sercomm_video), broken);
		decodes(R.raw.mock_tyco_video, false);
		openCameras();

		View kitchen = watch(main.getString(R.string.demo_sensor_kitchen_camera));
		assertEquals(main.getString(R.string.camera_stream_not_accessible), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, kitchen.findViewById(R.id.camera_mosaic_item_image).getVisibility());

		// back to the mosaic, and the other camera
		main.onBackPressed();
		App.settle(300);
		assertEquals(View.VISIBLE, mosaic.getChildAt(1).getVisibility());
		watch(main.getString(R.string.demo_sensor_living_room_camera));
		App.settle(5000);
		assertEquals(main.getString(R.string.camera_stream_failed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void liveVideoThatCannotBeOpenedIsReported() throws Exception {
		// the kitchen camera's stream cannot be opened at all
		ShadowMediaPlayer.addException(stream(R.raw.mock_sercomm_video), new IOException());
		openCameras();
		watch(main.getString(R.string.demo_sensor_kitchen_camera));
		assertEquals(main.getString(R.string.camera_stream_not_accessible), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void camerasRemovedTogetherLeaveTheMosaic() throws Exception {
		openCameras();
		// the back end pushes the removal of both cameras at once
		List<MyGcmListenerService> pushes = new ArrayList<>();
		List<Intent> intents = new ArrayList<>();
		for (CustomerDevice camera : GatewaySnapshot.getInstance(main).getDevicesByProductGroup(ProductGroup.Cameras)) {
			Intent intent = new Intent(main, MyGcmListenerService.class).putExtra("from", "sender");
			intent.putExtra(MessageDataType.MESSAGE_TYPE.getValueString(), MessageType.UPDATE.getValueString());
			intent.putExtra(MessageDataType.ENTRY_REASON.getValueString(), "DEVICE");
			intent.putExtra(MessageDataType.MESSAGE_CONTENT.getValueString(), "{\"type\":\"DEVICE_REMOVED\",\"deviceId\":" + camera.getDeviceId().getLongId() + "}");
			pushes.add(Robolectric.buildService(MyGcmListenerService.class, intent).create().get());
			intents.add(intent);
		}
		for (int i = 0; i < pushes.size(); i++) {
			pushes.get(i).onStartCommand(intents.get(i), 0, 1);
		}
		for (MyGcmListenerService push : pushes) {
			for (int i = 0; i < 50 && !shadowOf(push).isStoppedBySelf(); i++) {
				Thread.sleep(100);
			}
		}
		App.settle(500);
		assertEquals(0, mosaic.getChildCount());
	}

	@After
	public void restoreRecordings() {
		restore(kept);
	}

	/**
	 * The device's decoder for a demo stream: prepared at once; once playing, it reports the size
	 * of the picture and its first frame, unless it never gets a picture.
	 */
	private static void decodes(int rawId, boolean picture) {
		ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(10000, 0);
		if (picture) {
			info.scheduleEventAtOffset(1, (player, shadow) -> {
				MediaPlayer.OnVideoSizeChangedListener size = ReflectionHelpers.getField(player, "mOnVideoSizeChangedListener");
				size.onVideoSizeChanged(player, 320, 240);
				shadow.invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
			});
		}
		ShadowMediaPlayer.addMediaInfo(stream(rawId), info);
	}

	private static DataSource stream(int rawId) {
		return DataSource.toDataSource(RuntimeEnvironment.getApplication(),
				Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + rawId));
	}

	private void openCameras() throws Exception {
		// a new process: the stream managers still holding the last test's back end start empty
		MediaSessionManager.reset();
		RecordingManager.reset();
		main = App.login();
		kept = keep();
		App.openMenu(main, 128);
		mosaic = main.findViewById(R.id.camera_mosaic_grid);
	}

	/** Taps the named camera of the mosaic; the device's compositor hands its video view a surface. */
	private View watch(String camera) throws Exception {
		View tile = null;
		for (int i = 0; i < mosaic.getChildCount(); i++) {
			if (camera.equals(name(mosaic.getChildAt(i)))) {
				tile = mosaic.getChildAt(i);
			}
		}
		tile.findViewById(R.id.camera_mosaic_item_media).performClick();
		App.settle(300);
		TextureView video = tile.findViewById(R.id.camera_mosaic_item_texture_view);
		video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 240);
		App.settle(1000);
		return tile;
	}

	/** Picks the labelled action of the live view's "Settings" menu, opened by a finger on the button. */
	private void pickAction(int label) throws Exception {
		App.finger(main.findViewById(R.id.more_actions_button_top));
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		row(popup.getContentView(), main.getString(label)).performClick();
	}

	private static String name(View tile) {
		return ((TextView) tile.findViewById(R.id.camera_mosaic_item_text)).getText().toString();
	}

	/** The clickable row holding the given text. */
	static View row(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			while (!view.hasOnClickListeners()) {
				view = (View) view.getParent();
			}
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = row(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The recordings of the demo back end. */
	private List<VideoRecord> records() {
		return ((VideoRecordsResponse) M2MBoxSingleton.getInstance(main).getVideoRecordingList(1000, 0).mResponse).getRecordedVideos();
	}

	/** The messages of the demo back end's history. */
	private List<String> history() {
		List<String> messages = new ArrayList<>();
		for (HistoryEntry entry : (List<HistoryEntry>) M2MBoxSingleton.getInstance(main).getHistory(new Date(0), new Date()).mResponse) {
			messages.add(entry.getMessage());
		}
		return messages;
	}

	/**
	 * A copy of the demo back end's recordings, which it keeps for the life of the process (the
	 * tests share one): a test gives them back as it found them.
	 */
	static List keep() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(new ArrayList(MockMobileHomeService.mRecords));
		out.close();
		return (List) new ObjectInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject();
	}

	static void restore(List kept) {
		if (kept != null) {
			MockMobileHomeService.mRecords = kept;
		}
	}

	/**
	 * What the app that takes the share reads: a content uri of the app's file provider, which it
	 * may read, of a copy kept in the app's own folder, none at the root of the device's storage.
	 */
	static byte[] shared(Context context, Intent share, Uri stream) throws Exception {
		assertEquals("content", stream.getScheme());
		assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		assertFalse(new File(Environment.getExternalStorageDirectory(), stream.getLastPathSegment()).exists());
		assertTrue(new File(EncryptedFileStore.getShareDir(context), stream.getLastPathSegment()).isFile());
		return read(context.getContentResolver().openInputStream(stream));
	}

	static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
