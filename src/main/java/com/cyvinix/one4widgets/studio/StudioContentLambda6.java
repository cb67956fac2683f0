/*
 * Holds the arguments of one call to one of six composables so that the call can be replayed with
 * a new Composer. Variant 0 builds the inspector, 1 edits quick styles, 2 draws a select field, 3
 * shows an anchor label, 4 shows option chips, and any other value runs AnimatedVisibility. The
 * constructors pack arguments into four Object slots and one Function slot, and invoke casts each
 * slot back to the type its variant expects. The second argument of invoke is read and discarded.
 */
package com.cyvinix.one4widgets.studio;

import java.util.List;

public final class StudioContentLambda6 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this restart lambda calls again.
    public final int variant;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final Object value4;
    public final kotlin.Function content;
    /**
     * Holds the defaults value for the first two constructors and the changed value for the
     * generic one. Variants 1 and 3 pass it as defaults, and the others rebuild the changed flags
     * from it.
     */
    public final int changedFlags;

    /**
     * Used for variant 3; the changed argument is not kept.
     */
    public StudioContentLambda6(ContentAnchor contentAnchor, String firstText, String secondText, NodeEditAction nodeEditAction, kotlin.jvm.functions.Function1 function1, int changed, int defaults) {
        super(2);
        this.variant = 3;
        this.value1 = contentAnchor;
        this.value2 = firstText;
        this.value3 = secondText;
        this.value4 = nodeEditAction;
        // Throws ClassCastException unless function1 is a kotlin.jvm.internal.Lambda.
        this.content = (kotlin.jvm.internal.Lambda) function1;
        this.changedFlags = defaults;
    }

    /**
     * Used for variant 1. firstAction goes to value2 and editorState to value3, which are the
     * slots case 1 of invoke casts them from, so the slot order differs from the parameter order.
     */
    public StudioContentLambda6(WidgetDocument widgetDocument, StudioEditorViewModel editorState, StudioEditorAction firstAction, StudioEditorAction secondAction, kotlin.jvm.functions.Function0 callback, int changed, int defaults) {
        super(2);
        this.variant = 1;
        this.value1 = widgetDocument;
        this.value2 = firstAction;
        this.value3 = editorState;
        this.value4 = secondAction;
        this.content = callback;
        this.changedFlags = defaults;
    }

    /**
     * Takes the variant from the caller. Slot types are not checked here, so a wrong type fails
     * only when invoke casts it.
     */
    public StudioContentLambda6(Object first, Object second, Object third, Object fourth, kotlin.Function function, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.value1 = first;
        this.value2 = second;
        this.value3 = third;
        this.value4 = fourth;
        this.content = function;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // A Composer of any other type fails this cast before the composable is called.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Variant 0 keeps a StudioEditorCallback in the Function slot.
                StudioEditorCallback studioEditorCallback = (StudioEditorCallback) this.content;
                StudioEditorHelpers.buildInspector((WidgetDocument) this.value1, (StudioNode) this.value2, (StudioEditorViewModel) this.value3, (DataSnapshot) this.value4, studioEditorCallback, composer, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                // Builds its changed flags from a fixed value rather than from the saved field,
                // which for this variant holds defaults.
                int iUpdateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                StudioEditorAction studioEditorAction = (StudioEditorAction) this.value4;
                WidgetDocument widgetDocument = (WidgetDocument) this.value1;
                StudioEditorAction studioEditorAction2 = (StudioEditorAction) this.value2;
                StudioEditorHelpers.editQuickStyle(widgetDocument, (StudioEditorViewModel) this.value3, studioEditorAction2, studioEditorAction, (kotlin.jvm.functions.Function0) this.content, composer2, iUpdateChangedFlags2, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                int iUpdateChangedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // value4 holds a three-argument function, and the Function slot holds a
                // one-argument callback.
                kotlin.jvm.functions.Function3 function1 = (kotlin.jvm.functions.Function3) this.value4;
                kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) this.content;
                StudioControls.selectField((String) this.value1, this.value2, (List) this.value3, function1, function12, composer3, iUpdateChangedFlags3);
                return kotlin.Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                // The changed flags start from the constant 1, because this variant's constructor
                // saved only defaults.
                int iUpdateChangedFlags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                StudioPanels.showAnchorLabel((ContentAnchor) this.value1, (String) this.value2, (String) this.value3, (NodeEditAction) this.value4, (kotlin.jvm.functions.Function1) this.content, composer4, iUpdateChangedFlags4, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                int iUpdateChangedFlags5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Variant 4 takes the option list from value2, while variant 2 takes its list from
                // value3.
                List list = (List) this.value2;
                kotlin.jvm.functions.Function1 function13 = (kotlin.jvm.functions.Function1) this.value3;
                StudioPanels.optionChips((String) this.value1, list, function13, (kotlin.jvm.functions.Function1) this.value4, (kotlin.jvm.functions.Function1) this.content, composer5, iUpdateChangedFlags5);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                int iUpdateChangedFlags6 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                kotlin.jvm.functions.Function3 composableContent = (kotlin.jvm.functions.Function3) this.content;
                androidx.compose.animation.core.Transition animationTarget = (androidx.compose.animation.core.Transition) this.value1;
                androidx.compose.animation.EnterTransition enterSpec = (androidx.compose.animation.EnterTransition) this.value3;
                androidx.compose.animation.ExitTransition exitSpec = (androidx.compose.animation.ExitTransition) this.value4;
                // The transition's state is cast to Boolean and used as the visibility, so the
                // Transition must carry Boolean states; 0 is passed as the defaults value.
                androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(animationTarget, (kotlin.jvm.functions.Function1<Object, Boolean>) visible -> (Boolean) visible, (androidx.compose.ui.Modifier) this.value2, enterSpec, exitSpec, composableContent, composer6, iUpdateChangedFlags6, 0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
