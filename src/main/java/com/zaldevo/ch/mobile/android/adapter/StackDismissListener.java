/*
 * Dismiss-button handler for a card. It casts the parent group from NotificationStackAdapter to
 * SwipeStackView and removes its top view, so any other group type throws ClassCastException.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.zaldevo.ch.mobile.android.widget.SwipeStackView;

final class StackDismissListener implements View.OnClickListener {

    private ViewGroup group;

    StackDismissListener(ViewGroup group) {
        this.group = group;
    }

    @Override
    public final void onClick(View button) {
        SwipeStackView swipeStackView = (SwipeStackView) group;
        swipeStackView.dismissTopView();
    }
}
