/*
 * Turns a picked image into a BackgroundImport on a coroutine. The bytes are read through the
 * content resolver. If they start with a GIF signature, the block structure is walked first to
 * enforce limits on size, frame count and duration. Then android.graphics.Movie decodes the
 * animation, and each planned frame is drawn into one reused bitmap and saved through
 * StudioAssets.saveBackground. Input without a GIF signature goes to StudioAssets.importPhoto as a
 * still, and every failure leaves invokeSuspend as a thrown exception.
 */
package com.cyvinix.one4widgets.studio;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.net.Uri;

import com.google.android.gms.internal.ads.Xp;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AnimatedGifLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SurfaceThemeController this$0;
    public final Uri $uri;

    public AnimatedGifLoader(SurfaceThemeController surfaceThemeController, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = surfaceThemeController;
        this.$uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AnimatedGifLoader(this.this$0, this.$uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnimatedGifLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            Application context = this.this$0.getContext();
            Uri uri = this.$uri;
            // openInputStream may return null, and that case is turned into an
            // IllegalStateException instead of failing later on a null dereference.
            InputStream stream = context.getContentResolver().openInputStream(uri);
            if (stream == null) {
                throw new IllegalStateException("Could not open background");
            }
            byte[] bytes;
            try {
                bytes = StudioAssets.readBounded(stream, 20971520);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(stream, th);
                }
            }
            stream.close();
            List empty = kotlin.collections.EmptyList.INSTANCE;
            List<String> gifSignatures = Arrays.asList("GIF87a", "GIF89a");
            // Ten bytes covers the signature plus the screen width and height fields. Shorter
            // input, or input whose first six ASCII characters are neither GIF87a nor GIF89a, is
            // imported as a photo rather than rejected.
            if (bytes.length >= 10 && gifSignatures.contains(new String(Arrays.copyOfRange(bytes, 0, 6), kotlin.text.Charsets.US_ASCII))) {
                // Once the input is recognised as a GIF, a stricter 14-byte minimum applies, and
                // the 4194304-byte ceiling sits below the bound passed to readBounded above.
                if (bytes.length < 14 || bytes.length > 4194304) {
                    throw new IllegalArgumentException("Choose a valid GIF");
                }
                // Walk the GIF blocks to check the canvas size, the frame count and the total delay
                kotlin.jvm.internal.Ref.IntRef cursor = new kotlin.jvm.internal.Ref.IntRef();
                cursor.element = 6;
                int screenWidth = GifBytes.readShort(cursor, bytes);
                int screenHeight = GifBytes.readShort(cursor, bytes);
                // Both sides must lie in 1..1024, so a canvas 1025 wide or 0 high is refused.
                if (1 > screenWidth || screenWidth >= 1025 || 1 > screenHeight || screenHeight >= 1025) {
                    throw new IllegalArgumentException("Choose a GIF up to 1024 \u00d7 1024");
                }
                int screenFlags = GifBytes.readByte(cursor, bytes);
                GifBytes.skip(cursor, bytes, 2);
                // The high bit of the screen flags marks a global colour table of 2^(n+1)
                // three-byte entries, where n is the low three bits. For flags 0xF7 that is 256
                // entries, so 768 bytes are skipped.
                if ((screenFlags & 0x80) != 0) {
                    GifBytes.skip(cursor, bytes, (1 << (screenFlags & 7) + 1) * 3);
                }
                int frameCount = 0;
                int totalDelay = 0;
                // frameDelay holds the delay for the next image; 100 ms applies when no graphic
                // control extension comes before it.
                int frameDelay = 100;
                while (true) {
                    int block = GifBytes.readByte(cursor, bytes);
                    // Under the GIF format, 33 is the extension introducer, 44 an image descriptor
                    // and 59 the trailer; any other byte ends the import with an error.
                    if (block == 33) {
                        if (GifBytes.readByte(cursor, bytes) == 249) {
                            // Graphic control extension, the delay is given in hundredths of a second
                            if (GifBytes.readByte(cursor, bytes) != 4) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            GifBytes.readByte(cursor, bytes);
                            // A stored value of 7 gives 70 ms, while stored values of 0 or 1 give
                            // 0 or 10 ms and are raised to the 20 ms floor.
                            int delay = GifBytes.readShort(cursor, bytes) * 10;
                            frameDelay = delay < 20 ? 20 : delay;
                            GifBytes.readByte(cursor, bytes);
                            if (GifBytes.readByte(cursor, bytes) != 0) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                        } else {
                            int size;
                            while ((size = GifBytes.readByte(cursor, bytes)) != 0) {
                                GifBytes.skip(cursor, bytes, size);
                            }
                        }
                        continue;
                    }
                    if (block != 44) {
                        if (block != 59) {
                            throw new IllegalStateException("Invalid GIF block");
                        }
                        break;
                    }
                    int left = GifBytes.readShort(cursor, bytes);
                    int top = GifBytes.readShort(cursor, bytes);
                    int frameWidth = GifBytes.readShort(cursor, bytes);
                    int frameHeight = GifBytes.readShort(cursor, bytes);
                    // Each frame must be non-empty and fit inside the logical screen; for example,
                    // a frame 100 wide at left 950 on a 1024 canvas gives 1050 and is rejected.
                    if (frameWidth <= 0 || frameHeight <= 0 || left + frameWidth > screenWidth
                            || top + frameHeight > screenHeight) {
                        throw new IllegalArgumentException("Unsupported GIF frame");
                    }
                    int frameFlags = GifBytes.readByte(cursor, bytes);
                    if ((frameFlags & 0x80) != 0) {
                        GifBytes.skip(cursor, bytes, (1 << (frameFlags & 7) + 1) * 3);
                    }
                    int codeSize = GifBytes.readByte(cursor, bytes);
                    // The LZW minimum code size must be 2 through 8; the image data sub-blocks
                    // after it are only skipped, never decoded here.
                    if (2 > codeSize || codeSize >= 9) {
                        throw new IllegalArgumentException("Invalid GIF compression");
                    }
                    int size;
                    while ((size = GifBytes.readByte(cursor, bytes)) != 0) {
                        GifBytes.skip(cursor, bytes, size);
                    }
                    frameCount++;
                    totalDelay += frameDelay;
                    // The pixel budget counts the full canvas for every frame. At 1024 × 1024, 22
                    // frames total 23,068,672 pixels and pass, while a 23rd frame reaches
                    // 24,117,248 and fails.
                    if (frameCount > 240 || (long) screenWidth * screenHeight * frameCount > 24000000L) {
                        throw new IllegalArgumentException("Choose a shorter or smaller GIF");
                    }
                    if (totalDelay > 12000) {
                        throw new IllegalArgumentException("Choose a GIF up to 12 seconds");
                    }
                    // Resetting here means a graphic control extension affects only the image that
                    // directly follows it.
                    frameDelay = 100;
                }
                if (frameCount <= 0) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                int position = cursor.element;
                if (position < 0) {
                    throw new IllegalArgumentException("Requested element count " + position + " is less than zero.");
                }
                // Only zero padding may follow the trailer
                for (int k = position; k < bytes.length; k++) {
                    if (bytes[k] != 0) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }
                Movie movie = Movie.decodeByteArray(bytes, 0, bytes.length);
                if (movie == null) {
                    throw new IllegalStateException("Unsupported GIF");
                }
                // When Movie reports a positive duration, it replaces the summed delays. The
                // result is then raised to at least 100 ms and checked again against the 12000 ms
                // cap, because Movie's figure can differ from the sum.
                int duration = movie.duration();
                if (duration > 0) {
                    totalDelay = duration;
                }
                if (totalDelay < 100) {
                    totalDelay = 100;
                }
                if (totalDelay > 12000) {
                    throw new IllegalArgumentException("Choose a GIF up to 12 seconds");
                }
                FramePlan plan = FrameTiming.plan(totalDelay, 0L, 12000L);
                // A single-frame GIF always renders exactly one frame whatever the plan says;
                // otherwise the plan sets how many frames are sampled.
                int renderedFrames = frameCount == 1 ? 1 : plan.frameCount;
                int movieWidth = movie.width();
                if (movieWidth < 1 || movieWidth > 1024) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                int movieHeight = movie.height();
                if (movieHeight < 1 || movieHeight > 1024) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Frames are rendered at most 512 pixels on either side
                float scale = Math.min(1.0F, Math.min(512.0F / movieWidth, 512.0F / movieHeight));
                // Truncation can reach 0 for a very thin movie: 1024 × 1 scales by 0.5 to 512 × 0.
                // That is why each side is raised to at least 1 below.
                int bitmapWidth = (int) (movieWidth * scale);
                int bitmapHeight = (int) (movieHeight * scale);
                Bitmap bitmap = Bitmap.createBitmap(bitmapWidth < 1 ? 1 : bitmapWidth,
                        bitmapHeight < 1 ? 1 : bitmapHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = Xp.l(bitmap, "createBitmap(...)", bitmap);
                ArrayList frames = new ArrayList();
                try {
                    for (int index = 0; index < renderedFrames; index++) {
                        // The same bitmap serves every frame, so it is cleared to transparent
                        // first, and save/restore stops the scale from compounding across
                        // iterations.
                        bitmap.eraseColor(0);
                        canvas.save();
                        canvas.scale(scale, scale);
                        // Movie.setTime takes milliseconds, so the plan's frame time is divided by
                        // 1000 and narrowed to int before drawing.
                        movie.setTime((int) (plan.frameTime(index) / 1000));
                        movie.draw(canvas, 0.0F, 0.0F);
                        canvas.restore();
                        frames.add(StudioAssets.INSTANCE.saveBackground(context, bitmap));
                    }
                } finally {
                    // The working bitmap is recycled even when a save throws; after the loop, the
                    // list holds only the strings saveBackground returned.
                    bitmap.recycle();
                }
                String firstFrame = (String) kotlin.collections.CollectionsKt.first(frames);
                // With one rendered frame the import is treated as a still: the frame list is
                // empty and only the first saved frame is kept.
                List frameList = renderedFrames != 1 ? frames : empty;
                return new BackgroundImport(plan.frameDelayMs, firstFrame, frameList);
            }
            String background = StudioAssets.importPhoto(context, uri);
            // Non-GIF input becomes a single photo background with a fixed delay of 700 and no
            // frames.
            return new BackgroundImport(700, background, empty);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it; the RuntimeException
     * return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
