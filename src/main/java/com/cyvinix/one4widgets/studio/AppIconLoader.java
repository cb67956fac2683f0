package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The scope passed to create is kept in a field; invokeSuspend never reads it.
 */
public final class AppIconLoader extends n8.i_2 implements u8.e_2 {

    public final Context context;

    public final String packageName;

    public Object scope;

    public AppIconLoader(Context context, String packageName, l8.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        AppIconLoader appIconLoader = new AppIconLoader(this.context, this.packageName, continuation);
        appIconLoader.scope = obj;
        return appIconLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppIconLoader) create((F8.B_2) obj, (l8.d_2) obj2)).invokeSuspend(h8.z_2.a);
    }

    // Returns the package's icon as a 72x72 bitmap, or null when it cannot be loaded.
    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        java.lang.Object result;
        // Any Throwable from the lookup, such as an unknown package name, is caught, so the
        // coroutine does not fail.
        try {
            Drawable applicationIcon = this.context.getPackageManager().getApplicationIcon(this.packageName);
            // The output size is always 72 by 72, whatever the size of the source drawable.
            result = y0.c_2.E(applicationIcon, 72, 72, null);
        } catch (Throwable th) {
            result = y0.c_2.n(th);
        }
        // A failure result, an instance of h8.l_2, becomes null; callers must handle a null icon.
        return !(result instanceof h8.l_2) ? result : null;
    }
}
