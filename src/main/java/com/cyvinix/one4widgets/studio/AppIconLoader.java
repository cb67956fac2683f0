/*
 * Loads an installed app's launcher icon from the package manager as a coroutine body, for the
 * package given at construction. The icon is converted to a fixed-size bitmap, and any exception
 * from the lookup or the conversion is turned into a null result rather than thrown. invoke builds
 * a fresh copy bound to the caller's continuation through create and runs it at once.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppIconLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Context context;

    public final String packageName;

    /**
     * Set by create to the coroutine scope argument; invokeSuspend never reads it.
     */
    public Object scope;

    public AppIconLoader(Context context, String packageName, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        AppIconLoader appIconLoader = new AppIconLoader(this.context, this.packageName, continuation);
        appIconLoader.scope = obj;
        return appIconLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppIconLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Returns the package's icon as a 72x72 bitmap, or null when it cannot be loaded.
    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; invoke always passes Unit, so this
        // passes on that path.
        kotlin.ResultKt.throwOnFailure(obj);
        java.lang.Object result;
        try {
            // An unknown or uninstalled package makes getApplicationIcon throw, which the catch
            // below turns into a failure result.
            Drawable applicationIcon = this.context.getPackageManager().getApplicationIcon(this.packageName);
            // Scales any icon to 72 by 72 pixels; the null config leaves the pixel format to
            // androidx's default.
            result = androidx.core.graphics.drawable.DrawableKt.toBitmap(applicationIcon, 72, 72, null);
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        // A failure result, an instance of kotlin.Result.Failure, becomes null; callers must handle a null icon.
        return !(result instanceof kotlin.Result.Failure) ? result : null;
    }
}
