/*
 * Finishes a select or deselect animation on a user-site list row by updating the shared
 * UserSiteListAdapter.selectionStates map and swapping the row's icon visuals. The add flag picks
 * the direction for both callbacks. The repeat callback swaps the visuals partway through the
 * animation, and the end callback commits the state.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.ContactHelper;

final class SelectionAnimationListener implements Animation.AnimationListener
{
    private boolean add;
    private Long siteId;
    private View root;
    private ImageView icon;
    private Animation showAnim;
    private String displayName;

    SelectionAnimationListener(
            boolean add, Long siteId, View root, ImageView icon, Animation showAnim, String displayName)
    {
        this.add = add;
        this.siteId = siteId;
        this.root = root;
        this.icon = icon;
        this.showAnim = showAnim;
        this.displayName = displayName;
    }

    @Override
    public final void onAnimationStart(
            Animation animation)
    {}

    @Override
    public final void onAnimationEnd(
            Animation animation)
    {
        // Adding commits state 0 for the site; removing deletes its entry.
        if (this.add)
        {
            UserSiteListAdapter.selectionStates.put(this.siteId, 0);
        }
        else
        {
            UserSiteListAdapter.selectionStates.remove(this.siteId);
        }
    }

    @Override
    public final void onAnimationRepeat(
            Animation animation)
    {
        // Adding shows the selected background with blank initials, tags the root with that
        // drawable and starts showAnim on the check icon. Removing restores the initials without a
        // photo, clears the tag and hides the icon.
        if (this.add)
        {
            this.root.findViewById(R.id.initialsTextView).setBackgroundResource(R.drawable.list_item_icon_bg_selected);
            ((TextView)this.root.findViewById(R.id.initialsTextView)).setText(null);
            this.root.setTag(R.string.resource_id_tag_key, Integer.valueOf(R.drawable.list_item_icon_bg_selected));
            this.icon.startAnimation(this.showAnim);
            this.icon.setVisibility(View.VISIBLE);
        }
        else
        {
            this.root.findViewById(R.id.initialsTextView).setBackgroundResource(R.drawable.contact_initials_bg);
            ContactHelper.bindPhotoOrInitials(null, this.root, this.displayName);
            this.root.setTag(R.string.resource_id_tag_key, null);
            this.icon.setVisibility(View.GONE);
        }
    }
}
