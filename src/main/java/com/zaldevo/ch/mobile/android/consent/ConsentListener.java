/*
 * Three callbacks, for the start, success and failure of consent.
 */
package com.zaldevo.ch.mobile.android.consent;

public interface ConsentListener {

	void onStart();
	void onSuccess();
	void onFailure();
}
