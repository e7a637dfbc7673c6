/*
 * Decodes one grid image off the main thread, then on the UI thread shows it in an
 * ImageGridAdapter cell and stores it in the adapter's shared bitmap cache.
 * ImageGridAdapter.getView creates one task per uncached cell, passes the resource id, the
 * position and a mosaic flag, and sets holder.loading first. onPostExecute clears that flag and
 * repeats the adapter's selection styling. It has to, because getView highlights a selected cell
 * only once its bitmap is cached.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.util.BitmapLoader;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class BitmapLoadTask extends AsyncTask {
    /**
     * Copied from the arguments in doInBackground so onPostExecute can key the cache and compare
     * against the adapter's selected position.
     */
    private int position = 0;
    private boolean mosaic = false;
    private ItemHolder holder = null;
    private ImageGridAdapter adapter = null;

    @SuppressLint({ "NewApi" })
    protected final Object doInBackground(Object[] params) {
        // params: resource id, position, mosaic flag (1 = mosaic)
        Integer[] args = (Integer[]) params;
        Bitmap bitmap = null;
        if ((args != null) && (args.length > 0)) {
            int i = args[0].intValue();
            this.position = args[1].intValue();
            this.mosaic = (args[2].intValue() == 1);
            // Mosaic cells get a round bitmap built from the full-size decode, with UiUtils.dpToPx
            // of 2 passed to toCircleBitmap; other cells are decoded scaled by BitmapLoader's
            // density scale.
            if (this.mosaic) {
                bitmap = UiUtils.toCircleBitmap(
                        BitmapFactory.decodeResource(
                                this.adapter.context.getResources(), i),
                        UiUtils.dpToPx(this.adapter.context, 2.0F));
            } else {
                float f = BitmapLoader.getDensityScale(this.adapter.context);
                bitmap = BitmapLoader.decodeResourceScaled(
                        this.adapter.context, i, f);
            }
        }
        return bitmap;
    }

    protected final void onPostExecute(Object o) {
        Bitmap bitmap = (Bitmap)o;
        super.onPostExecute(bitmap);
        if ((this.holder == null) || (bitmap == null))
            return;
        this.holder.image.setImageBitmap(bitmap);
        // Guarded by the same static lock getView holds when it reads the cache, since both touch
        // the same SparseArray.
        synchronized (ImageGridAdapter.LOCK) {
            if (this.adapter.bitmapCache != null)
                this.adapter.bitmapCache.put(this.position, bitmap);
        }
        if (this.holder.container != null) {
            this.holder.container.setBackgroundResource(R.color.transparent);
            if (this.position == this.adapter.selectedPosition) {
                if (this.mosaic)
                    this.holder.container.setBackgroundResource(R.drawable.scenario_icon_selected);
                else {
                    this.holder.container.setBackgroundColor(AppHelper.getColorCompat(this.adapter.context.getResources(),
                            R.color.grid_item_bg_selected));
                }
            }
            if (this.mosaic) {
                int i = this.adapter.context.getResources().getDimensionPixelSize(
                                R.dimen.scenario_mosaic_item_padding);
                this.holder.container.setPadding(i, i, i, i);
            }
        }
        this.holder.loading = false;
    }

    public BitmapLoadTask(ImageGridAdapter adapter,
                          ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
