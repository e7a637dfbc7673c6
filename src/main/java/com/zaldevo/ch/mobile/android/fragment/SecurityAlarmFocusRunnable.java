package com.zaldevo.ch.mobile.android.fragment;

/**
 * SecurityAlarmClickListener2 posts this with a 250 ms delay. It reads the fragment through that
 * listener only when it runs.
 */
final class SecurityAlarmFocusRunnable implements Runnable {

	/* ______________________________ Stored Objects _______________________________ */
	private SecurityAlarmClickListener2 listener;
	
	/* ________________________ Constructor / Initialization _________________________ */
	SecurityAlarmFocusRunnable(SecurityAlarmClickListener2 listener) {
		this.listener = listener;
	}
	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final void run() {
		this.listener.fragment.showContactSearch();
	}
}
