package com.zaldevo.ch.mobile.android.fragment;

/**
 * DestinationAlertsArmDeleteClickListener posts this with a 250 ms delay. The fragment is read through the
 * listener only when the runnable runs.
 */
final class ArmDisarmFocusRunnable implements Runnable {

	/* ______________________________ Stored Objects _______________________________ */
	private DestinationAlertsArmDeleteClickListener listener;
	
	/* ________________________ Constructor / Initialization _________________________ */
	ArmDisarmFocusRunnable(DestinationAlertsArmDeleteClickListener listener) {
		this.listener = listener;
	}
	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final void run() {
		this.listener.fragment.showContactSearch();
	}
}
