package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.view.animation.Animation;

import com.zaldevo.ch.mobile.android.util.ItemViewHolder;

/**
 * Ends the deselect animation of a group header: the check background it faded out is removed,
 * as an unselected header shows it on a plain bind.
 */
final class CheckBackgroundHideListener implements Animation.AnimationListener {
	private ItemViewHolder holder;

	CheckBackgroundHideListener(ItemViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		holder.itemContainer.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
