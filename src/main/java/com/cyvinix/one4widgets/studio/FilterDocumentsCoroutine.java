package com.cyvinix.one4widgets.studio;

import android.content.Context;

import java.util.ArrayList;
import java.util.ListIterator;

import store.ElapsedTextView;

/**
 * Coroutine that searches documents with the current query and optionally keeps only those whose
 * canvas size equals sizeFilter.
 */
public final class FilterDocumentsCoroutine extends n8.i_2 implements u8.e_2 {
    public final String sizeFilter;
    public final W.V_2 queryState;
    public final Context context;

    public FilterDocumentsCoroutine(Context context, W.V_2 mutableState, String str, l8.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.queryState = mutableState;
        this.sizeFilter = str;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        // Each start gets a fresh instance carrying the same context, state and filter, plus its
        // own continuation.
        W.V_2 mutableState = this.queryState;
        String str = this.sizeFilter;
        return new FilterDocumentsCoroutine(this.context, mutableState, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterDocumentsCoroutine) create((F8.B_2) obj, (l8.d_2) obj2)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        // The query is read once, when the run starts. Later changes to queryState do not affect
        // this run. The cast requires the state to hold a String.
        j8.b_2 collectAsState = ElapsedTextView.get(this.context).search((String) this.queryState.getValue());
        ArrayList arrayList = new ArrayList();
        ListIterator iterator = collectAsState.listIterator(0);
        while (true) {
            G0.q_2 listIteratorWrapper = (G0.q_2) iterator;
            if (!listIteratorWrapper.hasNext()) {
                // Returns the list directly, in search order. It is empty when nothing matches.
                return arrayList;
            }
            // Each element is cast to WidgetDocument in the filter below, so search must yield
            // only those.
            Object next = listIteratorWrapper.next();
            Object obj2 = next;
            String str = this.sizeFilter;
            // Без фильтра берутся все документы, иначе только с совпадающим размером холста.
            if (str == null || v8.k.b(((WidgetDocument) obj2).getCanvas().getSize(), str)) {
                arrayList.add(next);
            }
        }
    }
}
