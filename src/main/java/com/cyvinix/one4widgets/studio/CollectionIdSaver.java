package com.cyvinix.one4widgets.studio;

import android.content.Context;

/**
 * Suspend block that stores which collection the project's draft belongs to, keyed by the draft
 * id.
 */
public final class CollectionIdSaver extends n8.i_2 implements u8.e_2 {

    public final Context context;

    public final StudioProject project;

    public final StudioCollection collection;

    public CollectionIdSaver(Context context, StudioProject project, StudioCollection collection, l8.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.project = project;
        this.collection = collection;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        // Each continuation gets a fresh instance carrying the same context, project and
        // collection.
        return new CollectionIdSaver(this.context, this.project, this.collection, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CollectionIdSaver) create((F8.B_2) obj, (l8.d_2) obj2)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        // The repository is opened on every run rather than kept in a field.
        StudioPackRepository repository = StudioPackRepository.Companion.open(this.context);
        java.lang.String id = this.project.draft.getId();
        StudioCollection studioCollection = this.collection;
        // A missing collection clears the draft's collection link.
        repository.setCollection(id, studioCollection == null ? null : studioCollection.getId());
        return h8.z_2.a;
    }
}
