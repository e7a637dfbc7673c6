/*
 * Shows bitmaps in a ViewPager that wraps around: the first and last positions act as edge pages
 * standing for count-2 and 1, and the pager jumps to those once scrolling stops. The constructor
 * registers the adapter as both the pager's adapter and its page listener. Each instantiated page
 * records its bitmap's aspect ratio and, on tablets, adds an ImageHeightOnPreDrawListener to fit
 * the pager height until a ratio other than 1 has been applied. release() recycles the bitmaps and
 * drops all references.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.swipe.PageSelectedCallback;
import com.zaldevo.ch.mobile.android.util.UiUtils;

import java.util.ArrayList;

public final class ImagePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener
{

	private PageSelectedCallback			controller;
	private ArrayList				bitmaps	= new ArrayList();
	private Context					context;
	private ViewPager				pager;
	/**
	 * Cleared by ImageHeightOnPreDrawListener once a height has been set from a ratio other than
	 * 1.
	 */
	boolean							needsHeightSync	= true;
	/**
	 * Width over height of the most recently instantiated non-null bitmap; 1 until then.
	 */
	float							aspectRatio	= 1;

	public ImagePagerAdapter(Activity context, ViewPager pager, PageSelectedCallback controller)
	{
		this.context = context;
		this.pager = pager;
		this.controller = controller;
		this.pager.setAdapter(this);
		this.pager.addOnPageChangeListener(this);
	}

	public final void clear()
	{
		this.bitmaps.clear();
		this.notifyDataSetChanged();
	}

	public final void addBitmap(Bitmap bitmap)
	{
		bitmaps.add(bitmap);
		this.notifyDataSetChanged();
	}

	public final void showFirstPage()
	{
		// Position 1 is the first real page; position 0 is the wrap-around edge.
		pager.setCurrentItem(1, false);
	}

	@Override
	public final int getCount()
	{
		// bitmaps is null only after release().
		return bitmaps == null ? 0 : bitmaps.size();
	}

	@Override
	public final int getItemPosition(java.lang.Object object)
	{
		// POSITION_NONE makes the pager rebuild every page on each notifyDataSetChanged.
		return POSITION_NONE;
	}

	@Override
	public final void destroyItem(View container, int position, java.lang.Object object)
	{
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public final void finishUpdate(View container)
	{
	}

	@Override
	public final java.lang.Object instantiateItem(ViewGroup container, final int position)
	{
		View itemLayout = LayoutInflater.from(context)
				.inflate(R.layout.image_pager_item, container, false);
		final ImageView imageView = (ImageView) itemLayout.findViewById(R.id.image_item);
		final Bitmap bitmap = (Bitmap) bitmaps.get(position);
		if (bitmap != null) {
			// Example: a 1200x800 bitmap gives 1.5; the float cast avoids integer division.
			aspectRatio = (bitmap.getWidth() / (float) bitmap.getHeight());
			imageView.setImageBitmap(bitmap);
		} else {
			imageView.setImageResource(R.drawable.icon_info_image_error);
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}

		((ViewPager) container).addView(itemLayout);

		if (needsHeightSync) {
			if (UiUtils.isTablet(context)) {
				final ViewTreeObserver vto = imageView.getViewTreeObserver();
				vto.addOnPreDrawListener(new ImageHeightOnPreDrawListener(this, imageView, container, vto));
			}
		}

		return itemLayout;
	}

	@Override
	public final boolean isViewFromObject(View view, java.lang.Object object)
	{
		return view == object;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{

	}

	@Override
	public final void onPageSelected(int position)
	{
		int controllerItem = 0;
		if (position == 0) {
			// Example with 5 pages: position 0 reports 3, position 4 reports 1, and the others
			// report themselves.
			controllerItem = getCount() - 2;
		} else if (position == getCount() - 1) {
			controllerItem = 1;
		} else {
			controllerItem = position;
		}

		controller.onPageSelected(controllerItem);
	}

	@Override
	public final void onPageScrollStateChanged(int state)
	{
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			int currentItem = pager.getCurrentItem();
			// Jumps without animation once scrolling is idle, swapping the edge page for the real
			// page it stands for.
			if (currentItem == 0)
				pager.setCurrentItem(getCount() - 2, false);
			else if (currentItem == getCount() - 1)
				pager.setCurrentItem(1, false);
		}

	}

	public final void release()
	{
		context = null;
		pager = null;
		controller = null;
		if (bitmaps != null) {
			for (int i = 0; i < bitmaps.size(); i++) {
				// A null entry is a failed image shown with the error icon, so there is nothing to
				// recycle.
				if (bitmaps.get(i) != null)
					((Bitmap) bitmaps.get(i)).recycle();
			}
			bitmaps.clear();
		}
		bitmaps = null;
		notifyDataSetChanged();
	}
}
