/*
 * Caches bitmaps under string keys and weighs each entry by the bytes its pixel buffer allocates,
 * so the maxSize given to the constructor is a byte budget, not an entry count.
 */
package com.cyvinix.one4widgets.studio;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache {
    @Override // android.util.LruCache
    public final int sizeOf(Object rawKey, Object rawValue) {
        String key = (String) rawKey;
        Bitmap value = (Bitmap) rawValue;
        // A null key or value throws here, before any size is computed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        return value.getAllocationByteCount();
    }

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }
}
