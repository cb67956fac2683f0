package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

/**
 * Coroutine body that reads the whole content behind the URI into a byte array.
 */
public final class FileBytesLoader extends n8.i_2 implements u8.e_2 {
    public final Context $context;
    public final Uri $uri;

    public FileBytesLoader(Context context, Uri uri, l8.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        return new FileBytesLoader(this.$context, this.$uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileBytesLoader) create((F8.B_2) obj, (l8.d_2) obj2)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
            y0.c_2.D(obj);
            InputStream inputStreamOpenInputStream = this.$context.getContentResolver().openInputStream(this.$uri);
            if (inputStreamOpenInputStream == null) {
                throw new IllegalStateException("Could not open this file");
            }
            byte[] bArrReadBounded;
            try {
                // The limit passed is 67108864 bytes (64 MiB).
                bArrReadBounded = StudioAssets.readBounded(inputStreamOpenInputStream, 67108864);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // On failure the stream is handed to P4.a_2.l together with the error before
                    // the error propagates.
                    P4.a_2.l(inputStreamOpenInputStream, th);
                }
            }
            // On success the stream is closed here, before the bytes are returned.
            inputStreamOpenInputStream.close();
            return bArrReadBounded;
        } catch (Throwable t) {
            // Checked exceptions are rethrown unchanged, not wrapped.
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
