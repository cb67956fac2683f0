/*
 * A two-argument Compose content lambda for the studio editor activity; it receives a Composer and
 * a change mask. Variant 1 and above reads the brand colour and the dark-theme flag, then wraps a
 * variant-0 instance in AppTheme.ThemeContent as a remembered composable lambda. Variant 0
 * registers a back handler and draws StudioScreen from the activity's model. It passes
 * StudioScreen an exit() reference plus callbacks and actions bound to the same activity, each
 * with its own numeric variant.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;

public final class StudioEditorContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    // 0 renders the editor screen, any other value wraps it in the theme.
    public final int variant;
    public final StudioEditorActivity activity;

    public StudioEditorContent(StudioEditorActivity studioEditorActivity, int variant) {
        super(2);
        this.variant = variant;
        this.activity = studioEditorActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // When the mask shows that nothing changed and the composer allows skipping, the
                // whole group is skipped and nothing below runs.
                if ((intValue & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Back presses go to StudioEditorAction variant 5 on this activity.
                androidx.activity.compose.BackHandlerKt.BackHandler(false, new StudioEditorAction(this.activity, 5), composer, 0, 1);
                StudioEditorActivity studioEditorActivity = this.activity;
                StudioEditorViewModel studioEditorViewModel = studioEditorActivity.model;
                // model is a late-initialised property. Reaching this point before it is set
                // throws the uninitialised-property exception naming "model", rather than passing
                // null to StudioScreen.
                if (studioEditorViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                // The number given to each StudioEditorCallback and StudioEditorAction selects the
                // activity behaviour that instance runs. The argument order therefore ties each
                // StudioScreen slot to one variant, and reordering the arguments swaps behaviours.
                StudioEditorHelpers.StudioScreen(studioEditorViewModel, new H0.EditorActionReference(0, studioEditorActivity, StudioEditorActivity.class, "exit", "exit()V", 0, 8), new StudioEditorCallback(this.activity, 2), new StudioEditorCallback(this.activity, 3), new StudioEditorCallback(this.activity, 4), new StudioEditorCallback(this.activity, 5), new StudioEditorCallback(this.activity, 6), new StudioEditorAction(this.activity, 6), new StudioEditorAction(this.activity, 7), new StudioEditorAction(this.activity, 2), new StudioEditorAction(this.activity, 3), new StudioEditorAction(this.activity, 4), composer, 8);
                return unit;
            default:
                if ((intValue & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                long brandColor = androidx.compose.ui.graphics.ColorKt.Color(this.activity.getColor(R.color.brand));
                ThreadLocal threadLocal = app.widget3.WidgetTheme.currentWidgetId;
                boolean isDarkTheme = app.widget3.WidgetTheme.isDarkTheme(this.activity);
                // A new variant-0 instance becomes the themed body. rememberComposableLambda with
                // its fixed key keeps a single lambda at this call site across recompositions.
                StudioEditorContent studioEditorContent = new StudioEditorContent(this.activity, 0);
                app.navigation.AppTheme.ThemeContent(brandColor, isDarkTheme, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-952336201, true, studioEditorContent, composer, 54), composer, 3072);
                return unit;
        }
    }
}
