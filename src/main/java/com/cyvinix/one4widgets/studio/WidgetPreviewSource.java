/*
 * getPreview first asks the home app through fetchPreviewBundle whether a preview is available,
 * and under which package and revision. It then returns a cached bitmap for that key, or reads a
 * new frame with loadPreview and caches it. loadPreview checks the frame size before decoding in
 * full and turns any failure into a logged warning and a null result.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.LruCache;


/**
 * Reads Home screen preview frames of placed widgets from the home app's content provider and
 * keeps them in a cache keyed by package, widget id and revision.
 */
public final class WidgetPreviewSource {
    public static final WidgetPreviewSource INSTANCE = new WidgetPreviewSource();
    /**
     * The cache is shared by all callers, and each get and put synchronizes on the cache object.
     */
    public static final BitmapLruCache cache = new BitmapLruCache(4194304);

    public static Bitmap loadPreview(int widgetId, Context context, String packageName, String name) {
        Object result;
        try {
            ParcelFileDescriptor descriptor = context.getContentResolver()
                    .openFileDescriptor(Uri.parse("content://" + packageName + ".widgetstudio/" + name + "/" + widgetId), "r");
            if (descriptor == null) {
                result = null;
            } else {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A bounds-only pass reads the width and height without allocating pixels, so
                    // an oversized frame is rejected before memory is spent on it.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, options);
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    // Only frames of at most 1600 px per side and 768000 px in total are decoded
                    if (outWidth < 1 || outWidth > 1600 || outHeight < 1 || outHeight > 1600
                            || (long) outWidth * outHeight > 768000L) {
                        // Example: 1200 × 800 passes each side check, but its 960000 px exceed the
                        // total, so it is rejected. 1000 × 700 = 700000 px is decoded.
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    result = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor());
                } catch (Throwable e) {
                    // On any error the descriptor is closed with that error kept, and the error is
                    // rethrown to the outer catch.
                    kotlin.io.CloseableKt.closeFinally(descriptor, e);
                    throw e;
                }
                descriptor.close();
            }
        } catch (Throwable e) {
            // Every failure, from opening the URI through decoding, becomes a Result failure that
            // is logged below and returned as null.
            result = kotlin.ResultKt.createFailure(e);
        }
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            Log.w("StudioHomePreview", "Cannot read Home " + name + " preview", error);
        }
        return (Bitmap) (!(result instanceof kotlin.Result.Failure) ? result : null);
    }

    public static Bundle fetchPreviewBundle(Context context, int widgetId, WidgetDocument document) {
        Bundle request = new Bundle();
        request.putInt("widget_id", widgetId);
        if (document != null) {
            // Columns and rows are sent only when a document is given; getPreview passes none.
            request.putInt("columns", document.getCanvas().getColumns());
            request.putInt("rows", document.getCanvas().getRows());
        }
        Bundle response = HomeWidgetStore.queryHomeWidgetBundle(context, "studio_preview_context", request);
        // A missing response, or one without available set to true, gives null.
        if (response != null && response.getBoolean("available")) {
            return response;
        }
        return null;
    }

    public final Bitmap getPreview(Context context, int widgetId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        BaseBundle status = fetchPreviewBundle(context, widgetId, null);
        if (status != null) {
            String packageName = status.getString("package");
            if (packageName != null) {
                // A null revision is joined as the text "null", giving a key such as pkg/42/null.
                String cacheKey = packageName + "/" + widgetId + "/" + status.getString("revision");
                LruCache previews = WidgetPreviewSource.cache;
                synchronized (previews) {
                    Bitmap cached = (Bitmap) previews.get(cacheKey);
                    if (cached != null) {
                        // A recycled bitmap in the cache is treated as a miss and reloaded.
                        if (cached.isRecycled()) {
                            cached = null;
                        }
                        if (cached != null) {
                            return cached;
                        }
                    }
                }
                // The frame is read outside the lock, so a slow read does not block other cache
                // users. A null result is not cached, so the next call tries the read again.
                Bitmap preview = loadPreview(widgetId, context, packageName, "wallpaper");
                if (preview != null) {
                    synchronized (previews) {
                        previews.put(cacheKey, preview);
                    }
                    return preview;
                }
            }
        }
        return null;
    }
}
