/*
 * Coroutine body that reports whether zip bytes held in memory contain an entry named exactly
 * pack.json. It writes the bytes to a temporary file in the app cache directory, opens it with
 * ZipFile, looks up the entry, closes the archive and deletes the file, then returns the Boolean
 * result.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import java.io.File;
import java.util.zip.ZipFile;

// Checks whether the given zip bytes contain a "pack.json" entry.
public final class StudioPackCheckTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $context;
    public final byte[] $zipBytes;

    public StudioPackCheckTask(Context context, byte[] zipBytes, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$zipBytes = zipBytes;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StudioPackCheckTask)
                    create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StudioPackCheckTask(this.$context, this.$zipBytes, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

            kotlin.ResultKt.throwOnFailure(result);
            // ZipFile reads from a file, so the bytes go through a uniquely named temp file in the
            // cache directory.
            File fileCreateTempFile = File.createTempFile("studio-import-", ".zip", this.$context.getCacheDir());
            try {
                kotlin.jvm.internal.Intrinsics.checkNotNull(fileCreateTempFile);
                kotlin.io.FilesKt.writeBytes(fileCreateTempFile, this.$zipBytes);
                ZipFile zipFile = new ZipFile(fileCreateTempFile);

                boolean hasPack;
                try {
                    // If the lookup throws, the archive is closed with that error attached before
                    // it propagates, so the file handle is released.
                    hasPack = zipFile.getEntry("pack.json") != null;
                } catch (Throwable e) {
                    kotlin.io.CloseableKt.closeFinally(zipFile, e);
                    throw e;
                }
                zipFile.close();
                return hasPack;
            } finally {
                // Runs whether the check succeeded or failed, after the archive is closed. The
                // result of delete is ignored.
                fileCreateTempFile.delete();
            }
        } catch (Throwable thrown) {
            // Every throwable is rethrown unchanged, so bytes that are not a valid zip surface to
            // the caller as an exception rather than as false.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
