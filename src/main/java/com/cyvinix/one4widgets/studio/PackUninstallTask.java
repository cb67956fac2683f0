package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public final class PackUninstallTask extends n8.i_2 implements u8.e_2 {
    public final Context $context;
    public final InstalledPack $installedPack;

    public PackUninstallTask(Context context, InstalledPack installedPack, l8.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$installedPack = installedPack;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        return new PackUninstallTask(this.$context, this.$installedPack, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PackUninstallTask packUninstallTask = (PackUninstallTask) create((F8.B_2) obj, (l8.d_2) obj2);
        h8.z_2 unit = h8.z_2.a;
        packUninstallTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        // Runs without suspending.
        y0.c_2.D(obj);
        SQLiteOpenHelper cache = StudioCache.WidgetCache.getCache(this.$context);
        String id = this.$installedPack.manifest.getCollection().getId();
        // Locking the shared helper keeps this write from interleaving with other code holding the
        // same lock.
        synchronized (cache) {
            v8.k.f(id, "id");
            // The id goes in as a bound argument; an unknown id deletes no rows.
            cache.getWritableDatabase().delete("installed_packs", "id=?", new String[]{id});
        }
        return h8.z_2.a;
    }
}
