package com.cyvinix.one4widgets.studio;

import java.util.Set;

/**
 * The canvas view's selection callbacks into the studio editor (a lambda group; {@link #kind}
 * tells which call site built it): 10 the lasso, which makes the node ids it encloses the
 * multi-selection, 11 a tap, which makes the tapped node (or none) the selection, 13 the layer
 * list header's locked-layers toggle (StudioContentLambda5), which hides or shows the locked layers.
 */
public final class Callback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final StudioEditorViewModel model;
    public final int kind;

    public Callback(StudioEditorViewModel model, int kind) {
        super(1);
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 10:
                this.model.setSelection((Set<String>) value);
                break;
            case 13:
                this.model.lockedHidden.setValue((Boolean) value);
                break;
            default:
                this.model.setSelection((String) value);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
