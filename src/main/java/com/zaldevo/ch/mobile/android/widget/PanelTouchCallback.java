/*
 * Receives a notification for each touch event a panel sees.
 */
package com.zaldevo.ch.mobile.android.widget;

public interface PanelTouchCallback {
	public void onPanelTouch();
}
