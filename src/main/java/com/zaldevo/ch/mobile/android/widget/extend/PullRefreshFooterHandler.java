/*
 * Drives the text, arrow icon and progress bar of a pull-to-refresh footer through its states.
 * onViewStateChanged turns the arrow and swaps the label as the active flag changes,
 * onViewActivated switches to the refreshing look, and onViewDeactivated restores the idle pull
 * look. Each callback finds its child views by id on the view it is given, so the handler keeps
 * only the context used to load animations.
 */
package com.zaldevo.ch.mobile.android.widget.extend;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.widget.ViewStateListener;

final class PullRefreshFooterHandler implements ViewStateListener {
    private Context context;

    PullRefreshFooterHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onViewStateChanged(View view, boolean active) {
        TextView refreshText = (TextView) view.findViewById(R.id.refresh_text);
        ImageView refreshIcon = (ImageView) view.findViewById(R.id.refresh_icon);
        Animation animation;

        // The label and the arrow's direction are picked together from active, so they always
        // match; a new animation is loaded on each call.
        if (active) {
            animation = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
            refreshText.setText(R.string.pull_to_refresh_release_label);
        } else {
            refreshText.setText(R.string.pull_to_refresh_pull_label);
            animation = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
        }

        refreshIcon.startAnimation(animation);
    }

    @Override
    public final void onViewActivated(View view) {
        TextView refreshText = (TextView) view.findViewById(R.id.refresh_text);
        ImageView refreshIcon = (ImageView) view.findViewById(R.id.refresh_icon);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.refresh_loading);

        progressBar.setVisibility(View.VISIBLE);
        refreshText.setText(R.string.pull_to_refresh_refreshing_label);
        // The arrow's animation is cleared before it is hidden, so it stops while the progress bar
        // takes its place.
        refreshIcon.clearAnimation();
        refreshIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onViewDeactivated(View view) {
        TextView refreshText = (TextView) view.findViewById(R.id.refresh_text);
        ImageView refreshIcon = (ImageView) view.findViewById(R.id.refresh_icon);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.refresh_loading);

        // The icon hidden on activation is shown again without an animation, and the progress bar
        // is hidden, leaving the footer ready for the next pull.
        refreshText.setText(R.string.pull_to_refresh_pull_label);
        progressBar.setVisibility(View.INVISIBLE);
        refreshText.setVisibility(View.VISIBLE);
        refreshIcon.setVisibility(View.VISIBLE);
    }
}
