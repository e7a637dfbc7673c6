package com.zaldevo.ch.mobile.android;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The host's part of a device that Robolectric leaves out by default: a status bar above the
 * window (Login leaves its splash only once its content sits below it, as on a phone).
 */
final class Device {
	private Device() {
	}

	static void showStatusBar() throws Exception {
		Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
		Method forDefault = systemUi.getDeclaredMethod("systemUiForDefaultDisplay");
		Field standard = systemUi.getDeclaredField("STANDARD_STATUS_BAR");
		Method setBehavior = systemUi.getDeclaredMethod("setStatusBarBehavior", standard.getType());
		forDefault.setAccessible(true);
		standard.setAccessible(true);
		setBehavior.setAccessible(true);
		setBehavior.invoke(forDefault.invoke(null), standard.get(null));
	}
}
