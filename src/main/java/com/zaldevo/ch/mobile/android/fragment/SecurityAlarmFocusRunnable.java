package com.zaldevo.ch.mobile.android.fragment;

/**
 * SecurityAlarmDeleteClickListener posts this with a 250 ms delay. It reads the fragment through that
 * listener only when it runs.
 */
final class SecurityAlarmFocusRunnable implements Runnable {

	/* ______________________________ Stored Objects _______________________________ */
	private SecurityAlarmDeleteClickListener listener;
	
	/* ________________________ Constructor / Initialization _________________________ */
	SecurityAlarmFocusRunnable(SecurityAlarmDeleteClickListener listener) {
		this.listener = listener;
	}
	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final void run() {
		this.listener.fragment.showContactSearch();
	}
}
