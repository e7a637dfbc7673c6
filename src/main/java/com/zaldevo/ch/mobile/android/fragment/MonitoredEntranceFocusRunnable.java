package com.zaldevo.ch.mobile.android.fragment;

/**
 * MonitoredEntranceDeleteClickListener posts this 250 ms after hiding the keyboard. It reaches the
 * fragment through that listener when it runs.
 */
final class MonitoredEntranceFocusRunnable implements Runnable {

	/* ______________________________ Stored Objects _______________________________ */
	private MonitoredEntranceDeleteClickListener listener;
	
	/* ________________________ Constructor / Initialization _________________________ */
	MonitoredEntranceFocusRunnable(MonitoredEntranceDeleteClickListener listener) {
		this.listener = listener;
	}
	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final void run() {
		this.listener.fragment.showContactSearch();
	}
}
