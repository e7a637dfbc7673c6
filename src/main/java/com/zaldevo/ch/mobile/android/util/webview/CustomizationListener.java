/*
 * Told that page customization has completed, on the view's thread.
 */
package com.zaldevo.ch.mobile.android.util.webview;

public interface CustomizationListener {
	void onCustomizationReady();
}
