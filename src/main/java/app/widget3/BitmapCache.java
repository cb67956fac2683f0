/*
 * An LruCache of Bitmaps whose entry size depends on mode. Mode 0 counts kilobytes of pixel data,
 * and any other mode counts bytes of allocated memory, so maxSize must be in the matching unit.
 */
package app.widget3;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache extends LruCache {
    public final int mode;

    public BitmapCache(int maxSize, int mode) {
        super(maxSize);
        this.mode = mode;
    }

    @Override
    public final int sizeOf(Object key, Object objectValue) {
        int size;
        switch (this.mode) {
            case 0: {
                Bitmap bitmap = (Bitmap) objectValue;
                // Integer division rounds down. A 100×100 ARGB_8888 bitmap is 40000 bytes and
                // counts as 39, and a bitmap under 1024 bytes counts as 0.
                size = bitmap.getByteCount() / 1024;
                break;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) objectValue;
                size = bitmap.getAllocationByteCount();
                break;
            }
            default: {
                Bitmap bitmap = (Bitmap) objectValue;
                size = bitmap.getAllocationByteCount();
                break;
            }
        }
        return size;
    }
}
