package com.zaldevo.ch.mobile.android.adapter;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Sizes the countdown wheel to the arrow view once it has been measured, then unregisters itself.
 */
final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	private ViewHolder host;

	PreDrawListener(ViewHolder host) {
		this.host = host;
	}

	@Override
	public final boolean onPreDraw() {
		this.host.countdownWheel
				.setLayoutParams(new RelativeLayout.LayoutParams(
						this.host.arrowView.getWidth(),
						this.host.arrowView.getHeight()));
		this.host.countdownWheel.setWheelWidth(this.host.arrowView.getWidth());

		if (this.host.arrowView != null)
			this.host.arrowView.getViewTreeObserver()
					.removeOnPreDrawListener(this);

		// Returning true lets the current frame draw.
		return true;
	}
}
