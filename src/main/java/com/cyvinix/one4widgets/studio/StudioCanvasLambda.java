/*
 * Holds the arguments of one call to either the surface editor or a context-menu area so that the
 * call can be run again with a new Composer. Each constructor fixes the variant and packs its
 * arguments into shared Object and Function fields. invoke casts those fields back from the same
 * slots to rebuild the call. The second argument of invoke is read and discarded; the replay uses
 * the saved flags instead.
 */
package com.cyvinix.one4widgets.studio;

/**
 * Restart lambda for two composables. Variant 0 calls showSurfaceEditor, and any other variant
 * calls foundation's ContextMenuArea.
 */
public final class StudioCanvasLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this restart lambda calls again.
    public final int variant;
    /**
     * Holds the StudioCanvas for variant 0 or the ContextMenuState for variant 1; invoke casts it
     * back by variant.
     */
    public final Object canvas;
    public final kotlin.jvm.functions.Function0 block;
    public final kotlin.jvm.internal.Lambda content;
    /**
     * Holds function12 for variant 0 or the composable content for variant 1, which invoke casts
     * to Function1 or Function2.
     */
    public final kotlin.Function inner;
    /**
     * Holds callback2 for variant 0 or the Modifier for variant 1.
     */
    public final Object extra;
    public final boolean flag;
    /**
     * Saved changed flags; invoke ORs 1 into them and passes the result through updateChangedFlags
     * before replaying.
     */
    public final int changedFlags;
    /**
     * Saved defaults value, passed unchanged as the last argument of the replayed call.
     */
    public final int changedFlags2;

    public StudioCanvasLambda(StudioCanvas studioCanvas, kotlin.jvm.functions.Function0 callback, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, kotlin.jvm.functions.Function0 callback2, boolean flag, int changed, int defaults) {
        super(2);
        this.variant = 0;
        this.canvas = studioCanvas;
        this.block = callback;
        // Throws ClassCastException unless function1 is a kotlin.jvm.internal.Lambda.
        this.content = (kotlin.jvm.internal.Lambda) function1;
        this.inner = function12;
        this.extra = callback2;
        this.flag = flag;
        this.changedFlags = changed;
        this.changedFlags2 = defaults;
    }

    public StudioCanvasLambda(androidx.compose.foundation.contextmenu.ContextMenuState state, kotlin.jvm.functions.Function0 callback, kotlin.jvm.functions.Function1 function1, androidx.compose.ui.Modifier style, boolean flag, androidx.compose.runtime.internal.ComposableLambda composableContent, int changed, int defaults) {
        super(2);
        this.variant = 1;
        this.canvas = state;
        this.block = callback;
        // Same cast as in the first constructor, so a function1 that is not a Lambda fails here
        // too.
        this.content = (kotlin.jvm.internal.Lambda) function1;
        this.extra = style;
        this.inner = composableContent;
        this.flag = flag;
        this.changedFlags = changed;
        this.changedFlags2 = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                kotlin.jvm.internal.Lambda lambda = this.content;
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.inner;
                StudioPanels.showSurfaceEditor((StudioCanvas) this.canvas, this.block, (kotlin.jvm.functions.Function1) lambda, function1, (kotlin.jvm.functions.Function0) this.extra, this.flag, composer, iUpdateChangedFlags, this.changedFlags2);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                int iUpdateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The second constructor stores a ComposableLambda here, so this cast holds for
                // variant 1.
                androidx.compose.runtime.internal.ComposableLambda composableContent = (androidx.compose.runtime.internal.ComposableLambda) this.inner;
                kotlin.jvm.internal.Lambda lambda2 = this.content;
                androidx.compose.ui.Modifier style = (androidx.compose.ui.Modifier) this.extra;
                androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt.ContextMenuArea((androidx.compose.foundation.contextmenu.ContextMenuState) this.canvas, this.block, (kotlin.jvm.functions.Function1) lambda2, style, this.flag, (kotlin.jvm.functions.Function2) composableContent, composer2, iUpdateChangedFlags2, this.changedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
