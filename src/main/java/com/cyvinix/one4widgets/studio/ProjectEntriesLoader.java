package com.cyvinix.one4widgets.studio;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Turns (appId, name) pairs into AppDescriptor entries, one per pair, keeping the input order.
 */
public final class ProjectEntriesLoader extends n8.i_2 implements u8.e_2 {
    public final ArrayList entries;
    public final StudioEditorViewModel viewModel;

    public ProjectEntriesLoader(ArrayList arrayList, StudioEditorViewModel studioEditorViewModel, l8.d_2 continuation) {
        super(2, continuation);
        this.entries = arrayList;
        this.viewModel = studioEditorViewModel;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        return new ProjectEntriesLoader(this.entries, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProjectEntriesLoader) create((F8.B_2) obj, (l8.d_2) obj2)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        ArrayList arrayList = this.entries;
        int capacity = i8.o_2.q0(arrayList, 10);
        ArrayList arrayList2 = new ArrayList(capacity);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            h8.j pair = (h8.j) it.next();
            String appId = (String) pair.m;
            String name = (String) pair.n;
            h8.o_2 cache = StudioAssets.bitmapCache;
            StudioEditorViewModel viewModel = this.viewModel;
            // Each descriptor carries whatever StudioAssets.saveAppIcon returns for that app id,
            // using the view model's app context.
            arrayList2.add(new AppDescriptor(appId, name, StudioAssets.saveAppIcon(viewModel.getAppContext(), appId)));
        }
        return arrayList2;
    }
}
