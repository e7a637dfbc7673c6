package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Runs once, when the user button is laid out again with its new text: the open user list is
 * moved to follow the resized button.
 */
final class UserSiteButtonLayoutListenerSecond implements View.OnLayoutChangeListener {

    private UserSiteItemClickListenerSecond owner;

    UserSiteButtonLayoutListenerSecond(UserSiteItemClickListenerSecond owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        owner.button.removeOnLayoutChangeListener(this);
        owner.siteSelector.show(owner.button, true);
    }
}
