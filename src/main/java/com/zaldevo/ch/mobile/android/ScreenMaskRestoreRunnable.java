/*
 * Resets the owner's background view to the mask that UiUtils.getMainScreenMask picks. It is given
 * the screen's pixels per inch and the value 2.
 */
package com.zaldevo.ch.mobile.android;

import android.util.DisplayMetrics;

import com.zaldevo.ch.mobile.android.util.UiUtils;

final class ScreenMaskRestoreRunnable implements Runnable {
	
	private KeyboardLayoutListener owner;
	
	ScreenMaskRestoreRunnable(KeyboardLayoutListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Density times DENSITY_DEFAULT (160) gives pixels per inch. For example, density 2.0
		// gives 320, and the int cast truncates any fraction.
		final int oneInchPixels = (int) (owner.activity.getApplicationContext().getResources().getDisplayMetrics().density * DisplayMetrics.DENSITY_DEFAULT);
		owner.backgroundView.setBackgroundResource(UiUtils.getMainScreenMask(oneInchPixels, 2));
	}
}
