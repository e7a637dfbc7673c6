/*
 * Finishes a check-icon animation for one list row. On each repeat it swaps the row icon and check
 * mark to the selected or default look and starts the stored animation on the check icon. When the
 * animation ends, it records the outcome in the adapter's checkedStates map.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.view.animation.Animation;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.ScenarioViewHolder;

final class CheckAnimationListener implements Animation.AnimationListener {
	
	private ScenarioListAdapter adapter;
	private boolean selected;
	private int position;
	private ScenarioViewHolder holder;
	private Animation animation;
	private int defaultIconRes;
	
	CheckAnimationListener(ScenarioListAdapter adapter, boolean selected, int position, ScenarioViewHolder holder, Animation animation, int defaultIconRes) {
		this.adapter = adapter;
		this.selected = selected;
		this.position = position;
		this.holder = holder;
		this.animation = animation;
		this.defaultIconRes = defaultIconRes;
	}

	@Override
	public final void onAnimationStart(Animation anim) {
		// Nothing to do
	}

	@Override
	public final void onAnimationEnd(Animation anim) {
		if (selected) {
			// Selected rows end in state 0, and unselected rows lose their entry.
			adapter.checkedStates.put(position, 0);
		} else {
			adapter.checkedStates.remove(Integer.valueOf(position));
		}
	}

	@Override
	public final void onAnimationRepeat(Animation anim) {
		if (selected) {
			holder.scenarioIcon.setImageResource(R.drawable.list_item_icon_bg_selected);
			// The tag records the drawable now shown, and it is cleared to null when the default
			// icon is restored.
			holder.scenarioIcon.setTag(R.string.resource_id_tag_key, R.drawable.list_item_icon_bg_selected);
			holder.checkIcon.startAnimation(animation);
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			holder.scenarioIcon.setImageResource(defaultIconRes);
			holder.scenarioIcon.setTag(R.string.resource_id_tag_key, null);
			holder.checkIcon.setVisibility(View.GONE);
		}
	}
};
