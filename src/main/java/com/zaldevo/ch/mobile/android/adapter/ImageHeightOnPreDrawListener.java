/*
 * Runs once, before the next draw of a pager image on tablets. It sets the height of the pager
 * container and its background view from the image width and the adapter's aspect ratio, then
 * unregisters itself.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 * Sets the height of the pager and its frame from the image width and the adapter's aspect ratio
 */
final class ImageHeightOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{

	private ImagePagerAdapter	adapter;
	private ImageView			imageView;
	private ViewGroup			frame;
	private ViewTreeObserver	observer;

	ImageHeightOnPreDrawListener(ImagePagerAdapter adapter, ImageView imageView, ViewGroup frame, ViewTreeObserver observer)
	{
		super();
		this.adapter = adapter;
		this.imageView = imageView;
		this.frame = frame;
		this.observer = observer;
	}

	@Override
	public final boolean onPreDraw()
	{
		final int imgwidth = imageView.getWidth();
		// Example: width 600 and ratio 1.5 give 401; an image with no width yet gives 1, which the
		// check below skips.
		final int height = (int) (imgwidth / adapter.aspectRatio) + 1;
		if (height > 1) {
			// Both the frame's and the background's params are cast to RelativeLayout params, so
			// both must sit in a RelativeLayout.
			final RelativeLayout.LayoutParams frameLayoutParams = (RelativeLayout.LayoutParams) frame.getLayoutParams();
			frameLayoutParams.height = height;
			frame.setLayoutParams(frameLayoutParams);
			final RelativeLayout frameParent = (RelativeLayout) frame.getParent();
			final View background = frameParent.findViewById(R.id.imageViewPagerFrame);
			if (background != null) {
				RelativeLayout.LayoutParams bgLayoutParams = (RelativeLayout.LayoutParams) background.getLayoutParams();
				bgLayoutParams.height = height;
				background.setLayoutParams(bgLayoutParams);
			}
			// stop resync for all images in the pager once a real aspect ratio is known
			adapter.needsHeightSync = (adapter.aspectRatio == 1);
		}

		// The stored observer may no longer be alive, so the image's current observer is used
		// instead.
		if (observer != null && observer.isAlive()) {
			observer.removeOnPreDrawListener(this);
		} else {
			imageView.getViewTreeObserver().removeOnPreDrawListener(this);
		}

		// Returning true lets the pending draw go ahead.
		return true;
	}

}
