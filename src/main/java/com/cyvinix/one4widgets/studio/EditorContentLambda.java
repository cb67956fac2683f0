/*
 * Two-argument composable body that re-enters one of two studio screens using arguments captured
 * at construction. Kind 0 casts the captured objects to the sheet types and calls SettingsSheet,
 * while any other kind casts them to the document, node, model and context types and calls
 * NodeEditor. Both paths pass the composer through and rebuild the changed flags from the captured
 * value, in the way Compose re-runs a composable from its recompose scope.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EditorContentLambda
        extends Lambda
        implements Function2 {
    public final int kind;
    /**
     * The four objects and three callbacks are untyped here, and their meaning depends on kind.
     * Building an instance whose kind does not match what it captured makes invoke throw
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Lambda firstCallback;
    public final Lambda secondCallback;
    public final Lambda thirdCallback;
    /**
     * Holds the caller's original changed flags, which every invoke reuses instead of the incoming
     * argument.
     */
    public final int changed;

    public EditorContentLambda(Object first, Object second, Object third, Object fourth, Lambda firstCallback, Lambda secondCallback, Lambda thirdCallback, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // OR-ing in 1 sets the force bit before updateChangedFlags adjusts the value, so
                // captured flags of 0 become 1 at this step.
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SheetValueAction secondCallback = (SheetValueAction) this.secondCallback;
                SheetValueAction thirdCallback = (SheetValueAction) this.thirdCallback;
                SheetAction second = (SheetAction) this.second;
                SheetAction third = (SheetAction) this.third;
                SheetValueAction fourth = (SheetValueAction) this.fourth;
                SheetAction firstCallback = (SheetAction) this.firstCallback;
                // Argument order matters: the sheet state comes first, then second, third and
                // fourth, followed by firstCallback, secondCallback and thirdCallback.
                StudioScreens.SettingsSheet((SheetState) this.first, second, third, fourth, firstCallback, secondCallback, thirdCallback, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StudioEditorCallback secondCallback = (StudioEditorCallback) this.secondCallback;
                StudioEditorCallback thirdCallback = (StudioEditorCallback) this.thirdCallback;
                WidgetDocument doc = (WidgetDocument) this.first;
                StudioNode node = (StudioNode) this.second;
                StudioEditorCallback firstCallback = (StudioEditorCallback) this.firstCallback;
                // The third and fourth captured objects go in as the view model and the editor
                // context, ahead of the three callbacks.
                StudioScreens.NodeEditor(doc, node, (StudioEditorViewModel) this.third, (NodeEditorContext) this.fourth, firstCallback, secondCallback, thirdCallback, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
