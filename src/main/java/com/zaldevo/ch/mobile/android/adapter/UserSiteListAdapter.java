/*
 * Lists user sites with an avatar that switches between initials and a check mark as a user is
 * selected. Selection lives in the static selectionStates map, keyed by user site id and shared by
 * every instance. A null state means unselected, and 0 shows as selected without animation. States
 * 1 and 2 make getView start the flip animation with selecting true or false, and are then moved
 * to 3 and 4. updateSelections sets states to 2, while getSelectedIds and getSelectedCount read
 * the map back.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.SettingsActivity;
import com.zaldevo.ch.mobile.android.fragment.BaseSettingsFragment;
import com.zaldevo.ch.mobile.android.util.ContactHelper;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.UserSite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class UserSiteListAdapter extends ArrayAdapter<UserSite> {

	/**
	 * One listener instance serves every avatar; the user site id it needs travels in the
	 * icon_layout tag.
	 */
	private UserSelectClickListener clickListener = new UserSelectClickListener(this, (byte) 0);
	
	BaseSettingsFragment fragment;
	SettingsActivity settingsActivity;
	
	/**
	 * Holds current selection states.
	 */
	@SuppressLint("UseSparseArrays")
	static HashMap<Long, Integer> selectionStates = new HashMap<Long, Integer>();

	// Counts the entries whose state is 0, 1 or 3.
	static int getSelectedCount() {
		// A null or empty map gives 0. Example: states 0, 2, 3 and 4 for four ids give 2, counting
		// the 0 and the 3.
		int count = 0;

		if (selectionStates != null && selectionStates.size() > 0) {
			count = 0;

			for (Integer state : selectionStates.values()) {
				if (state != null && (state == 0 || state == 1 || state == 3)) {
					count++;
				}
			}
		}

		return count;
	}
	
	public UserSiteListAdapter(Context context, BaseSettingsFragment fragment) {
		// Resource 0 is passed because getView inflates users_list_item itself; the items are
		// still held by ArrayAdapter, so getItem and getCount come from it.
		super(context, 0);
		// Only a SettingsActivity works here; any other context fails this cast.
		this.settingsActivity = (SettingsActivity) context;
		this.fragment = fragment;
	}

	@NonNull
	@Override
	public final View getView (int position, View convertView,final @NonNull ViewGroup parent) {
		LayoutInflater inflater = this.settingsActivity.getLayoutInflater();

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.users_list_item, parent, false);

			UiUtils.applyFontRecursive(this.settingsActivity, convertView, Typeface.NORMAL, "sans-serif");
		}

		UserSite userSite = getItem(position);

		// Rows with no site or no site id are returned unbound and keep whatever a recycled view
		// last showed.
		if (userSite != null && userSite.getUserSiteId() != null) {
			final Long userId = userSite.getUserSiteId().getLongId();
			final String displayName = ContactHelper.getSiteDisplayName(userSite);

			// user name
			((TextView) convertView.findViewById(R.id.name)).setText(displayName);
			ContactHelper.bindPhotoOrInitials(null, convertView.findViewById(R.id.avatarLayout), displayName);

			// user avatar clicked
			(convertView.findViewById(R.id.icon_layout)).setTag(R.string.user_site_id_tag_key, userId);
			(convertView.findViewById(R.id.icon_layout)).setOnClickListener(this.clickListener);

			// List item clicked.
			convertView.setOnClickListener(new UserSiteClickListener(this, position));

			// Get selection status.
			Integer state = this.selectionStates.get(userId);

			final View avatar = convertView.findViewById(R.id.avatarLayout);
			final ImageView check = (ImageView) convertView.findViewById(R.id.check);

			// Unselected: cancel any flip or scale animation that startCheckAnimation left in a
			// recycled row's view tags, then restore the initials look.
			if (state == null) {
				// Not selected.

				// Cancel animation, if any.
				if (avatar.getTag(R.string.flip_anim_tag_key) != null) {
					((Animation) avatar.getTag(R.string.flip_anim_tag_key)).cancel();
					avatar.setTag(R.string.flip_anim_tag_key, null);
				}

				avatar.clearAnimation();

				if (check.getTag(R.string.scale_up_anim_tag_key) != null) {
					((Animation) check.getTag(R.string.scale_up_anim_tag_key)).cancel();
					check.setTag(R.string.scale_up_anim_tag_key, null);
				}

				if (check.getTag(R.string.scale_down_anim_tag_key) != null) {
					((Animation) check.getTag(R.string.scale_down_anim_tag_key)).cancel();
					check.setTag(R.string.scale_down_anim_tag_key, null);
				}

				check.clearAnimation();

				// Show initials and hide check image.
				avatar.findViewById(R.id.initialsTextView).setBackgroundResource(R.drawable.contact_initials_bg);
				ContactHelper.bindPhotoOrInitials(null, avatar, displayName);

				check.setVisibility(View.GONE);

			}
			else if (state == 0) {
				// Show check image, and hide initials.
				avatar.findViewById(R.id.initialsTextView).setBackgroundResource(R.drawable.list_item_icon_bg_selected);
				((TextView) avatar.findViewById(R.id.initialsTextView)).setText(null);

				// Tagging the selected background lets startCheckAnimation tell that this avatar
				// already showed as selected, which gates its scale-down.
				avatar.setTag(R.string.resource_id_tag_key, R.drawable.list_item_icon_bg_selected);
				check.setVisibility(View.VISIBLE);

			}
			else if (state == 1) {
				// Change pending state.
				this.selectionStates.put(userId, 3);

				// Start animations and update image view when they finished.
				startCheckAnimation(avatar, check, displayName, true, userId);

			}
			else if (state == 2) {
				// Show check image, and hide initials.
				avatar.findViewById(R.id.initialsTextView).setBackgroundResource(R.drawable.list_item_icon_bg_selected);
				((TextView) avatar.findViewById(R.id.initialsTextView)).setText(null);

				// State 2 shows the checked look at once, before the animation below starts.
				check.setVisibility(View.VISIBLE);

				// Change pending state.
				this.selectionStates.put(userId, 4);

				// Start animations and update image view when they finished.
				startCheckAnimation(avatar, check, displayName, false, userId);

			}
		}

		return convertView;
	}

	public static void clearSelections() {
		// Clears selection for every adapter instance, since the map is static.
		selectionStates.clear();
	}
	
	public static void updateSelections(List<Long> ids, List<Long> selectedIds) {
		// Add them to the selected map.
		for (Long id : ids) {
			// Only ids in the first list are touched: one also in selectedIds becomes 2, any other
			// is removed, and ids outside the list keep their state. Example: ids [5, 7] with
			// selectedIds [7] removes 5 and sets 7 to 2.
			if (selectedIds.contains(id)) { selectionStates.put(id, 2); }
			else { selectionStates.remove(id); }
		}
	}
	
	/**
	 * Returns ids in state 0 or 1, in map iteration order. Unlike getSelectedCount it leaves out
	 * 3, so right after getView moves an id from 1 to 3, that id is counted but not listed.
	 */
	public static List<Long> getSelectedIds() {
		List<Long> ids = new ArrayList<Long>();
		Integer state = null;
		
		for (Long id : selectionStates.keySet()) {
			state = selectionStates.get(id);
			
			if (state != null && (state == 0 || state == 1)) {
				ids.add(id);
			}
		}
		
		return ids;
	}

	private void startCheckAnimation(View avatar, ImageView check, String displayName, boolean selecting, Long userId) {
		// Each call loads new Animation objects and stores them in view tags, where the null-state
		// branch of getView finds and cancels them.
		Animation flip = AnimationUtils.loadAnimation(this.settingsActivity, R.anim.hide_selected_icon);

		Animation scaleUp = AnimationUtils.loadAnimation(this.settingsActivity, R.anim.scale_icon_check);
		Animation scaleDown = AnimationUtils.loadAnimation(this.settingsActivity, R.anim.hide_selected_icon);

		avatar.setTag(R.string.flip_anim_tag_key, flip);
		check.setTag(R.string.scale_up_anim_tag_key, scaleUp);
		check.setTag(R.string.scale_down_anim_tag_key, scaleDown);

		// A repeat count of 1 with REVERSE plays the flip forward and then back.
		// SelectionAnimationListener is handed the selecting flag, the id, both views, the
		// scale-up animation and the display name.
		flip.setRepeatCount(1);
		flip.setRepeatMode(Animation.REVERSE);
		flip.setAnimationListener(new SelectionAnimationListener(selecting, userId, avatar, check, scaleUp, displayName));

		avatar.startAnimation(flip);

		// Check if the avatar was already selected.
		Integer resId = (Integer) avatar.getTag(R.string.resource_id_tag_key);
		// -1 matches no resource, so an avatar that was never tagged never runs the scale-down.
		if (resId == null) { resId = -1; }

		// Run scale down animation if necessary.
		if (!selecting && resId == R.drawable.list_item_icon_bg_selected) {
			// Scales down only when selecting is false and the avatar was tagged with the
			// selected background.
			check.startAnimation(scaleDown);
		}
	}
	
}
