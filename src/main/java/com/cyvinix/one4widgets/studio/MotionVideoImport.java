/*
 * Copies a video given by URI into a temporary cache file and checks its size, resolution and
 * duration with MediaMetadataRetriever. On success it stores a TempFileHandle holding the file and
 * its duration in $resultRef. Any failure, including cancellation noticed between reads, deletes
 * the temporary file and rethrows. create builds a fresh instance that carries the coroutine
 * scope, and invoke runs that instance's body.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

import com.cyvinix.one4widgets.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class MotionVideoImport extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    /**
     * Written only after every check passes; a failed import leaves its previous value untouched.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef $resultRef;
    public final SurfaceThemeController $context;
    public final Uri $uri;

    public MotionVideoImport(kotlin.jvm.internal.Ref.ObjectRef resultRef, SurfaceThemeController surfaceThemeController, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$resultRef = resultRef;
        this.$context = surfaceThemeController;
        this.$uri = uri;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the coroutine was resumed with a failure, before any file is created.
            kotlin.ResultKt.throwOnFailure(obj);
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
            Context context = this.$context.getContext();
            // ensureActive(activeCheck) runs before every read, so it is checked once per 32 KiB chunk.
            kotlinx.coroutines.CoroutineScope activeCheck = coroutineScope;
            Uri uri = this.$uri;
            // The file is created before the stream is opened, so the outer catch can delete it on
            // every failure path, including a null stream.
            File file = File.createTempFile("studio-video-", ".media", context.getCacheDir());
            TempFileHandle handle;
            try {
                InputStream input = context.getContentResolver().openInputStream(uri);
                boolean copied = false;
                // openInputStream may return null. In that case copied stays false and the
                // IllegalStateException below is thrown.
                if (input != null) {
                    try {
                        FileOutputStream output = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[32768];
                            long total = 0L;
                            while (true) {
                                kotlinx.coroutines.CoroutineScopeKt.ensureActive(activeCheck);
                                int read = input.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                // The total is checked before the write, so a chunk that crosses
                                // the limit is never written. A source of exactly 83886080 bytes
                                // (2560 full chunks) passes; one more byte fails.
                                total += (long) read;
                                // Imported files are limited to 80 MiB.
                                if (total > 83886080L) {
                                    throw new IllegalArgumentException(context.getString(R.string.studio_motion_file_limit));
                                }
                                output.write(buffer, 0, read);
                            }
                        } catch (Throwable e) {
                            // closeFinally closes the stream and, if closing also fails, attaches
                            // that failure to e instead of replacing it.
                            kotlin.io.CloseableKt.closeFinally(output, e);
                            throw e;
                        }
                        output.close();
                    } catch (Throwable e) {
                        kotlin.io.CloseableKt.closeFinally(input, e);
                        throw e;
                    }
                    // Both streams are closed before copied is set, so a failing close also counts
                    // as a failed import and triggers the delete.
                    input.close();
                    copied = true;
                }
                if (!copied) {
                    throw new IllegalStateException(context.getString(R.string.studio_motion_invalid));
                }
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(file.getPath());
                    String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    Long parsedDuration;
                    long duration;
                    // A missing or non-numeric duration becomes 0, which the duration check below
                    // rejects.
                    if (durationText != null && (parsedDuration = kotlin.text.StringsKt.toLongOrNull(durationText)) != null) {
                        duration = parsedDuration;
                    } else {
                        duration = 0L;
                    }
                    String widthText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    Long parsedWidth;
                    long width;
                    // A missing or non-numeric width or height likewise becomes 0 and fails the
                    // resolution check.
                    if (widthText != null && (parsedWidth = kotlin.text.StringsKt.toLongOrNull(widthText)) != null) {
                        width = parsedWidth;
                    } else {
                        width = 0L;
                    }
                    long height = 0L;
                    String heightText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    if (heightText != null) {
                        Long parsedHeight = kotlin.text.StringsKt.toLongOrNull(heightText);
                        if (parsedHeight != null) {
                            height = parsedHeight;
                        }
                    }
                    // API 27 and later allow up to 3840x2160 pixels, older versions up to 1920x1080.
                    long maxPixels = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 ? 8294400L : 2073600L;
                    // Example: 3840x2160 gives 8294400 and passes on API 27 and later, while
                    // 1920x1088 gives 2088960 and fails on older versions. A side of 8193 or more
                    // fails on any version.
                    if (1L > width || width >= 8193L || 1L > height || height >= 8193L || width * height > maxPixels) {
                        throw new IllegalArgumentException(context.getString(R.string.studio_motion_resolution_limit));
                    }
                    // Duration must be between 200 ms and 24 hours.
                    if (200L > duration || duration >= 86400001L) {
                        throw new IllegalArgumentException(context.getString(R.string.studio_motion_invalid));
                    }
                    handle = new TempFileHandle(file, duration);
                } finally {
                    // Released on both success and failure, before the outer catch deletes the
                    // file.
                    retriever.release();
                }
            } catch (Throwable e) {
                // Removes the partial or rejected copy. Because the handle is built only after all
                // checks, a stored handle always refers to a file that passed them.
                file.delete();
                throw e;
            }
            this.$resultRef.element = handle;
            return kotlin.Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Lets checked exceptions such as IOException from the copy escape unchanged, although
            // invokeSuspend declares none.
            throw sneakyThrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked at run time, so the original throwable is thrown as is and the
        // declared return value is never produced.
        throw (T) thrown;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        MotionVideoImport motionVideoImport = new MotionVideoImport(this.$resultRef, this.$context, this.$uri, continuation);
        // invokeSuspend reads scope and casts it to kotlinx.coroutines.CoroutineScope, so it must be set before the body
        // runs.
        motionVideoImport.scope = obj;
        return motionVideoImport;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body synchronously on a fresh copy and always returns kotlin.Unit.INSTANCE.
        MotionVideoImport motionVideoImport = (MotionVideoImport) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        motionVideoImport.invokeSuspend(unit);
        return unit;
    }
}
