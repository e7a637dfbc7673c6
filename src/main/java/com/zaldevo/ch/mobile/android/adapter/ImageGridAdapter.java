/*
 * Supplies square image cells for a grid, one per Integer drawable resource id in the item list.
 * getView inflates or recycles a cell, then either shows its bitmap from a position-keyed cache or
 * starts a BitmapLoadTask to decode it, and highlights the selected position. The cache and
 * selectedPosition are package-visible so the task can fill the cache and reapply the highlight
 * when it finishes; the static LOCK guards cache access on both sides. reset drops the items, the
 * cache and the images of every cell view recorded by getView.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public final class ImageGridAdapter extends BaseAdapter implements ListAdapter {
    int selectedPosition;
    static final Object LOCK = new Object();
    /**
     * Maps a cell position to its decoded Bitmap; filled by BitmapLoadTask and emptied by reset.
     */
    SparseArray bitmapCache = new SparseArray();
    Context context;
    private int layoutResId;
    private int columnCount;
    private int totalWidth;
    private List items = new ArrayList();
    /**
     * Last view returned for each position, kept so reset can release their background images.
     */
    private SparseArray viewsByPosition = new SparseArray();

    public ImageGridAdapter(Context ctx, int layoutResId, int columnCount,
                            int totalWidth, List list) {
        this.context = ctx;
        this.layoutResId = layoutResId;
        this.columnCount = columnCount;
        this.totalWidth = totalWidth;
        this.items = list;
    }

    public final int getCount() {
        if (this.items == null)
            return 0;
        return this.items.size();
    }

    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    layoutResId, parent, false);
            UiUtils.applyFontRecursive(context, convertView,
                    Typeface.NORMAL, "sans-serif");
            holder = new ItemHolder();
            holder.image = ((ImageView) convertView.findViewById(R.id.image));
            holder.container = ((LinearLayout) holder.image.getParent());
            convertView.setTag(holder);
            // Cells are square and sized by integer division: a total width of 1080 with 3 columns
            // gives 360 by 360; a column count of zero throws ArithmeticException.
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    totalWidth / columnCount,
                    totalWidth / columnCount));
        } else {
            holder = ((ItemHolder) convertView.getTag());
        }
        // Mosaic styling is chosen by the layout resource alone.
        boolean isMosaic = (layoutResId == R.layout.scenario_mosaic_item);

        Bitmap cachedBitmap;
        synchronized (LOCK) {
            cachedBitmap = (Bitmap) bitmapCache.get(position);
        }
        if (cachedBitmap != null) {
            holder.image.setImageBitmap(cachedBitmap);
        } else if (!holder.loading) {
            // Load the bitmap in the background only once per holder
            holder.loading = true;
            // Each item is cast to Integer, so the list must hold resource ids; the mosaic flag is
            // encoded as 1 or 0 because the task reads all its arguments as Integers.
            new BitmapLoadTask(this, holder).execute(new Integer[]{
                    (Integer) items.get(position),
                    position,
                    isMosaic ? 1 : 0 });
        }
        if (holder.container != null) {
            holder.container.setBackgroundResource(R.color.transparent);
            // Without a cached bitmap the highlight is left to BitmapLoadTask, which applies it
            // once the image arrives.
            if ((position == selectedPosition) && (cachedBitmap != null)) {
                if (isMosaic)
                    holder.container.setBackgroundResource(R.drawable.scenario_icon_selected);
                else {
                    holder.container.setBackgroundColor(AppHelper
                            .getColorCompat(context.getResources(),
                                    R.color.grid_item_bg_selected));
                }
            }
            if (isMosaic) {
                int pad = context.getResources().getDimensionPixelSize(
                        R.dimen.scenario_mosaic_item_padding);
                holder.container.setPadding(pad, pad, pad, pad);
            }
        }
        holder.resourceId = (Integer) items.get(position);
        viewsByPosition.put(position, convertView);
        return convertView;
    }

    public final void setSelectedPosition(int selectedPosition2) {
        this.selectedPosition = selectedPosition2;
        notifyDataSetChanged();
    }

    public final void reset() {
        // The list is replaced with an empty one, so getCount returns 0 afterwards.
        this.items = new ArrayList();

        synchronized (LOCK) {
            if (bitmapCache != null) {
                bitmapCache.clear();
            }
        }
        if (viewsByPosition != null) {
            for (int i = 0; i < viewsByPosition.size(); i++) {
                ImageView imagebg = (ImageView) ((View) viewsByPosition
                        .get(viewsByPosition.keyAt(i)))
                        .findViewById(R.id.background);
                if (imagebg != null) {
                    if (imagebg.getDrawable() != null) {
                        // Detaching the drawable callback and clearing the image releases each
                        // recorded view's background image; views without an R.id.background child
                        // are skipped.
                        imagebg.getDrawable().setCallback(null);
                    }
                    imagebg.setImageBitmap(null);
                }
            }
            viewsByPosition.clear();
        }
    }
}
