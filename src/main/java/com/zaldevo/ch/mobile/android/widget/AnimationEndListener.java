package com.zaldevo.ch.mobile.android.widget;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 * Sets the {@link View} visibility options when an expand animation starts and finishes.
 */
final class AnimationEndListener implements Animation.AnimationListener {
    /**
     * The margins hold the final position, which is applied only after the expand animation ends.
     */
    final CameraMosaicGridLayout layout;
    final long streamId;
    final View view;
    final RelativeLayout.LayoutParams params;
    final int leftMargin;
    final int topMargin;

    /**
     * Constructor.
     *
     * @param layout        the parent {@link CameraMosaicGridLayout}.
     * @param streamId      the selected stream ID.
     * @param view          the selected {@link View}.
     * @param params        the selected {@link View} params.
     * @param leftMargin    the left margin of the {@link View} after the animation ends.
     * @param topMargin     the top margin of the {@link View} after the animation ends.
     */
    AnimationEndListener(CameraMosaicGridLayout layout, long streamId, View view, RelativeLayout.LayoutParams params, int leftMargin,
                         int topMargin) {
        this.layout = layout;
        this.streamId = streamId;
        this.view = view;
        this.params = params;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Other items and this item's more-actions button are hidden as the expansion begins,
        // before the listener is told.
        layout.hideOtherItems(streamId);
        view.findViewById(R.id.more_actions_button).setVisibility(View.GONE);
        layout.cameraMosaicListener.showCameras(streamId);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posted with a 5 ms delay so the layout changes run outside the animation callback.
        view.postDelayed(new PostAnimationRunnable(this), 5);
    }

    @Override
    public void onAnimationRepeat(Animation animation) { /* Stub */ }

}
