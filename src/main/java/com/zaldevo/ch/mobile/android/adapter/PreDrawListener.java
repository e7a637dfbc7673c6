/*
 * Sizes the countdown ring to match the snapshot button once the button has been laid out, then
 * unregisters itself so this runs one time.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	private ViewHolder host;

	PreDrawListener(ViewHolder host) {
		this.host = host;
	}

	@Override
	public final boolean onPreDraw() {
		this.host.countDownRing
				.setLayoutParams(new RelativeLayout.LayoutParams(
						this.host.snapshotButton.getWidth(),
						this.host.snapshotButton.getHeight()));
		this.host.countDownRing.init(this.host.snapshotButton.getWidth());

		if (this.host.snapshotButton != null)
			this.host.snapshotButton.getViewTreeObserver()
					.removeOnPreDrawListener(this);

		// Returning true lets the pending frame draw.
		return true;
	}
}
