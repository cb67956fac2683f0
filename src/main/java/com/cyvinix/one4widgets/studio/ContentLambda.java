/*
 * A two-argument composable lambda whose caseIndex, fixed at construction, picks what invoke draws
 * for the owning SurfaceThemeController. Case 0 draws a text button wired to the owner's cancel
 * method, and any other index draws the owner's import dialog. Each call receives a Composer and
 * an int of change flags and returns Unit.
 */
package com.cyvinix.one4widgets.studio;


public final class ContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    // Номер варианта содержимого, который рисует invoke.
    public final int caseIndex;
    public final SurfaceThemeController owner;

    /**
     * The second int is accepted but not stored; only the third sets caseIndex.
     */
    public ContentLambda(SurfaceThemeController surfaceThemeController, int i, int i2) {
        super(2);
        this.caseIndex = i2;
        this.owner = surfaceThemeController;
    }

    /**
     * Shortcut for case 0, the cancel button.
     */
    public ContentLambda(SurfaceThemeController surfaceThemeController) {
        super(2);
        this.caseIndex = 0;
        this.owner = surfaceThemeController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Content is skipped only when the flags masked with 11 equal 2 and composer.getSkipping()
                // is true. Otherwise it is drawn.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
                    // The click target is a reference to owner's cancel method, and
                    // ComposableSingletons.primaryLambda supplies the button content.
                    StudioUiGlue.textButton(new H0.EditorActionReference(0, this.owner, SurfaceThemeController.class, "cancel", "cancel()V", 0, 12), null, true, ComposableSingletons.primaryLambda, 0, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // Cases 1 and default are identical: the incoming flags are unboxed but unused,
                // and updateChangedFlags(9) is passed instead.
                StudioPanels.ImportDialog(this.owner, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                StudioPanels.ImportDialog(this.owner, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                return kotlin.Unit.INSTANCE;
        }
    }
}
