/*
 * Drives the reveal of the notification stack: on each animation frame it sets the layout height
 * to the animated integer and fades alpha in proportion, so the view grows and turns opaque
 * together.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

final class HeightAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	private PendingNotificationsTask owner;
	private int targetHeight;
	private LinearLayout.LayoutParams params;
	
    HeightAlphaUpdateListener( PendingNotificationsTask owner, LinearLayout.LayoutParams params, int targetHeight ) {
        super();
        this.owner = owner;
        this.params = params;
        this.targetHeight = targetHeight;
    }
	
	@Override
	public final void onAnimationUpdate( ValueAnimator animator ) {
        int height = ( ( Integer ) animator.getAnimatedValue() ).intValue();
        this.params.height = height;
        this.owner.fragment.notificationStackLayout.setLayoutParams( this.params );
        // Example: at 50 of a 200 target, alpha is 0.25, and it reaches 1 at the end.
        float alpha = ( float ) height / ( float ) this.targetHeight;
        this.owner.fragment.notificationStackLayout.setAlpha( alpha );
	}
}
