/*
 * Opening a select field's choice list: the search text in query is set to the empty string and
 * expanded is set to true, so each opening starts from an unfiltered list; both states are Compose
 * MutableState objects read by the field.
 */
package com.cyvinix.one4widgets.studio;

/**
 * StudioControls.selectField's open callback (kind 0): clears the search and shows the choices.
 */
public final class SelectFieldOpenAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState query;
    public final androidx.compose.runtime.MutableState expanded;
    public final int kind;

    public SelectFieldOpenAction(androidx.compose.runtime.MutableState query, androidx.compose.runtime.MutableState expanded, int kind) {
        super(0);
        this.query = query;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.query.setValue("");
        this.expanded.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
