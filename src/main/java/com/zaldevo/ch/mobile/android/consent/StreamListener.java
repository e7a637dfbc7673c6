package com.zaldevo.ch.mobile.android.consent;

public interface StreamListener {

	void onStart();
	void onStop();
	void onRefresh();
}
