/*
 * Supplies two nested composable bodies for a project activity, chosen by $kind. Any kind other
 * than 0 applies the app theme, built from the brand colour and the activity's dark-theme check,
 * and passes it a remembered kind-0 composable as its content. Kind 0 starts an export effect
 * keyed on the model's pending file, then shows the project screen with callbacks bound to the
 * activity. Kind 0 needs the activity's model to be set before composition, or an
 * uninitialized-property exception is thrown.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;
import java.io.File;
import app.navigation.AppTheme;
import app.widget3.WidgetTheme;

public final class StudioProjectLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int $kind;
    public final StudioProjectActivity this$0;

    public StudioProjectLambda(StudioProjectActivity studioProjectActivity, int kind) {
        super(2);
        this.$kind = kind;
        this.this$0 = studioProjectActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        StudioProjectActivity studioProjectActivity = this.this$0;
        switch (this.$kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Under this condition only composer.skipToGroupEnd() runs, and the model checks and screen
                // setup below are skipped.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StudioViewModel model = studioProjectActivity.model;
                    if (model == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                    // Passes the current file and a new ExportDocumentLauncher bound to this
                    // activity on every call.
                    androidx.compose.runtime.EffectsKt.LaunchedEffect((File) model.pendingFile.getValue(), new ExportDocumentLauncher(studioProjectActivity, null), composer, 0);
                    StudioViewModel currentModel = studioProjectActivity.model;
                    if (currentModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                    // Three ProjectActivityLambda and three StudioProjectCallback instances, each
                    // indexed 0 to 2, form the screen's six callbacks. The trailing 8 is the
                    // changed mask passed to projectScreen.
                    StudioPanels.projectScreen(currentModel, new ProjectActivityLambda(studioProjectActivity, 0), new ProjectActivityLambda(studioProjectActivity, 1),
                            new StudioProjectCallback(studioProjectActivity, 0), new ProjectActivityLambda(studioProjectActivity, 2),
                            new StudioProjectCallback(studioProjectActivity, 1), new StudioProjectCallback(studioProjectActivity, 2), composer, 8);
                }
                return unit;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // This is the same skip test as in kind 0. When the mask ANDed with 11 equals 2
                // and the composer is skipping, the theme is not rebuilt.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long j = androidx.compose.ui.graphics.ColorKt.Color(studioProjectActivity.getColor(R.color.brand));
                    ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
                    // The kind-0 body is remembered under key 755677951 and passed as the theme's
                    // content, so the theme wraps the project screen.
                    AppTheme.ThemeContent(j, WidgetTheme.isDarkTheme(studioProjectActivity), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(755677951, true, new StudioProjectLambda(studioProjectActivity, 0), composer, 54), composer, 3072);
                }
                return unit;
            }
        }
    }
}
