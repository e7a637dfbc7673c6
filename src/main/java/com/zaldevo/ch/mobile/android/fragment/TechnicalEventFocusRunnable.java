package com.zaldevo.ch.mobile.android.fragment;

/**
 * TechnicalEventDeleteClickListener posts this 250 ms after hiding the keyboard. The fragment is reached
 * through that listener at run time.
 */
final class TechnicalEventFocusRunnable implements Runnable {

	/* ______________________________ Stored Objects _______________________________ */
	private TechnicalEventDeleteClickListener listener;
	
	/* ________________________ Constructor / Initialization _________________________ */
	TechnicalEventFocusRunnable(TechnicalEventDeleteClickListener listener) {
		this.listener = listener;
	}
	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final void run() {
		this.listener.fragment.showContactSearch();
	}
}
