/*
 * Coroutine body that searches the home widget document cache with the current query text. It
 * keeps only documents whose canvas size equals sizeFilter, or all of them when sizeFilter is
 * null. invoke builds a fresh instance through create, bound to the given continuation, then runs
 * invokeSuspend, which finishes without suspending and returns a new ArrayList.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import java.util.ArrayList;
import java.util.ListIterator;


public final class FilterDocumentsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String sizeFilter;
    public final androidx.compose.runtime.MutableState queryState;
    public final Context context;

    public FilterDocumentsCoroutine(Context context, androidx.compose.runtime.MutableState mutableState, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.queryState = mutableState;
        this.sizeFilter = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        androidx.compose.runtime.MutableState mutableState = this.queryState;
        return new FilterDocumentsCoroutine(this.context, mutableState, this.sizeFilter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the filter does not use it.
        return ((FilterDocumentsCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any search runs.
        kotlin.ResultKt.throwOnFailure(obj);
        // The query is read when the body runs, not when the coroutine was created, so the latest
        // text is used.
        java.util.List collectAsState = StudioCache.homeWidgetStore.getCache(this.context).search((String) this.queryState.getValue());
        ArrayList arrayList = new ArrayList();
        ListIterator iterator = collectAsState.listIterator(0);
        while (true) {
            java.util.Iterator listIteratorWrapper = iterator;
            if (!listIteratorWrapper.hasNext()) {
                // When the search returns nothing, the empty list is returned on the first pass.
                return arrayList;
            }
            Object next = listIteratorWrapper.next();
            Object obj2 = next;
            // Because the comparison is null-safe, a document with a null canvas size is dropped
            // whenever a filter is set.
            String str = this.sizeFilter;
            // Без фильтра берутся все документы, иначе только с совпадающим размером холста.
            if (str == null || kotlin.jvm.internal.Intrinsics.areEqual(((WidgetDocument) obj2).getCanvas().getSize(), str)) {
                arrayList.add(next);
            }
        }
    }
}
