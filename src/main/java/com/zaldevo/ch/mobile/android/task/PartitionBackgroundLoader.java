/*
 * Loads a partition's background bitmap off the UI thread and shows it in an ImageView.
 * doInBackground gets the background from the gateway snapshot, using the default when none is
 * set. It then decodes or loads the bitmap, caches it and records the value back in the snapshot.
 * onPostExecute shows the bitmap and hides the nearby progress bar.
 */
package com.zaldevo.ch.mobile.android.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.BitmapLoader;
import com.zaldevo.ch.mobile.android.util.linereader.BitmapCache;
import com.zaldevo.ch.mobile.android.util.ImageSaver;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;

/**
 * Loads a given partition's background into an ImageView.
 */
public final class PartitionBackgroundLoader extends AsyncTask
{
    private Context context = null;
    private ImageView imageView = null;
    private ProgressBar progressBar = null;

    @Override
    @SuppressLint("NewApi")
	protected final Object doInBackground(Object[] params)
    {
        Bitmap result = null;

        if(params != null && params.length > 0)
        {
            // params[0] must be a Long partition id; any other type throws ClassCastException.
            Long partitionId = (Long) params[0];

            GatewaySnapshot gatewaySnapshot = GatewaySnapshot.getInstance(context);
            Object value = gatewaySnapshot.getBackgroundResource(partitionId);

            if(value == null)
            {

                value = UiUtils.getDefaultBackground(context);
            }

            // An Integer is treated as a drawable resource id; any other value is treated as a
            // file name in the partition_backgrounds directory.
            if(value instanceof Integer)
            {
                result = BitmapLoader.decodeResourceScaled(context,((Integer)value).intValue(),1.0F);

            }
            else
            {
                result = new ImageSaver(context)
                .setFileName(value.toString())
                .setDirectoryName("partition_backgrounds")
                .load();
            }

            // The cache key is the id's decimal string; for example, partition 12 is stored under
            // "12".
            BitmapCache.getInstance(context).put(partitionId.toString(), result);

            gatewaySnapshot.addPartitionBackgroundFileName(partitionId, value);
        }

        return result;
    }

	@Override
    protected final void onPostExecute(Object bitmapObj)
    {
        Bitmap result = (Bitmap) bitmapObj;

        super.onPostExecute(result);

        if(this.imageView != null && result != null)
        {
            this.imageView.setImageBitmap(result);
            this.imageView.setTag(Boolean.valueOf(false));
        }

        if(this.progressBar != null)
        {
            this.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public PartitionBackgroundLoader(ImageView imageView)
    {
        this.context = imageView.getContext();
        this.imageView = imageView;
        // The progress bar is looked up in the image view's parent, so the view must already have
        // a parent when the loader is built.
        this.progressBar = (ProgressBar)((View)imageView.getParent()).findViewById(R.id.decode_progress_bar);
    }
}
