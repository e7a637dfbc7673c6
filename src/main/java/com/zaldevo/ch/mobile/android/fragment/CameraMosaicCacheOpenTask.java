/*
 * Opens the fragment's JPEG bitmap cache off the main thread and wakes every thread waiting on
 * bitmapLock once the cache exists. The cache field is assigned and marked ready while the lock is
 * held, so a thread that checks readiness under the same lock sees both changes together.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zaldevo.ch.mobile.android.util.linereader.CameraBitmapCache;

final class CameraMosaicCacheOpenTask extends AsyncTask
{
    private CameraMosaicFragment fragment;

    private CameraMosaicCacheOpenTask(final CameraMosaicFragment cameramosaicfragment)
    {
        super();
        fragment = cameramosaicfragment;
    }

    CameraMosaicCacheOpenTask(final CameraMosaicFragment cameramosaicfragment, final byte ignored)
    {
        this(cameramosaicfragment);
    }

    @Override
    protected final Object doInBackground(final Object aobj[])
    {
        return openCache((String[])aobj);
    }

    private Void openCache(final String... params)
    {
        synchronized (fragment.bitmapLock)
        {
            // The first parameter is the cache folder name; calling with no parameters throws.
            final String cacheName = params[0];
            fragment.bitmapCache = new CameraBitmapCache(fragment.activity, cacheName, Bitmap.CompressFormat.JPEG);
            CameraMosaicFragment.markCacheReady(fragment);
            // notifyAll wakes every thread blocked in bitmapLock.wait(); it must run while the
            // lock is held, which the synchronized block ensures.
            fragment.bitmapLock.notifyAll();
            return null;
        }
    }
}
