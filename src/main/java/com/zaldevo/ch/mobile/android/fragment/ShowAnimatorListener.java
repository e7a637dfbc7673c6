/*
 * Makes the notification stack visible as soon as its reveal animation starts, so the height and
 * alpha changes from the update listener are seen from the first frame.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ShowAnimatorListener extends AnimatorListenerAdapter {
	private PendingNotificationsTask owner;

    ShowAnimatorListener( PendingNotificationsTask owner ) {
        super();
        this.owner = owner;
    }

    public final void onAnimationStart( Animator animator ) {
        this.owner.fragment.notificationStackLayout.setVisibility( View.VISIBLE );
    }
}
