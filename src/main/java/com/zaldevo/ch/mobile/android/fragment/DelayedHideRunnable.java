package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class DelayedHideRunnable implements Runnable {
    private BottomMenuFragment fragment;
    private View view;

    DelayedHideRunnable(BottomMenuFragment bottomMenuFragment, View view) {
        this.fragment = bottomMenuFragment;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The view keeps its layout space. The fragment is told only after
        // the view is hidden.
        this.view.setVisibility(View.INVISIBLE);
        this.fragment.updateLabels(false);
    }
}
