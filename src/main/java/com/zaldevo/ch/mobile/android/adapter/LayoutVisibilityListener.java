/*
 * Runs after each global layout pass of a notification's content text. It shows the expand button
 * only while that text is ellipsized and sets it to GONE otherwise.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.UiUtils;

final class LayoutVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private View expandButton;
    private TextView contentView;

    LayoutVisibilityListener(View expandButton, TextView contentView) {
        this.expandButton = expandButton;
        this.contentView = contentView;
    }

    @Override
    public final void onGlobalLayout() {
        expandButton.setVisibility(UiUtils.isEllipsized(contentView) ? View.VISIBLE : View.GONE);
    }
}
