package com.zaldevo.ch.mobile.android.util.linereader;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Process-wide memory cache of decoded bitmaps by key, holding at most an eighth of the memory an
 * app may use; the least recently used bitmaps go first.
 */
public final class BitmapCache {
    private static BitmapCache instance = null;

    private final LruCache<String, Bitmap> cache;

    private BitmapCache(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int maxBytes = manager.getMemoryClass() * 1024 * 1024 / 8;
        cache = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
    }

    public static synchronized BitmapCache getInstance(Context context) {
        if (instance == null) {
            instance = new BitmapCache(context.getApplicationContext());
        }
        return instance;
    }

    public final Bitmap getBitmap(String key) {
        return cache.get(key);
    }

    /**
     * A null bitmap removes the key.
     */
    public final void put(String key, Bitmap bitmap) {
        if (bitmap != null) {
            cache.put(key, bitmap);
        } else {
            cache.remove(key);
        }
    }

    public final void remove(String key) {
        cache.remove(key);
    }

    public final void clear() {
        cache.evictAll();
    }
}
