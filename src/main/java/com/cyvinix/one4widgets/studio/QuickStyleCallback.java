/*
 * Quick-style color callback with two modes, chosen by the mode field. Mode 0 takes a
 * StudioColorSource. Any other mode takes a numeric color read as a long. Both modes build an
 * edited document with StudioRenderer.applyQuickStyleColor for the captured role, passing only one
 * of the two color forms, and send it to the view model's applyEdit.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuickStyleCallback extends Lambda implements Function1 {
    public final int mode;
    public final StudioEditorViewModel viewModel;
    public final WidgetDocument document;
    public final StudioQuickStyle.Role role;

    public QuickStyleCallback(StudioEditorViewModel studioEditorViewModel, WidgetDocument widgetDocument, StudioQuickStyle.Role studioQuickStyle$Role, int i) {
        super(1);
        this.mode = i;
        this.viewModel = studioEditorViewModel;
        this.document = widgetDocument;
        this.role = studioQuickStyle$Role;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        StudioQuickStyle.Role studioQuickStyle$Role = this.role;
        StudioEditorViewModel studioEditorViewModel = this.viewModel;
        WidgetDocument widgetDocument = this.document;
        switch (i) {
            case 0:
                StudioColorSource studioColorSource = (StudioColorSource) obj;
                // A null source produces no edit, and the callback still returns Unit.
                if (studioColorSource != null) {
                    studioEditorViewModel.applyEdit(StudioRenderer.applyQuickStyleColor(widgetDocument, studioQuickStyle$Role, null, studioColorSource));
                }
                return Unit.INSTANCE;
            default:
                // Any Number is accepted through longValue, and the value is boxed back to Long
                // with the source left null.
                long longValue = ((Number) obj).longValue();
                studioEditorViewModel.applyEdit(StudioRenderer.applyQuickStyleColor(widgetDocument, studioQuickStyle$Role, Long.valueOf(longValue), null));
                return Unit.INSTANCE;
        }
    }
}
