/*
 * Feeds push messages to the app by starting its push listener service with the message as intent
 * extras. It then checks the notifications posted, the badge on the main screen's action bar and
 * the activities started. message and badgeUpdate build the extras bundles, and push starts the
 * service and waits until the service has stopped itself. started turns the last requested
 * activity into a running one. Most tests log in first to learn the current gateway's id, because
 * a message's gateway id decides whether it counts on the badge.
 */
package com.zaldevo.ch.mobile.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.HistoryFragment;
import com.zaldevo.ch.mobile.android.service.MyGcmListenerService;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.notification.enums.MessageDataType;
import com.mellano.ch.notification.enums.MessageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * A pushed message (the push listener service's start intent) shown as a notification,
 * counted on the badge of the main screen's home button, and the history screen it leads to; the
 * panel and dialog windows other pushes bring up.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

	@Test
	public void pushedMessageIsNotifiedCountedAndOpensHistory() throws Exception {
		CHActivity main = App.login();
		// The current gateway's id, so that the message below counts on this screen's badge.
		long gatewayId = M2MBoxSingleton.getInstance(main).getGatewayId();

		Bundle message = message(MessageType.USER_NOTIFICATION, gatewayId, "Front door", "The front door was opened");
		message.putString(MessageDataType.ENTRY_REASON.getValueString(), "ALARM");
		message.putString(MessageDataType.BADGE.getValueString(), "2");
		message.putString(MessageDataType.UNIQUE_ID.getValueString(), "a1b2");
		push(main, message);

		ShadowNotificationManager notifications = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
		// The notification's id is the message's UNIQUE_ID read as hexadecimal, so "a1b2" gives
		// 0xa1b2. Its number comes from the BADGE value 2.
		Notification notification = notifications.getNotification(main.getPackageName(), 0xa1b2);
		assertEquals("Front door", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("The front door was opened", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(2, notification.number);
		TextView badge = badge(main);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("2", badge.getText().toString());

		// a tap on the notification brings the main screen (single top) to the history screen
		notification.contentIntent.send();
		// The content intent starts the main screen's own activity class.
		Intent tap = shadowOf(main.getApplication()).getNextStartedActivity();
		assertEquals(main.getClass().getName(), tap.getComponent().getClassName());
		Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
		// Pause, new intent, resume is the sequence in which the platform hands an intent to a
		// running single-top activity instead of creating another one. The test plays that
		// sequence on the existing screen.
		instrumentation.callActivityOnPause(main);
		instrumentation.callActivityOnNewIntent(main, tap);
		instrumentation.callActivityOnResume(main);
		App.settle(2000);
		// The intent switches the screen to history, and the badge stays at 2.
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.screen) instanceof HistoryFragment);
		assertEquals("2", badge.getText().toString());
	}

	@Test
	public void badgeFollowsTheCurrentGatewayAndBadgeUpdatesOnlyLowerIt() throws Exception {
		CHActivity main = App.login();
		long gatewayId = M2MBoxSingleton.getInstance(main).getGatewayId();
		TextView badge = badge(main);

		// a message of another gateway is notified but not counted
		Bundle other = message(MessageType.USER_NOTIFICATION, gatewayId + 1, "Other site", "Elsewhere");
		other.putString(MessageDataType.BADGE.getValueString(), "5");
		push(main, other);
		// The other site's message still posts one notification. Its badge value of 5 never
		// reaches this gateway's badge, which stays hidden.
		assertEquals(1, shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).size());
		assertEquals(View.GONE, badge.getVisibility());

		Bundle dialog = message(MessageType.DIALOG, gatewayId, "Notice", "Maintenance tonight");
		dialog.putString(MessageDataType.BADGE.getValueString(), "3");
		// A dialog message from the current gateway sets the badge from its BADGE value as well.
		push(main, dialog);
		assertEquals("3", badge.getText().toString());

		// Badge updates only lower the count: 1 replaces 3, 4 is ignored because it is higher than
		// 1, and 0 hides the badge.
		push(main, badgeUpdate(gatewayId, "1"));
		assertEquals("1", badge.getText().toString());
		push(main, badgeUpdate(gatewayId, "4"));
		assertEquals("1", badge.getText().toString());
		push(main, badgeUpdate(gatewayId, "0"));
		assertEquals(View.GONE, badge.getVisibility());
	}

	@Test
	public void pushedMessageWithALinkIsNotifiedOnAChannelOfTheApp() throws Exception {
		CHActivity main = App.login();
		long gatewayId = M2MBoxSingleton.getInstance(main).getGatewayId();

		Bundle message = message(MessageType.USER_NOTIFICATION, gatewayId, "Offer", "A new camera");
		message.putString(MessageDataType.URL.getValueString(), "www.example.com");
		message.putString(MessageDataType.UNIQUE_ID.getValueString(), "c3");
		// The UNIQUE_ID "c3" likewise gives the notification id 0xc3.
		push(main, message);

		NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(main.getPackageName(), 0xc3);
		assertEquals("Offer", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// a notification on a channel that was never created is not shown from Android 8 on
		assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
	}

	@Test
	@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
	public void pushesShowPanelOnTelevisionAndDialogWindow() throws Exception {
		Login login = (Login) App.start();
		UiModeManager uiMode = (UiModeManager) login.getSystemService(Context.UI_MODE_SERVICE);
		// With the UI mode set to television, the push posts no notification. It starts the
		// notification panel activity instead, which shows the title and content.
		shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);

		push(login, message(MessageType.USER_NOTIFICATION, 1, "Front door", "The front door was opened"));
		assertEquals(0, shadowOf((NotificationManager) login.getSystemService(Context.NOTIFICATION_SERVICE)).size());
		NotificationPanelActivity panel = (NotificationPanelActivity) started(login);
		assertEquals("Front door", ((TextView) panel.findViewById(R.id.title)).getText().toString());
		assertEquals("The front door was opened", ((TextView) panel.findViewById(R.id.content)).getText().toString());
		// a finger on Open, where the panel's window shows it
		App.finger(panel.findViewById(R.id.open));
		// Open finishes the panel and starts whichever class Login.getLoginClass returns for this
		// context.
		assertTrue(panel.isFinishing());
		assertEquals(Login.getLoginClass(login).getName(), shadowOf(panel).getNextStartedActivity().getComponent().getClassName());

		Bundle message = message(MessageType.DIALOG, 1, "Notice", "Maintenance tonight");
		// A DIALOG message opens DialogActivity. Its alert shows the content, then a blank line,
		// then the MESSAGE_TIMESTAMP string.
		message.putString(MessageDataType.MESSAGE_TIMESTAMP.getValueString(), "16/12/2026 22:00");
		push(login, message);
		DialogActivity window = (DialogActivity) started(login);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Maintenance tonight\n\n16/12/2026 22:00", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.settle(100);
		// Confirming the alert finishes the activity that holds it.
		assertTrue(window.isFinishing());
	}

	private static Bundle message(MessageType type, long gatewayId, String title, String content) {
		// Every message carries its type, gateway id, title, content and a creation time in
		// milliseconds, all as strings. Callers add optional keys such as BADGE, URL or UNIQUE_ID
		// themselves.
		Bundle data = new Bundle();
		data.putString(MessageDataType.MESSAGE_TYPE.getValueString(), type.getValueString());
		data.putString(MessageDataType.GATEWAY_ID.getValueString(), String.valueOf(gatewayId));
		data.putString(MessageDataType.MESSAGE_TITLE.getValueString(), title);
		data.putString(MessageDataType.MESSAGE_CONTENT.getValueString(), content);
		data.putString(MessageDataType.MESSAGE_TIMESTAMP_LONG.getValueString(), String.valueOf(System.currentTimeMillis()));
		return data;
	}

	private static Bundle badgeUpdate(long gatewayId, String badge) {
		// A badge update carries only the type, the gateway id and the new count, with no title,
		// content or timestamp.
		Bundle data = new Bundle();
		data.putString(MessageDataType.MESSAGE_TYPE.getValueString(), MessageType.UPDATE_BADGE.getValueString());
		data.putString(MessageDataType.GATEWAY_ID.getValueString(), String.valueOf(gatewayId));
		data.putString(MessageDataType.BADGE.getValueString(), badge);
		return data;
	}

	/** Delivers a pushed message as the push service does: the listener service's start intent. */
	private static void push(Context context, Bundle data) throws Exception {
		// The extras arrive as the push service would deliver them, with a "from" field naming a
		// sender. startCommand runs a single start with flags 0 and start id 1.
		Intent intent = new Intent(context, MyGcmListenerService.class);
		intent.putExtras(data);
		intent.putExtra("from", "sender");
		MyGcmListenerService service = Robolectric.buildService(MyGcmListenerService.class, intent).create().startCommand(0, 1).get();
		// the message is handled on a thread of its own, which stops the service when done
		for (int i = 0; i < 50 && !shadowOf(service).isStoppedBySelf(); i++) {
			App.settle(100);
		}
		App.settle(500);
	}

	/** Starts the activity that the last push asked for, as the activity manager does. */
	private static android.app.Activity started(Context context) throws Exception {
		// Reads the intent the app last asked to start. If nothing was requested, intent is null
		// and the next line throws.
		Intent intent = shadowOf((android.app.Application) context.getApplicationContext()).getNextStartedActivity();
		Class<? extends android.app.Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class);
		// setup takes the activity through its creation lifecycle with that intent, so its views
		// are ready for assertions.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static TextView badge(CHActivity main) {
		// The badge lives in the action bar's custom view, not in the activity's content view.
		return main.getSupportActionBar().getCustomView().findViewById(R.id.notification_badge);
	}
}
