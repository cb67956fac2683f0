/*
 * Keeps a single album-art JPEG in the app's files directory and returns it as a sampled bitmap or
 * as a rounded, optionally faded picture of a given size. Reads, writes and deletes all
 * synchronize on the shared lock. The version counter links them: a caller reads version, prepares
 * a bitmap, then hands that value to saveArt, which refuses to write if invalidateArt ran in
 * between. renderArt decodes through loadArt and then draws outside the lock. getArtKey builds a
 * string from the file's timestamp, its length and version, so callers can tell when the stored
 * art has been rewritten or removed.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;

import com.cyvinix.one4widgets.services.MusicListenerService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumArtCache {
    public static final Object lock = new Object();
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(3));
    /**
     * Only invalidateArt increments this, and saveArt compares against it. All shown reads and
     * writes happen inside the lock.
     */
    public static long version = 0;

    public static boolean hasArt(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        synchronized (lock) {
            File artFile = getArtFile(context);
            // An empty file counts as no art, the same test getArtKey uses.
            return artFile.exists() && artFile.length() > 0;
        }
    }

    public static Bitmap loadArt(Context context, int targetSize) {
        boolean shrink;
        Intrinsics.checkNotNullParameter(context, "context");
        synchronized (lock) {
            File artFile = getArtFile(context);
            if (!artFile.exists()) {
                return null;
            }
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first pass reads only the dimensions and allocates no pixels, so the sample
                // size can be chosen before the real decode.
                options.inJustDecodeBounds = true;
                String absolutePath = artFile.getAbsolutePath();
                BitmapFactory.decodeFile(absolutePath, options);
                // Doubles the sample size while the sampled width stays at least targetSize
                int sampleSize = 1;
                // For example, with outWidth 2000 and targetSize 300: 1000 and 500 both reach 300,
                // but 250 does not, so sampleSize ends at 4 and the decoded width is about 500. A
                // positive targetSize always ends the loop, and renderArt passes only positive
                // sizes.
                while (true) {
                    int outWidth = options.outWidth;
                    shrink = true;
                    int nextSampleSize = sampleSize * 2;
                    if (outWidth / nextSampleSize >= targetSize) {
                        sampleSize = nextSampleSize;
                    } else {
                        shrink = false;
                    }
                    if (!shrink) {
                        break;
                    }
                }
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inSampleSize = sampleSize;
                String decodePath = artFile.getAbsolutePath();
                Bitmap decodeFile = BitmapFactory.decodeFile(decodePath, decodeOptions);
                if (decodeFile == null) {
                    return null;
                }
                return decodeFile;
            } catch (Exception ignored) {
                return null;
            }
        }
    }

    public static File getArtFile(Context context) {
        return new File(context.getFilesDir(), "music_art.jpg");
    }

    public static void invalidateArt(MusicListenerService musicListenerService) {
        synchronized (lock) {
            // Bumping the version before the delete means a save holding the old version is
            // rejected even if the delete throws.
            version++;
            try {
                getArtFile(musicListenerService).delete();
            } catch (Exception ignored) {
            }
        }
    }

    public static boolean saveArt(Context context, Bitmap bitmap, long expectedVersion) {
        synchronized (lock) {
            // Skips the write when the art was invalidated after the caller read the version
            if (expectedVersion != version) {
                return false;
            }
            try {
                // This scales the longer side down to at most 512. For 1024x768 the factor is 0.5,
                // giving 512x384; for 400x300 it is 1.28, so the bitmap is written as is.
                // Math.max(1, …) keeps a very thin side at least one pixel.
                float max = 512.0f / Math.max(bitmap.getWidth(), bitmap.getHeight());
                Bitmap createScaledBitmap = max < 1.0f ? Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * max)), Math.max(1, (int) (bitmap.getHeight() * max)), true) : bitmap;
                Intrinsics.checkNotNull(createScaledBitmap);
                FileOutputStream fileOutputStream = new FileOutputStream(getArtFile(context));
                boolean compress;
                try {
                    compress = createScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
                } catch (Throwable th) {
                    // This closes the stream while keeping the original failure, then rethrows it
                    // to the outer catch, which returns false.
                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                    throw th;
                }
                fileOutputStream.close();
                // Only the scaled copy is recycled; the caller's bitmap is left usable.
                if (!createScaledBitmap.equals(bitmap)) {
                    createScaledBitmap.recycle();
                }
                return compress;
            } catch (Exception ignored) {
                return false;
            }
        }
    }

    public static Bitmap renderArt(Context context, int width, int height, float cornerRadius, float fade) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (width <= 0 || height <= 0) {
            return null;
        }
        // The art is sampled against the larger target side, so it is decoded at no less than that
        // width where the source allows.
        Bitmap loadArt = loadArt(context, Math.max(width, height));
        if (loadArt == null) {
            return null;
        }
        try {
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
            Canvas canvas = new Canvas(createBitmap);
            // The larger of the two ratios makes the art cover the whole rectangle and crops the
            // overflow. For 500x250 art into 200x200, the ratios are 0.4 and 0.8, so 0.8 scales it
            // to 400x200 and the extra width falls outside the shape.
            float max = Math.max(((float) width) / loadArt.getWidth(), ((float) height) / loadArt.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(max, max);
            matrix.postTranslate(k1.OutlinedSnippets.centredOffset(loadArt.getWidth(), max, (float) width, 2.0f), k1.OutlinedSnippets.centredOffset(loadArt.getHeight(), max, (float) height, 2.0f));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Shader bitmapShader = new BitmapShader(loadArt, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapShader.setLocalMatrix(matrix);
            paint.setShader(bitmapShader);
            // Pixels outside the rounded corners stay transparent in the ARGB_8888 bitmap.
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, width, height), cornerRadius, cornerRadius, paint);
            if (fade > 0.0f) {
                // The fade covers the bottom fraction of the height: fade 0.25 with height 200
                // starts the gradient at y 150, and values above 1 are limited to the full height.
                float clamp = (1.0f - kotlin.ranges.RangesKt.coerceIn(fade, 0.0f, 1.0f)) * height;
                Paint fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                fadePaint.setShader(new LinearGradient(0.0f, clamp, 0.0f, height, 0, -1006632960, Shader.TileMode.CLAMP));
                // SRC_ATOP paints the gradient only over pixels already drawn, so the transparent
                // corners stay clear.
                fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
                canvas.drawRect(0.0f, clamp, width, height, fadePaint);
            }
            // The decoded source is no longer needed once drawn, because only createBitmap is
            // returned.
            loadArt.recycle();
            return createBitmap;
        } catch (Exception ignored) {
            return null;
        }
    }

    public static String getArtKey(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        synchronized (lock) {
            File artFile = getArtFile(context);
            if (artFile.exists() && artFile.length() > 0) {
                // The key has the form "lastModified:length:version". When there is no art it is
                // the empty string.
                return artFile.lastModified() + ":" + artFile.length() + ":" + version;
            }
            return "";
        }
    }

    public static Bitmap renderSquareArt(float cornerRadius, int width, int height, Context context) {
        // A fade of 0 skips the gradient, so this gives a plain rounded crop; note that its
        // parameters come in a different order from renderArt.
        return renderArt(context, width, height, cornerRadius, 0.0f);
    }
}
