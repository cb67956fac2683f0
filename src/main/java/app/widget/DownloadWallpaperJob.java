/*
 * Downloads an image from a URI into a file, using the shared OkHttp client from
 * WallpapersFragment. invoke builds a fresh job for the given continuation and runs invokeSuspend
 * straight away, so the blocking network call runs on the calling thread. The response, the body
 * stream and the file stream are each closed on success. On failure they are closed before the
 * error is rethrown, and every failure reaches the caller unwrapped.
 */
package app.widget;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DownloadWallpaperJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Uri $uri;
    public final File $file;

    public DownloadWallpaperJob(Uri uri, File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$uri = uri;
        this.$file = file;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DownloadWallpaperJob(this.$uri, this.$file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DownloadWallpaperJob job = (DownloadWallpaperJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the value the job resumed with is a failed result.
            kotlin.ResultKt.throwOnFailure(obj);
            okhttp3.OkHttpClient httpClient = WallpapersFragment.httpClient;
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            String uri = this.$uri.toString();
            requestBuilder.url(uri);
            // execute() blocks until the response headers arrive.
            okhttp3.Response response = httpClient.newCall(requestBuilder.build()).execute();
            File file = this.$file;
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                okhttp3.ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("Empty response");
                }
                okhttp3.MediaType mediaType = body.contentType();
                String str;
                // A missing content type becomes an empty string, which the next check lets
                // through.
                if (mediaType == null || (str = mediaType.toString()) == null) {
                    str = "";
                }
                // A non-empty type must start with image/, so image/png passes and text/html is
                // rejected.
                if (str.length() > 0 && !kotlin.text.StringsKt.startsWith(str, "image/", false)) {
                    throw new IOException("Not an image");
                }
                // Images are limited to 25 MB
                if (body.contentLength() > 26214400L) {
                    throw new IOException("Image too large");
                }
                InputStream inputStream = body.byteStream();
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        byte[] bArr = new byte[8192];
                        long j = 0L;
                        while (true) {
                            int read = inputStream.read(bArr);
                            if (read < 0) {
                                break;
                            }
                            // Counts the bytes actually read, so a body without a declared length
                            // still fails once the total passes the cap. For example, it fails on
                            // the chunk that takes the total from 26214000 to 26222192.
                            j += read;
                            if (j > 26214400L) {
                                throw new IOException("Image too large");
                            }
                            fileOutputStream.write(bArr, 0, read);
                        }
                    } catch (Throwable writeError) {
                        // Closes the file stream, adding any close error as suppressed, then
                        // rethrows the original error.
                        kotlin.io.CloseableKt.closeFinally(fileOutputStream, writeError);
                        throw writeError;
                    }
                    fileOutputStream.close();
                } catch (Throwable copyError) {
                    kotlin.io.CloseableKt.closeFinally(inputStream, copyError);
                    throw copyError;
                }
                inputStream.close();
            } catch (Throwable error) {
                kotlin.io.CloseableKt.closeFinally(response, error);
                throw error;
            }
            response.close();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException pass through rethrowUnchecked without being
            // wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
