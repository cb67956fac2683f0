/*
 * Composable body that calls StudioEditorHelpers.showColorPanel again with the document, node,
 * view model, snapshot and the lock and selection flags it captured, discarding the int it is
 * given and returning Unit.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StudioNodeLambda extends Lambda implements Function2 {
    public final WidgetDocument document;
    public final StudioNode node;
    public final StudioEditorViewModel model;
    public final DataSnapshot environment;
    public final boolean isLocked;
    public final boolean isSelected;
    /**
     * flags is the changed mask the panel was first called with; invoke sets bit 1 in it before
     * updateChangedFlags, and changed is passed unaltered as the last argument.
     */
    public final int flags;
    public final int changed;

    public StudioNodeLambda(WidgetDocument widgetDocument, StudioNode studioNode, StudioEditorViewModel studioEditorViewModel, DataSnapshot dataSnapshot, boolean z, boolean z2, int i, int i2) {
        super(2);
        this.document = widgetDocument;
        this.node = studioNode;
        this.model = studioEditorViewModel;
        this.environment = dataSnapshot;
        this.isLocked = z;
        this.isSelected = z2;
        this.flags = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        StudioEditorHelpers.showColorPanel(this.document, this.node, this.model, this.environment, this.isLocked, this.isSelected, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
