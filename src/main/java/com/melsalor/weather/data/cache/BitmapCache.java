package com.melsalor.weather.data.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of loaded images by url, sized to an eighth of the app's memory.
 */
public class BitmapCache {

    private static BitmapCache instance;
    private final LruCache<String, Bitmap> cache;

    private BitmapCache() {
        int kb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(kb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    /**
     * Null when the url was never added or has been evicted.
     */
    public Bitmap getBitmap(String url) {
        return url == null ? null : cache.get(url);
    }
}
