/*
 * Detects the soft keyboard from layout changes of the forgot-password screen and swaps the
 * background mask. The activity's keyboardVisible flag makes only state changes act, switching the
 * mask at once on show and after 100 ms on hide.
 */
package com.zaldevo.ch.mobile.android;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zaldevo.ch.mobile.android.util.UiUtils;

final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final ForgotPasswordActivity activity;
	
	private View rootView;
	final View backgroundView;

	KeyboardLayoutListener(ForgotPasswordActivity activity, View rootView, View backgroundView) {
		this.activity = activity;
		this.rootView = rootView;
		this.backgroundView = backgroundView;
	}
	
	@Override
	public final void onGlobalLayout() {
		Rect rect = new Rect();
		rootView.getWindowVisibleDisplayFrame(rect);
		// Shown means the part of the root view outside the visible frame reaches
		// UiUtils.getThirtyPercent of the root height.
		final boolean keyboardShown = rootView.getRootView().getHeight() - (rect.bottom - rect.top)
										>= UiUtils.getThirtyPercent(rootView.getRootView().getHeight());
		
		if (keyboardShown && !activity.keyboardVisible) {
			// Keyboard shown: switch the background mask
			activity.keyboardVisible = true;
			// Density times 160 gives the pixels in one inch, for example 480 at density 3.0.
			final int oneInchPixels = (int) (activity.getApplicationContext().getResources().getDisplayMetrics().density * DisplayMetrics.DENSITY_DEFAULT);
			backgroundView.setBackgroundResource(UiUtils.getMainScreenMask(oneInchPixels, 0));
		}
		else if (!keyboardShown && activity.keyboardVisible) {
			// Keyboard hidden: restore the background mask after a short delay
			activity.keyboardVisible = false;
			backgroundView.postDelayed(new ScreenMaskRestoreRunnable(this), 100);
		}
	}
}
