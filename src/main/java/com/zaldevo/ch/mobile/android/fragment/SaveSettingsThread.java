package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.MBoxAwareActivityThread;

import java.util.List;

final class SaveSettingsThread extends MBoxAwareActivityThread {
	
	/* ______________________________ Stored Objects _______________________________ */
	private DestinationAlertsFragment fragment;
	private List items;
	private int position;
	private boolean sendOnSuccess;
	
	SaveSettingsThread(
			DestinationAlertsFragment fragment, boolean sendPopup, 
			int position, List updatedList ) {
		super(fragment.activity.getApplicationContext());
		this.fragment = fragment;
		this.sendOnSuccess = sendPopup;
		this.position = position;
		this.items = updatedList;
	}

	@Override
	public final void run() {
		try {
			final M2MBox box = super.getBox();

			boolean success = true;

			// alertTargets is replaced only when executeTargetListUpdate returns true, so a failed save keeps
			// the earlier list.
			if (this.fragment.executeTargetListUpdate(box, this.items)) {
				DestinationAlertsFragment.alertTargets = this.items;
			} else {
				success = false;
			}

			this.fragment.handler.sendMessage(this.fragment.handler
					.obtainMessage(1, Boolean
							.valueOf(success)));
			
			// Message 3 with the position follows message 1 only when the save succeeded and
			// sendPopup was true.
			if (success && this.sendOnSuccess)
				this.fragment.handler
						.sendMessage(this.fragment.handler.obtainMessage(
								3, 
								Integer.valueOf(this.position)));
			
			// changed is cleared only when the save succeeds, and not when an exception is thrown.
			if (success)
				this.fragment.changed = false;
			
		} catch (final Exception e) {
			/* Report the failure to the handler */
			this.fragment.handler.sendMessage(this.fragment.handler
					.obtainMessage(100, 46, 0));
			// When an exception is thrown, messages 100 and 5 are sent instead of message 1.
			this.fragment.handler.sendMessage(this.fragment.handler
					.obtainMessage(5, 4, 0));
		}
	}
}
