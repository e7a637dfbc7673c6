/*
 * Finishes the select or deselect animation of a device list row. At the repeat point it swaps the
 * row icon and check mark. At the end it records or drops the row in the adapter's shared static
 * deviceStates map, sets whether the name field takes touch focus, and notifies the fragment.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.view.animation.Animation;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class ToggleAnimationListener implements Animation.AnimationListener {

    private DeviceListFragmentAdapter adapter;
    /**
     * True when the row is being selected, false when it is being deselected; this picks the
     * branch in both callbacks.
     */
    private boolean selecting;
    private Long itemId;
    private ViewHolder holder;
    private Animation animation;
    private int iconResId;

    ToggleAnimationListener(DeviceListFragmentAdapter adapter, boolean selecting, Long itemId, ViewHolder holder, Animation animation, int iconResId) {
        this.adapter = adapter;
        this.selecting = selecting;
        this.itemId = itemId;
        this.holder = holder;
        this.animation = animation;
        this.iconResId = iconResId;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (selecting) {
            DeviceListFragmentAdapter.deviceStates.put(itemId, 0);
            // The selected count is taken after this row's entry is stored; the name takes touch
            // focus only when the adapter is editable and fewer than two rows are selected.
            holder.nameText.setFocusableInTouchMode((adapter.editable) && (DeviceListFragmentAdapter.countSelected() < 2));
            adapter.fragment.onStateToggled(false);
        } else {
            // Brings back the bypass mask and the warning blink that the row shows in its
            // unselected look.
            if (holder.bypassed) {
                holder.bypassMask.setVisibility(View.VISIBLE);
            }
            if (holder.warning && adapter.blinkAnimation != null) {
                adapter.blinkAnimation.startBlink(holder.icon);
            }
            DeviceListFragmentAdapter.deviceStates.remove(itemId);
            holder.nameText.setFocusableInTouchMode(false);
            adapter.fragment.onStateToggled(true);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        if (selecting) {
            holder.icon.setImageResource(R.drawable.list_item_icon_bg_selected);
            holder.icon.setTag(R.string.resource_id_tag_key, R.drawable.list_item_icon_bg_selected);
            holder.checkMark.startAnimation(this.animation);
            holder.checkMark.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setImageResource(iconResId);
            // Clears the tag so the icon no longer records the selected background drawable.
            holder.icon.setTag(R.string.resource_id_tag_key, null);
            holder.checkMark.setVisibility(View.GONE);
        }
    }
}
