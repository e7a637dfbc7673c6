package com.zaldevo.ch.mobile.android.fragment;

/**
 * SafetyAlertDeleteClickListener posts this with a 250 ms delay. The fragment is taken from that
 * listener only at run time.
 */
final class SafetyAlertFocusRunnable implements Runnable {

	/* ______________________________ Stored Objects _______________________________ */
	private SafetyAlertDeleteClickListener listener;
	
	/* ________________________ Constructor / Initialization _________________________ */
	SafetyAlertFocusRunnable(SafetyAlertDeleteClickListener listener) {
		this.listener = listener;
	}
	
	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final void run() {
		this.listener.fragment.showContactSearch();
	}
}
