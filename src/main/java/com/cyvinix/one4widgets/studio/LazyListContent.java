/*
 * Fills a lazy list with one row per item in a list, as the content block of that list. Each row's
 * content receives the same selection state, context, document, query, snapshot and palette. The
 * fields are captured at construction and read each time the list content runs.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import java.util.List;

import app.catalog.ItemLabelMapper;
import app.navigation.AppPalette;

public final class LazyListContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final List items;

    public final boolean enabled;

    public final kotlin.jvm.internal.Lambda onItemSelected;

    public final androidx.compose.runtime.MutableState state;

    public final Context context;

    public final String selectedId;

    public final WidgetDocument document;

    public final String query;

    public final DataSnapshot snapshot;

    public final AppPalette palette;

    public LazyListContent(List items, boolean enabled, kotlin.jvm.functions.Function1 onItemSelected, androidx.compose.runtime.MutableState state, Context context, String selectedId, WidgetDocument document, String query, DataSnapshot snapshot, AppPalette palette) {
        super(1);
        this.items = items;
        this.enabled = enabled;
        // The argument is cast to kotlin.jvm.internal.Lambda on storage and cast back for every row, so any other
        // implementation throws ClassCastException at construction.
        this.onItemSelected = (kotlin.jvm.internal.Lambda) onItemSelected;
        this.state = state;
        this.context = context;
        this.selectedId = selectedId;
        this.document = document;
        this.query = query;
        this.snapshot = snapshot;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object obj) {
        // The single argument is the lazy list scope that receives the rows.
        androidx.compose.foundation.lazy.LazyListScope jVar = (androidx.compose.foundation.lazy.LazyListScope) obj;
        List list = this.items;
        // Passes the row count, then a key and a content-type function that both read the same
        // list, then the row body. The row body is rebuilt on each call with the values captured
        // now, so a changed list needs a new instance of this class.
        jVar.items(list.size(), new ItemLabelMapper(list, 8), new ItemLabelMapper(list, 9), (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true, new TemplateRowContent(list, this.enabled, (kotlin.jvm.functions.Function1) this.onItemSelected, this.state, this.context, this.selectedId, this.document, this.query, this.snapshot, this.palette)));
        return kotlin.Unit.INSTANCE;
    }
}
