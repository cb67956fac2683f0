/*
 * Recompose entry that reruns FormulaUtils.renderGlobalType with arguments captured from an
 * earlier call. The incoming int from the composer is read and dropped. The captured flags, with
 * the lowest bit set, go through updateChangedFlags instead, and mask is passed through unchanged.
 * The Composer comes from the first invoke argument.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GlobalTypeContent extends Lambda implements Function2 {
    public final String name;
    public final String title;
    public final WidgetDocument document;
    public final DataSnapshot editor;
    public final GlobalType type;
    public final Map values;
    public final Function1 onChange;
    /**
     * Change bits stored from the original call. They are reused on every rerun instead of the
     * value passed to invoke.
     */
    public final int flags;
    public final int mask;

    public GlobalTypeContent(String str, String str2, WidgetDocument widgetDocument, DataSnapshot dataSnapshot, GlobalType globalType, Map map, Function1 function1, int i, int i2) {
        super(2);
        this.name = str;
        this.title = str2;
        this.document = widgetDocument;
        this.editor = dataSnapshot;
        this.type = globalType;
        this.values = map;
        this.onChange = function1;
        this.flags = i;
        this.mask = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        FormulaUtils.renderGlobalType(this.name, this.title, this.document, this.editor, this.type, this.values, this.onChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mask);
        return Unit.INSTANCE;
    }
}
