/*
 * Animation listener that swaps a recording icon between its selected look and its thumbnail or
 * type icon, and records the outcome in the adapter's shared selectedStates map. The visual swap
 * happens in onAnimationRepeat, partway through the animation, and the map changes only when the
 * animation ends.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.mellano.ch.api.model.enums.VideoRecordingType;

final class RecordingAnimationListener implements Animation.AnimationListener {
	private boolean show;
	private long recordId;
	private RecordViewHolder holder;
	private Animation animation;
	private VideoRecordingType type;

	RecordingAnimationListener(boolean show, long recordId,
			RecordViewHolder holder, Animation animation,
			VideoRecordingType type) {
		this.show = show;
		this.recordId = recordId;
		this.holder = holder;
		this.animation = animation;
		this.type = type;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Showing stores state 0 for the record; hiding removes its entry, so the record reads as
		// null afterwards.
		if (show) {
			RecordingsExpandableAdapter.selectedStates.put(
					Long.valueOf(recordId), Integer.valueOf(0));
		} else {
			RecordingsExpandableAdapter.selectedStates.remove(Long
					.valueOf(recordId));
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		if (show) {
			holder.icon
					.setImageResource(R.drawable.list_item_icon_bg_selected);

			// The tag stores the drawable id now shown; the hide branch sets it back to null.
			holder.icon.setTag(R.string.resource_id_tag_key,
					Integer.valueOf(R.drawable.list_item_icon_bg_selected));

			AppHelper.setBackgroundCompat(holder.icon, null);

			holder.overlay.setVisibility(View.VISIBLE);
			// The overlay runs the animation given at construction, not the one that just
			// repeated.
			holder.overlay.startAnimation(this.animation);

			holder.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		} else {
			Bitmap bitmap;
			
			bitmap = (Bitmap) RecordingsExpandableAdapter.bitmapCache.get(holder.recordId
					.longValue());

			// Without a cached thumbnail, IMAGE records get the image icon and every other type
			// gets the video icon.
			if (bitmap == null) {
				if (type == VideoRecordingType.IMAGE)
					holder.icon.setImageResource(R.drawable.iclog_image_recording);
				else {
					holder.icon.setImageResource(R.drawable.iclog_video_recording);
				}
			} else {
				holder.icon.setImageBitmap(bitmap);

				holder.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
			}

			holder.icon.setTag(R.string.resource_id_tag_key, null);

			holder.overlay.setVisibility(View.GONE);
			holder.icon.setBackgroundResource(R.drawable.video_recording_icon_bg);
		}
	}
}
