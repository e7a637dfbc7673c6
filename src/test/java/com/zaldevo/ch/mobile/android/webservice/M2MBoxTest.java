/*
 * Checks the demo back end through M2MBox. A login with the demo credentials from resources must
 * open a session and list devices, and a wrong password must leave no session. executor must turn
 * each kind of failure into a response with an error code. The box is a shared singleton, so the
 * @After method disconnects and resets it and clears the singleton; without this, a session from
 * one test would carry into the next.
 */
package com.zaldevo.ch.mobile.android.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.exception.M2MBoxException;
import com.mellano.ch.api.model.CustomerDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.UndeclaredThrowableException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

/**
 * The back end of the demo build: a login through M2MBox opens a session on the demo services,
 * whose calls then run through the executor; refused logins and failed calls are reported.
 */
@RunWith(RobolectricTestRunner.class)

public class M2MBoxTest {

	/**
	 * Disconnects and resets the box if one exists, then clears the singleton so the next test
	 * gets a new box.
	 */
	@After
	public void logout() {
		M2MBox box = M2MBoxSingleton.getInstance();
		if (box != null) {
			box.disconnect();
			box.reset(true);
		}
		M2MBoxSingleton.reset();
	}

	private static M2MBox login(String password) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		M2MBox box = M2MBoxSingleton.getInstance(context);
		box.setLoginData(context.getString(R.string.demo_login), password);
		// connect() must return true exactly when the password matches the demo one, so this
		// helper checks both success and refusal.
		assertEquals(password.equals(context.getString(R.string.demo_password)), box.connect());
		return box;
	}

	@Test
	public void demoLoginOpensTheSessionAndListsTheDevices() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		M2MBox box = login(context.getString(R.string.demo_password));

		assertTrue(box.isConnected());
		assertTrue(box.isMainUser());
		assertTrue(M2MBox.isBoxConnected());
		// A real session yields a gateway id for the logged-in user, never -1.
		assertTrue(box.getGatewayId(box.getCurrentUserName()) != -1);

		// With true as the first argument, the call runs only when a gateway is connected, which
		// the login above provides.
		M2MBoxResponse response = box.executor(true, new DevicesCallback(GatewaySnapshot.getInstance(context), box));
		assertTrue(response.mSuccess);
		List<CustomerDevice> devices = (List<CustomerDevice>) response.mResponse;
		assertTrue(devices.size() > 1);
		assertEquals("Gateway", box.getHomeBox().getName());

		GatewaySnapshot snapshot = GatewaySnapshot.getInstance(context);
		snapshot.updateDevicesList();
		// After an update, the snapshot holds as many devices as the direct call returned.
		assertEquals(devices.size(), snapshot.getDevices(false, false).size());
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		M2MBox box = login("wrong");

		assertFalse(box.isConnected());
		assertFalse(M2MBox.isBoxConnected());
		// A refused login stores no authentication details.
		assertNull(box.getAuthDetails());
	}

	@Test
	public void failedCallsAreReportedInTheResponse() {
		M2MBox box = M2MBoxSingleton.getInstance(RuntimeEnvironment.getApplication());

		// without a connected gateway the call is not made
		final boolean[] ran = { false };
		// No login has happened, so with true the lambda must not run and the response carries
		// code 32.
		M2MBoxResponse response = box.executor(true, () -> {
			ran[0] = true;
			return new M2MBoxResponse();
		});
		assertFalse(ran[0]);
		assertFalse(response.mSuccess);
		assertEquals(32, response.mErrorCode);

		// With false the call runs without the gateway check, and an M2MBoxException's own code is
		// passed on.
		response = box.executor(false, () -> {
			throw new M2MBoxException(33);
		});
		assertFalse(response.mSuccess);
		assertEquals(33, response.mErrorCode);

		// For an UndeclaredThrowableException, the wrapped cause decides the code: a timeout gives
		// 61, and a refused connection gives 33.
		response = box.executor(false, () -> {
			throw new UndeclaredThrowableException(new SocketTimeoutException());
		});
		assertEquals(61, response.mErrorCode);

		response = box.executor(false, () -> {
			throw new UndeclaredThrowableException(new ConnectException());
		});
		assertEquals(33, response.mErrorCode);

		response = box.executor(false, () -> {
			// An exception that matches none of the cases above gives 46.
			throw new IllegalStateException();
		});
		assertEquals(46, response.mErrorCode);
	}

	@Test
	public void snapshotUpdateThrowsTheErrorCodeOfAFailedCall() {
		// With no session, the update's failed call is thrown as an M2MBoxException carrying code
		// 46.
		GatewaySnapshot snapshot = GatewaySnapshot.getInstance(RuntimeEnvironment.getApplication());
		try {
			// no session yet
			snapshot.updateDevicesList();
			fail();
		} catch (M2MBoxException e) {
			assertEquals(46, e.getErrorCode());
		}
	}
}
