/*
 * Declares a single show operation for whatever presents a consent view.
 */
package com.zaldevo.ch.mobile.android.consent;

public interface ConsentViewer {
	void show();
}
