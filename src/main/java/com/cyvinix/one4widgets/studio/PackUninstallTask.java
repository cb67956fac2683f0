/*
 * Removes an installed pack's row from the installed_packs table as a coroutine body. The row id
 * is the collection id from the pack's manifest. The delete runs while holding the cache helper's
 * monitor, and the body never suspends.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public final class PackUninstallTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $context;
    public final InstalledPack $installedPack;

    public PackUninstallTask(Context context, InstalledPack installedPack, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$installedPack = installedPack;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PackUninstallTask(this.$context, this.$installedPack, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a copy bound to the continuation, runs its body at once and returns Unit.
        PackUninstallTask packUninstallTask = (PackUninstallTask) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        packUninstallTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        SQLiteOpenHelper cache = StudioCache.homeWidgetStore.getCache(this.$context);
        String id = this.$installedPack.manifest.getCollection().getId();
        // Locking the helper object serializes this delete with any other code that synchronizes
        // on the same cache instance.
        synchronized (cache) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
            // Uses a bound parameter for the id; if no row matches, nothing is deleted, and the
            // returned row count is ignored.
            cache.getWritableDatabase().delete("installed_packs", "id=?", new String[]{id});
        }
        return kotlin.Unit.INSTANCE;
    }
}
