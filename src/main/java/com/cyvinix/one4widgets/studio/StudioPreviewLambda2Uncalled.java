// Variant 1 of StudioPreviewLambda2 (a received document handed to applyDocument with the collection's id), moved
// verbatim: no file builds a StudioPreviewLambda2 with a collection, so it is left out of the build (README).
package com.cyvinix.one4widgets.studio;

import android.content.Context;

final class StudioPreviewLambda2Uncalled {

    /**
     * Variant 1 hands a received document to applyDocument together with this collection's id.
     */
    public StudioPreviewLambda2(StudioCollection studioCollection, androidx.compose.runtime.MutableState mutableState, kotlin.jvm.functions.Function1 function1, Context context, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3) {
        super(1);
        this.variant = 1;
        this.collection = studioCollection;
        this.typefaceState = mutableState;
        this.callback = function1;
        this.context = context;
        this.dataSource = scope;
        this.state = mutableState2;
        this.flagState = mutableState3;
    }

    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 1:
                WidgetDocument widgetDocument = (WidgetDocument) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widgetDocument, "doc");
                ((androidx.compose.runtime.MutableState) this.typefaceState).setValue(Boolean.FALSE);
                StudioCollection studioCollection = (StudioCollection) this.collection;
                // A null collection passes a null id instead of failing.
                String id = studioCollection != null ? studioCollection.getId() : null;
                StudioStyleApplier.applyDocument((kotlin.jvm.functions.Function1) this.callback, (Context) this.context, (kotlinx.coroutines.CoroutineScope) this.dataSource, (androidx.compose.runtime.MutableState) this.state, (androidx.compose.runtime.MutableState) this.flagState, widgetDocument, id, null, 384);
                return kotlin.Unit.INSTANCE;
        }
        return null;
    }
}
