/*
 * Renders one of two editor panels for the same document, view model, data snapshot and callback,
 * chosen by the variant fixed at construction. Variant 0 gives the style panel and any other value
 * gives the editor panel.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class WidgetActionLambda extends Lambda implements Function2 {
    public final int variant;
    public final WidgetDocument $doc;
    public final StudioEditorViewModel $selection;
    public final DataSnapshot $style;
    public final StudioEditorCallback $requester;

    public WidgetActionLambda(WidgetDocument widgetDocument, StudioEditorViewModel studioEditorViewModel, DataSnapshot dataSnapshot, StudioEditorCallback studioEditorCallback, int i, int variant) {
        super(2);
        // The variant is read on every call, so one class serves both panels.
        this.variant = variant;
        this.$doc = widgetDocument;
        this.$selection = studioEditorViewModel;
        this.$style = dataSnapshot;
        this.$requester = studioEditorCallback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Both branches use the composer passed as the first argument and fixed flags rather than
        // the incoming int, and both return Unit.
        switch (this.variant) {
            case 0:
                ((Number) p1).intValue();
                StudioStyleApplier.StylePanel(this.$doc, this.$selection, this.$style, this.$requester, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(585));
                return Unit.INSTANCE;
            default:
                ((Number) p1).intValue();
                StudioPanels.EditorPanel(this.$doc, this.$selection, this.$style, this.$requester, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(585));
                return Unit.INSTANCE;
        }
    }
}
