/*
 * Reads all the content behind a Uri into a byte array on a coroutine, passing the bound 67108864
 * to StudioAssets.readBounded, and returns the array as the coroutine's value.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class FileBytesLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $context;
    public final Uri $uri;

    public FileBytesLoader(Context context, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FileBytesLoader(this.$context, this.$uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileBytesLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            // A null stream from the content resolver becomes an IllegalStateException with a
            // user-facing message.
            InputStream inputStreamOpenInputStream = this.$context.getContentResolver().openInputStream(this.$uri);
            if (inputStreamOpenInputStream == null) {
                throw new IllegalStateException("Could not open this file");
            }
            byte[] bArrReadBounded;
            try {
                bArrReadBounded = StudioAssets.readBounded(inputStreamOpenInputStream, 67108864);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(inputStreamOpenInputStream, th);
                }
            }
            inputStreamOpenInputStream.close();
            return bArrReadBounded;
        } catch (Throwable t) {
            // Any Throwable, including checked IO exceptions, is rethrown unchanged through
            // sneakyThrow, so callers see the original exception type.
            throw sneakyThrow(t);
        }
    }

    /**
     * The unchecked cast to the type parameter lets a checked exception escape a method whose
     * signature declares none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
